/*
 * Checks that NavigationRepositoryImpl keeps the started route exactly as given. It hands out a
 * separate working copy for guidance, copied down to the stations, and stopRoute drops both
 * routes.
 */
package de.belsanex.busguide.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.Station;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationRepositoryImplTest {

    @Test
    public void guidanceWorksOnACopyAndTheStartedRouteStaysAsItWas() {
        Station first = new Station();
        first.setId("de:1");
        first.setName("Rathaus");
        Station last = new Station();
        last.setId("de:2");
        last.setName("Hauptbahnhof");
        PartialRoute leg = new PartialRoute();
        leg.setStations(new ArrayList<>(Arrays.asList(first, last)));
        Route route = new Route();
        route.setPartialRoutes(new ArrayList<>(Arrays.asList(leg)));

        NavigationRepositoryImpl repository = new NavigationRepositoryImpl();
        repository.startRoute(route);

        assertSame(route, repository.getOriginalRoute());
        Route working = repository.getRoute();
        // A different Route object whose partial routes compare equal to the original's.
        assertNotSame(route, working);
        assertEquals(route.getPartialRoutes(), working.getPartialRoutes());

        // what guidance changes on its route does not reach the route as started
        working.getPartialRoutes().add(0, new PartialRoute());
        // After the insert at index 0, the copied leg sits at index 1. Marking its first station
        // as arrived must leave the original Station object untouched.
        working.getPartialRoutes().get(1).getStations().get(0).setArrived(true);
        // The original still has one leg, so the list of legs was copied too.
        assertEquals(1, route.getPartialRoutes().size());
        assertEquals(false, first.isArrived());

        repository.stopRoute();
        // stopRoute clears the working route and the original alike.
        assertNull(repository.getRoute());
        assertNull(repository.getOriginalRoute());
    }
}
