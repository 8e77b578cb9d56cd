/*
 * Walks the dashboard tab, first logged out and then logged in, against the stub server with
 * location on. The fragment class is loaded by name and cast to a TabFragment. The h1200dp
 * qualifier gives a tall screen, so more of the list's rows are laid out where texts and tap can
 * find them. The test reports a position, waits for the nearby stations, follows the registration
 * link, logs in, books a bike by its number and logs out again.
 */
package de.belsanex.busguide.mrr;

import static de.belsanex.busguide.mrr.BikeScreens.at;
import static de.belsanex.busguide.mrr.BikeScreens.dialog;
import static de.belsanex.busguide.mrr.BikeScreens.tap;
import static de.belsanex.busguide.mrr.BikeScreens.texts;
import static de.belsanex.busguide.mrr.BikeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import de.belsanex.busguide.R;
import de.belsanex.busguide.TabTestActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.mrr.booking.BookingDetailActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rental-bike tab: nearby stations, the account's login, registration link and logout, and booking a bike
 * by its number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MrrDashboardTest {

    @Test
    @SuppressWarnings("unchecked")
    public void nearbyStationsLoginBookingByNumberAndLogout() throws ClassNotFoundException {
        BikeScreens.startServer();
        BikeScreens.locationOn();
        // The class is loaded by name and cast unchecked, hence the suppressed warning.
        Class<? extends TabFragment> dashboard = (Class<? extends TabFragment>) Class.forName("de.belsanex.busguide.mrr.MrrDashboardFragment");
        TabTestActivity host = Robolectric.buildActivity(TabTestActivity.class,
                TabTestActivity.intent(RuntimeEnvironment.getApplication(), dashboard)).setup().get();
        // Reported after setup, so the dashboard is already listening for the position.
        at(51.4790, 7.2230);
        // "Alle Stationen anzeigen" marks that the nearby section has arrived.
        waitFor("nearby stations", () -> texts(host.findViewById(R.id.list)).contains("Alle Stationen anzeigen"));
        assertTrue(texts(host.findViewById(R.id.list)).containsAll(Arrays.asList("In Ihrer Nähe", "Bochum Hauptbahnhof",
                "Bochum Rathaus", "Bochum Schauspielhaus")));

        tap(host.findViewById(R.id.list), "Registrieren");
        Intent page = shadowOf(host).getNextStartedActivity();
        // The registration link starts an intent for a web page, and only its URL is checked.
        assertEquals("https://www.metropolradruhr.de/de/bogestra", page.getDataString());

        tap(host.findViewById(R.id.list), "Anmelden");
        // The login form replaces the dashboard in the tab, so the test waits for its phone field.
        waitFor("login", () -> host.findViewById(R.id.tel) != null);
        ((EditText) host.findViewById(R.id.tel)).setText("01701234567");
        ((EditText) host.findViewById(R.id.password)).setText("123456");
        // The shipped user 01701234567 with PIN 123456 is accepted, and the form closes back to
        // the main fragment.
        tap(host.findViewById(R.id.login), "Anmelden");
        waitFor("login closes", () -> host.tab().isMainFragment());
        // the dashboard is shown anew and looks for the position again
        at(51.4790, 7.2230);
        // Once logged in, the list offers number entry and the user's bikes.
        waitFor("logged in", () -> texts(host.findViewById(R.id.list)).contains("Radnummer eingeben"));
        assertTrue(texts(host.findViewById(R.id.list)).contains("Meine Räder"));

        // dialog() always returns the latest dialog: first the number entry, then after "Buchen"
        // the confirmation with "Ausleihen".
        tap(host.findViewById(R.id.list), "Radnummer eingeben");
        ((EditText) dialog().findViewById(R.id.editText)).setText("12346");
        tap(dialog(), "Buchen");
        tap(dialog(), "Ausleihen");
        // The booking answer comes from the server, so the test waits for the started rental
        // screen.
        waitFor("booking", () -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(BookingDetailActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Logging out removes the stored token and brings back the "Anmelden" entry.
        tap(host.findViewById(R.id.list), "Abmelden");
        waitFor("logged out", () -> texts(host.findViewById(R.id.list)).contains("Anmelden"));
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("mrr", Context.MODE_PRIVATE).contains("token"));
    }
}
