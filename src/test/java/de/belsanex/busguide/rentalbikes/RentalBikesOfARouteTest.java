package de.belsanex.busguide.rentalbikes;

import static de.belsanex.busguide.mrr.BikeScreens.tap;
import static de.belsanex.busguide.mrr.BikeScreens.texts;
import static de.belsanex.busguide.mrr.BikeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.Gson;

import de.belsanex.busguide.R;
import de.belsanex.busguide.TabTestActivity;
import de.belsanex.busguide.mrr.BikeScreens;
import de.belsanex.busguide.mrr.MrrListFragment;
import de.belsanex.busguide.routeselection.model.Route;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A journey's leg by rental bike: the bikes at its stations, booking there, and the fares.
 */
@RunWith(RobolectricTestRunner.class)
public class RentalBikesOfARouteTest {

    private static Route route() {
        return new Gson().fromJson("{\"partialRoutes\":[{\"stations\":["
                + "{\"id\":\"stop:1\",\"name\":\"Bochum Hbf\",\"type\":\"stop\"},"
                + "{\"id\":\"metropolradruhr:4711\",\"name\":\"Bochum Hauptbahnhof\",\"type\":\"metropolradruhr\"}]}],"
                + "\"rentalBikeAvailabilities\":[{\"name\":\"Bochum Hauptbahnhof\",\"available\":2}],"
                + "\"faresNextBike\":[{\"name\":\"30 Minuten\",\"normalPrice\":1.0},{\"name\":\"24 Stunden\",\"normalPrice\":9.0}]}", Route.class);
    }

    @Test
    public void thePriceListShowsTheLegsFares() {
        NextBikePriceListActivity prices = Robolectric.buildActivity(NextBikePriceListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NextBikePriceListActivity.class).putExtra("route", route()))
                .setup().get();
        BikeScreens.idle();
        assertEquals(Arrays.asList("Tarif", "Preis", "30 Minuten", "1,00 €", "24 Stunden", "9,00 €"),
                texts(prices.findViewById(R.id.recycler_view)));
    }

    @Test
    public void theLegsBikesLeadToBookingAtItsStationAndToTheFares() throws Exception {
        BikeScreens.startServer();
        BikeScreens.loggedIn("test-key");
        TabTestActivity host = Robolectric.buildActivity(TabTestActivity.class,
                TabTestActivity.intent(RuntimeEnvironment.getApplication(), MrrListFragment.class)).setup().get();
        Fragment screen = (Fragment) Class.forName("de.belsanex.busguide.rentalbikes.RentalBikeAvailableFragment")
                .getMethod("instance", Route.class).invoke(null, route());
        host.tab().getChildFragmentManager().beginTransaction().replace(R.id.tabFragmentContent, screen)
                .addToBackStack(null).commit();
        BikeScreens.idle();
        View list = screen.getView().findViewById(R.id.recycler_view);
        assertTrue(texts(list).containsAll(Arrays.asList("Bochum Hauptbahnhof", "2", "Rad buchen", "Preisliste")));

        tap(list, "Preisliste");
        assertEquals(NextBikePriceListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        tap(list, "Rad buchen");
        waitFor("bikes at the leg's station", () -> host.findViewById(R.id.toolbar) != null
                && texts(host.getWindow().getDecorView()).contains("Radnummer 12345"));
    }
}
