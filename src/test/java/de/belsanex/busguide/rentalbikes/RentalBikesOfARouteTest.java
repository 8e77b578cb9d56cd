/*
 * Both tests take a real route from the routing API and feed it to the rental bike screens. One
 * opens the price list activity with the route as an intent extra and compares the table texts.
 * The other shows the available-bikes fragment in a tab host, recreates it from its arguments, and
 * follows its price list and booking actions.
 */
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


import de.belsanex.busguide.R;
import de.belsanex.busguide.TabTestActivity;
import de.belsanex.busguide.mrr.BikeScreens;
import de.belsanex.busguide.mrr.MrrListFragment;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.route.RouteApi;
import de.belsanex.busguide.routeselection.route.RouteDomainModule;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

/**
 * A journey's leg by rental bike, as the routing server offers it: the bikes at the stations near its start, booking
 * at its station, and the fares.
 */
@RunWith(RobolectricTestRunner.class)
public class RentalBikesOfARouteTest {

    /** The journey by rental bike that the routing server offers from the main station to the university. */
    private static Route route() {
        // Query parameters for a trip between two station ids, with rental bikes allowed.
        Map<String, String> query = new HashMap<>();
        query.put("originID", "de:05911:5001");
        query.put("destinationID", "de:05911:5004");
        query.put("rentalBike", "true");
        // Builds the RouteApi from the module with a plain HTTP client; blockingGet below waits
        // for the answer on the calling thread.
        RouteApi api = new RouteDomainModule().provideRouteApi(new Retrofit.Builder().baseUrl("https://routing.api.example/v4/"),
                new OkHttpClient());
        for (Route route : api.getRoutes(query).blockingGet().body().getRoutes()) {
            // Picks the first route whose first leg has type 102; if none does, the loop falls
            // through to the error.
            if (route.getPartialRoutes().get(0).getType() == 102) {
                return route;
            }
        }
        throw new AssertionError("no journey by rental bike");
    }

    @Test
    public void thePriceListShowsTheLegsFares() {
        // Started before route() runs, which happens while the intent below is built.
        BikeScreens.startServer();
        NextBikePriceListActivity prices = Robolectric.buildActivity(NextBikePriceListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NextBikePriceListActivity.class).putExtra("route", route()))
                .setup().get();
        BikeScreens.idle();
        // A header row comes first, then each fare's name and price.
        assertEquals(Arrays.asList("Tarif", "Preis", "30 Minuten", "1,00 €", "24 Stunden", "9,00 €"),
                texts(prices.findViewById(R.id.recycler_view)));
    }

    @Test
    public void theLegsBikesLeadToBookingAtItsStationAndToTheFares() throws Exception {
        BikeScreens.startServer();
        // Sets a logged-in state before any screen is built.
        BikeScreens.loggedIn("test-key");
        TabTestActivity host = Robolectric.buildActivity(TabTestActivity.class,
                TabTestActivity.intent(RuntimeEnvironment.getApplication(), MrrListFragment.class)).setup().get();
        // The fragment is found by name and built through its instance(Route) factory; passing
        // null to invoke works only because that method is static.
        Fragment screen = (Fragment) Class.forName("de.belsanex.busguide.rentalbikes.RentalBikeAvailableFragment")
                .getMethod("instance", Route.class).invoke(null, route());
        // Shown through the host tab's child fragment manager, in the tab content container.
        host.tab().getChildFragmentManager().beginTransaction().replace(R.id.tabFragmentContent, screen)
                .addToBackStack(null).commit();
        BikeScreens.idle();
        View list = screen.getView().findViewById(R.id.recycler_view);
        assertTrue(texts(list).containsAll(Arrays.asList("Bochum Hauptbahnhof", "2", "Rad buchen", "Preisliste")));
        // as the system recreates it: through the empty constructor, with its arguments
        screen = Fragment.instantiate(host, screen.getClass().getName(), screen.getArguments());
        host.tab().getChildFragmentManager().beginTransaction().replace(R.id.tabFragmentContent, screen).commit();
        BikeScreens.idle();
        list = screen.getView().findViewById(R.id.recycler_view);
        // The same texts after recreation show that the route is carried by the arguments alone.
        assertTrue(texts(list).containsAll(Arrays.asList("Bochum Hauptbahnhof", "2", "Rad buchen", "Preisliste")));

        tap(list, "Preisliste");
        // The price list tap starts the price list activity from the first test.
        assertEquals(NextBikePriceListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        tap(list, "Rad buchen");
        // Booking opens a screen with a toolbar that shows the bike number from the stub data; the
        // first argument names the condition being waited on.
        waitFor("bikes at the leg's station", () -> host.findViewById(R.id.toolbar) != null
                && texts(host.getWindow().getDecorView()).contains("Radnummer 12345"));
    }
}
