/*
 * Drives RouteController over a route held in NavigationRepositoryImpl by feeding it Location
 * objects. Every listener callback and every GPS request from the location delegate is recorded as
 * a short string in events. Each test compares the recorded order with the expected announcements,
 * so an added, dropped or reordered callback fails it. setUp builds one bus leg over three stops
 * on the same meridian, and the tests use latitude offsets to place the device at known distances
 * from those stops.
 */
package de.belsanex.busguide.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.TransportType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouteControllerTest {

    // three stops about 1.1 km apart, due north of each other
    private final Station s1 = station("de:1", "Rathaus", 51.000);
    private final Station s2 = station("de:2", "Markt", 51.010);
    private final Station s3 = station("de:3", "Hauptbahnhof", 51.020);

    /**
     * Shared by the status listener and the GPS delegate, so both kinds of event land in one
     * ordered list.
     */
    private final List<String> events = new ArrayList<>();
    private NavigationRepositoryImpl repository;
    private RouteController controller;

    /**
     * Every stop and position uses longitude 7.0, so distance follows from latitude alone: 0.001
     * degrees is about 111 m.
     */
    private static Station station(String id, String name, double lat) {
        Station station = new Station();
        station.setId(id);
        station.setName(name);
        station.setLatitude(lat);
        station.setLongitude(7.0);
        return station;
    }

    private static Location at(double lat) {
        Location location = new Location("test");
        location.setLatitude(lat);
        location.setLongitude(7.0);
        return location;
    }

    @Before
    public void setUp() {
        PartialRoute bus = new PartialRoute();
        bus.setType(TransportType.Bus.getValue());
        bus.setShortName("SB20");
        bus.setLineDirection("Hauptbahnhof");
        bus.setStations(new ArrayList<>(Arrays.asList(s1, s2, s3)));
        Route route = new Route();
        route.setPartialRoutes(new ArrayList<>(Arrays.asList(bus)));

        repository = new NavigationRepositoryImpl();
        // The controller is given the repository, not the route, so the route is placed there
        // first through startRoute.
        repository.startRoute(route);
        controller = new RouteController(RuntimeEnvironment.getApplication().getResources(), repository);
        controller.setOnRouteStatusChangeListener(new RecordingStatusListener());
        controller.setLocationControllerDelegate(new RouteController.LocationControllerDelegate() {
            @Override
            public void onWaitForGps() {
                events.add("gps on");
            }

            @Override
            public void onShutdownGPS() {
                events.add("gps off");
            }
        });
    }

    @Test
    public void followsABusLegFromDepartureToDestination() {
        // With false as the first argument no walkway is put in front (compare the next test), so
        // guidance runs from s1 to s3. Setting the route first asks for GPS, then tells the user
        // to walk to the first stop.
        controller.setRoute(false, false);
        assertEquals(s1, controller.getDeparture());
        assertEquals(s3, controller.getDestination());
        assertEquals(Arrays.asList("gps on", "walkToFirstStation Rathaus"), events);
        events.clear();

        // Arrival and departure are judged by distance: 22 m and 56 m both count as being at the
        // stop, but only the first gives an event, while 167 m counts as having left.
        controller.onLocationChange(at(51.0002));   // 22 m from the first stop
        controller.onLocationChange(at(51.0005));   // 56 m: still there, nothing new
        controller.onLocationChange(at(51.0015));   // 167 m: left
        controller.onLocationChange(at(51.010));    // at the second stop
        // 0.0015 degrees past Markt is again about 167 m, the same distance that counted as
        // leaving the departure.
        controller.onLocationChange(at(51.0115));   // left it, the destination is next
        // The left-stop callback names the next stop, here the destination Hauptbahnhof, with
        // last=true since nothing follows it. The type in the departure text is the bus leg's type
        // value.
        assertEquals(Arrays.asList(
                "onDeparture Rathaus -> Hauptbahnhof, type 3, SB20 Hauptbahnhof",
                "onDepartureLeft Rathaus",
                "onIntermediateStation Markt",
                "onLeftIntermediateStation Hauptbahnhof last=true"), events);
        // Passing stops inside the leg does not remove it; one leg is still open.
        assertEquals(1, controller.getCurrentRouteInfo().size());
        events.clear();

        // Being 0.0005 degrees short of the destination's 51.020, the same 56 m that counted as
        // being at the departure, is close enough to arrive.
        controller.onLocationChange(at(51.0195));   // 56 m before the destination
        assertEquals(Arrays.asList("onDestination Hauptbahnhof"), events);
    }

    @Test
    public void putsAWalkwayToTheFirstStopInFrontOfATransitLeg() {
        // With true as the first argument, a walkway from the current location to s1 is put in
        // front of the bus leg, in the working route only.
        controller.setRoute(true, false);

        List<PartialRoute> legs = repository.getRoute().getPartialRoutes();
        assertEquals(2, legs.size());
        PartialRoute walkway = legs.get(0);
        assertTrue(walkway.isWalkway());
        assertTrue(walkway.getFirstStation().isCurrentLocation());
        assertEquals(s1, walkway.getLastStation());
        // The open legs are exactly the working route's legs, walkway included.
        assertEquals(legs, controller.getCurrentRouteInfo());
        // the route as started keeps its single leg
        assertEquals(1, repository.getOriginalRoute().getPartialRoutes().size());
        assertTrue(controller.hasRoute());

        // clear leaves the controller without a route.
        controller.clear();
        assertFalse(controller.hasRoute());
    }

    @Test
    public void continuingFromALegMarksTheLegsBeforeItAsDone() {
        // The second leg is added to the working route, the one getRoute returns, before setRoute
        // is called.
        PartialRoute first = repository.getRoute().getPartialRoutes().get(0);
        Station s4 = station("de:4", "Uni", 51.030);
        Station s5 = station("de:5", "Klinikum", 51.040);
        PartialRoute second = new PartialRoute();
        second.setType(TransportType.Bus.getValue());
        second.setShortName("U35");
        second.setStations(new ArrayList<>(Arrays.asList(s4, s5)));
        repository.getRoute().getPartialRoutes().add(second);
        controller.setRoute(false, false);

        // Jumping to the second leg leaves only that same instance open and marks every station of
        // the first leg as both arrived and left.
        controller.continuePartialRoute(second);

        List<PartialRoute> open = controller.getCurrentRouteInfo();
        assertEquals(1, open.size());
        assertSame(second, open.get(0));
        for (Station station : first.getStations()) {
            assertTrue(station.isArrived());
            assertTrue(station.isLeft());
        }
    }

    @Test
    public void aLegAfterAnotherOrABikeLegFirstIsGuidedFromItsFirstStop() {
        // a walk between two legs is announced as a transfer on foot
        repository.startRoute(route(leg(TransportType.Bus, s1, s2),
                leg(TransportType.Walkway, station("de:2", "Markt", 51.010), station("de:3", "Hauptbahnhof", 51.020))));
        controller.setRoute(false, false);
        events.clear();
        // At Markt the bus leg ends and the walkway begins. contains is used because other
        // callbacks may be recorded at the same position.
        controller.onLocationChange(at(51.010));
        assertTrue(events.toString(), events.contains("onWalkwayTransferStation Markt"));

        // a bike leg first has no leg before it
        Station start = station("de:1", "Rathaus", 51.000);
        // The bike leg's last stop and the bus leg's first stop are one Station object, change.
        Station change = station("de:2", "Markt", 51.010);
        repository.startRoute(route(leg(TransportType.Bike, start, change), leg(TransportType.Bus, change, s3)));
        controller.setRoute(false, false);
        events.clear();
        controller.onLocationChange(at(51.0002));
        // 22 m from the bike leg's first stop gives onTransferStation and nothing else, whereas a
        // bus leg first gave onDeparture in the first test.
        assertEquals(Arrays.asList("onTransferStation Rathaus"), events);
    }

    /**
     * Wrapped in ArrayList rather than left as the fixed-size Arrays.asList, so the lists accept
     * additions.
     */
    private static PartialRoute leg(TransportType type, Station... stations) {
        PartialRoute leg = new PartialRoute();
        leg.setType(type.getValue());
        leg.setStations(new ArrayList<>(Arrays.asList(stations)));
        return leg;
    }

    private static Route route(PartialRoute... legs) {
        Route route = new Route();
        route.setPartialRoutes(new ArrayList<>(Arrays.asList(legs)));
        return route;
    }

    /**
     * Inner, not static, so every callback can append to the test's events. Station callbacks
     * record only the name; onDeparture also records type, line and direction; bus callbacks
     * record the short line number.
     */
    private class RecordingStatusListener implements RouteController.OnRouteStatusChangeListener {
        @Override
        public void onDeparture(Station firstStation, Station lastStation, int type, String shortName, String lineDirection, String destinationId) {
            events.add("onDeparture " + firstStation.getName() + " -> " + lastStation.getName() + ", type " + type + ", " + shortName + " " + lineDirection);
        }

        @Override
        public void onDepartureLeft(Station departure) {
            events.add("onDepartureLeft " + departure.getName());
        }

        @Override
        public void onDestination(Station destination) {
            events.add("onDestination " + destination.getName());
        }

        @Override
        public void onIntermediateStation(Station intermediateStation) {
            events.add("onIntermediateStation " + intermediateStation.getName());
        }

        @Override
        public void onLeftIntermediateStation(Station lastStation, boolean finalStation) {
            events.add("onLeftIntermediateStation " + lastStation.getName() + " last=" + finalStation);
        }

        @Override
        public void onTransferStation(Station firstStation, Station lastStation, int type, String shortName, String lineDirection, String destinationId) {
            events.add("onTransferStation " + firstStation.getName());
        }

        @Override
        public void onTransferStationWithoutChange(Station firstStation, Station lastStation, int type, String shortName, String lineDirection, String destinationId) {
            events.add("onTransferStationWithoutChange " + firstStation.getName());
        }

        @Override
        public void onDestinationIsNextStop(String name, Bus currentBus) {
            events.add("onDestinationIsNextStop " + name);
        }

        @Override
        public void walkToFirstStation(Station departure) {
            events.add("walkToFirstStation " + departure.getName());
        }

        @Override
        public void onWalkwayDestination() {
            events.add("onWalkwayDestination");
        }

        @Override
        public void onWalkwayStarted(PartialRoute partialRoute) {
            events.add("onWalkwayStarted");
        }

        @Override
        public void onWalkwayTransferStation(Station departure, Station target) {
            events.add("onWalkwayTransferStation " + departure.getName());
        }

        @Override
        public void onRouteUpdated(Station station) {
            events.add("onRouteUpdated");
        }

        @Override
        public void onBusArrived(Bus bus) {
            events.add("onBusArrived " + bus.getShortLineNumber());
        }

        @Override
        public void findCurrentBus(Bus bus) {
            events.add("findCurrentBus " + bus.getShortLineNumber());
        }

        @Override
        public void onBusDirectionChanged() {
            events.add("onBusDirectionChanged");
        }
    }
}
