/*
 * Drives the rental screens under Robolectric against the stub server. Before each test the server
 * gets its shipped data, location is turned on, and a session under "test-key" is held by both app
 * and server. book opens a station's bike list in a tab host, books the first bike and returns the
 * rental screen. A started activity is only recorded by Robolectric, so each next screen is built
 * by hand from the intent its predecessor started. waitFor bridges the server's answers, which
 * arrive on other threads.
 */
package de.belsanex.busguide.mrr;

import static de.belsanex.busguide.mrr.BikeScreens.at;
import static de.belsanex.busguide.mrr.BikeScreens.dialog;
import static de.belsanex.busguide.mrr.BikeScreens.tap;
import static de.belsanex.busguide.mrr.BikeScreens.texts;
import static de.belsanex.busguide.mrr.BikeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import de.belsanex.busguide.R;
import de.belsanex.busguide.TabTestActivity;
import de.belsanex.busguide.mrr.available.AvailableBikeFragment;
import de.belsanex.busguide.mrr.booking.BookingDetailActivity;
import de.belsanex.busguide.mrr.booking.BookingResultActivity;
import de.belsanex.busguide.mrr.returnbike.ReturnBikeActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * A logged-in user at a station: its bikes, booking one, the rental with its lock code or electric lock, and the
 * return at a station with the rental's price.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingFlowTest {

    @Before
    public void setUp() {
        // The server must start first: startServer resets the data, which would drop the session
        // that loggedIn writes into it.
        BikeScreens.startServer();
        BikeScreens.locationOn();
        // loggedIn puts the key into the server's sessions and into the app's "mrr" preferences,
        // so the app sends a key the server accepts.
        BikeScreens.loggedIn("test-key");
    }

    /** The station's bikes; the first is selected and booked after the confirmation; the rental's screen opens. */
    private Activity book(String station, String name, String bike, String confirm) {
        // The station list is the host tab's main fragment, and the bike list is opened on top of
        // it.
        TabTestActivity host = Robolectric.buildActivity(TabTestActivity.class,
                TabTestActivity.intent(RuntimeEnvironment.getApplication(), MrrListFragment.class)).setup().get();
        Bundle args = new Bundle();
        // The id carries the "metropolradruhr:" prefix; the repository strips it before asking the
        // server.
        args.putString(AvailableBikeFragment.STATION_ID, "metropolradruhr:" + station);
        args.putString(AvailableBikeFragment.STATION_TITLE, name);
        host.tab().openFragment(AvailableBikeFragment.class, args);
        // The bikes come from the server asynchronously, so the test waits until the recycler view
        // exists and shows a "Rad buchen" button.
        waitFor("bikes", () -> host.findViewById(R.id.recycler_view) != null
                && texts(host.findViewById(R.id.recycler_view)).contains("Rad buchen"));
        View list = host.findViewById(R.id.recycler_view);
        assertTrue(texts(list).contains("Radnummer " + bike));

        // "Rad buchen" opens a confirmation dialog whose button label differs by bike ("Ausleihen"
        // or "Rad buchen"), so the caller passes it.
        tap(list, "Rad buchen");
        tap(dialog(), confirm);
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // gets it.
        waitFor("booking", () -> shadowOf(host).peekNextStartedActivity() != null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(BookingDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(BookingDetailActivity.class, next).setup().get();
    }

    @Test
    public void aBookedBikeShowsItsCodeAndIsReturnedAtTheChosenStationWithItsPrice() {
        // Station 4711 with bike 12345 from the shipped data.
        Activity rental = book("4711", "Bochum Hauptbahnhof", "12345", "Ausleihen");
        waitFor("rental", () -> texts(rental.findViewById(R.id.number)).contains("12345"));
        // A bike without an electric lock shows its lock code, here 1234.
        assertTrue(texts(rental.getWindow().getDecorView()).containsAll(Arrays.asList("Ausgeliehen", "Schlosscode", "1234")));

        tap(rental.findViewById(R.id.btn_return), "Zurückgeben");
        // Tapping return starts ReturnBikeActivity at once, so no wait is needed.
        Intent next = shadowOf(rental).getNextStartedActivity();
        assertEquals(ReturnBikeActivity.class.getName(), next.getComponent().getClassName());
        Activity giveBack = Robolectric.buildActivity(ReturnBikeActivity.class, next).setup().get();
        // The position is only delivered to listeners, so it is reported after the return screen
        // is set up and listening.
        at(51.4815, 7.2165);
        View stations = giveBack.findViewById(R.id.recycler_view);
        waitFor("stations", () -> texts(stations).contains("Rad zurückgeben"));
        // the nearest station is selected
        assertEquals("Bochum Rathaus", texts(stations).get(2));
        tap(stations, "Rad zurückgeben");
        // The confirmation names the selected station.
        assertTrue(texts(dialog()).contains("Möchten Sie das Rad an der Station Bochum Rathaus zurückgeben?"));
        tap(dialog(), "OK");
        waitFor("return", () -> shadowOf(giveBack).peekNextStartedActivity() != null);

        Activity result = Robolectric.buildActivity(BookingResultActivity.class, shadowOf(giveBack).getNextStartedActivity())
                .setup().get();
        // Lets the result screen's posted work run before its texts are read.
        BikeScreens.idle();
        assertEquals("12345", texts(result.findViewById(R.id.number)).get(0));
        // The price may use a comma or a dot as decimal separator, depending on the locale.
        assertTrue(texts(result.findViewById(R.id.price)).get(0).matches("Preis: 1[,.]00 €"));
        // the bike stands at the chosen station now
        assertTrue(StubServer.data("bikesharing").contains("\"number\":\"12345\",\"station\":\"4712\""));
    }

    @Test
    public void anElectricLockIsParkedAndOpenedAndReturnedByLockingIt() {
        // Bike 123456 at station 4712 has an electric lock, and its confirmation button reads "Rad
        // buchen".
        Activity rental = book("4712", "Bochum Rathaus", "123456", "Rad buchen");
        waitFor("rental", () -> texts(rental.findViewById(R.id.number)).contains("123456"));
        // With an electric lock the open-lock button is shown instead of a code.
        assertEquals(View.VISIBLE, rental.findViewById(R.id.btn_open_lock).getVisibility());
        assertEquals(View.GONE, rental.findViewById(R.id.code).getVisibility());

        // The park button asks for confirmation in a dialog whose button is also labelled
        // "Parken".
        tap(rental.findViewById(R.id.btn_parking), "Parken");
        tap(dialog(), "Parken");
        waitFor("parked", () -> texts(rental.findViewById(R.id.status)).contains("Geparkt"));
        // A parked rental cannot be returned until the lock is opened again.
        assertTrue(!rental.findViewById(R.id.btn_return).isEnabled());

        tap(rental.findViewById(R.id.btn_open_lock), "Schloss öffnen");
        // Confirming the open-lock dialog ends the break, so the status returns to "Ausgeliehen".
        tap(dialog(), "Ja");
        waitFor("riding again", () -> texts(rental.findViewById(R.id.status)).contains("Ausgeliehen"));

        tap(rental.findViewById(R.id.btn_return), "Zurückgeben");
        // Returning an electric-lock bike shows the lock info text in a dialog.
        assertTrue(texts(dialog()).contains(rental.getString(R.string.mrr_return_electric_lock_info)));
    }
}
