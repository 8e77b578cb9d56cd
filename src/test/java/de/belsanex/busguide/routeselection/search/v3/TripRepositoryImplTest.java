/*
 * Tests TripRepositoryImpl on a new, unnamed SQLite database for each test, set up through
 * TripDatabaseCallback and wrapped by SQLBrite, with fakes for the station and route repositories.
 * The route fake keeps whatever request it is given and the station fake records each used station
 * in usedStations, so the tests read both back after saving. Trampoline schedulers keep all work
 * on the calling thread. A second repository built on the same database and a new cache provider
 * is how a restart is checked.
 */
package de.belsanex.busguide.routeselection.search.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;
import android.content.res.Resources;
import android.support.v4.util.Pair;

import com.squareup.sqlbrite3.BriteDatabase;
import com.squareup.sqlbrite3.SqlBrite;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.RouteDateMap;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.StationType;
import de.belsanex.busguide.routeselection.model.Trip;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.routeselection.route.RouteRequest;
import de.belsanex.busguide.routeselection.search.StationRepository;
import de.belsanex.busguide.routeselection.search.v3.di.TripDatabaseCallback;
import de.belsanex.busguide.routeselection.search.v3.error.TripStateException;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The trip being planned and the saved trips: a trip is checked before it is saved, a journey is
 * saved once however often it is searched, favourites are kept apart from the seven newest other
 * trips, and the trip being planned survives a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class TripRepositoryImplTest {

    private final Resources resources = RuntimeEnvironment.getApplication().getResources();
    /**
     * Filled by the station fake's useStation, in call order.
     */
    private final List<Station> usedStations = new ArrayList<>();
    private final FakeRouteRepository routeRepository = new FakeRouteRepository();
    /**
     * Rebuilt in setUp for each test; name(null) makes the database in-memory, so no trip outlives
     * its test.
     */
    private BriteDatabase database;

    private final SchedulerProvider schedulers = new SchedulerProvider() {
        @Override
        public <T> SchedulerTransformer<T> applySchedulers() {
            return new SimpleSchedulerTransformer<>(Schedulers.trampoline(), Schedulers.trampoline());
        }
    };

    @Before
    public void setUp() {
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .name(null)
                        .callback(new TripDatabaseCallback())
                        .build());
        // Wrapped with the trampoline scheduler so query results come back on the calling thread.
        database = new SqlBrite.Builder().build().wrapDatabaseHelper(helper, Schedulers.trampoline());
    }

    /**
     * Each call gives a new repository on the same database and route fake, which lets a test
     * check what a fresh instance reads back.
     */
    private TripRepositoryImpl newRepository() {
        return new TripRepositoryImpl(resources, new FakeStationRepository(), routeRepository, database,
                new TripCacheProviderImpl<>(RuntimeEnvironment.getApplication()), schedulers);
    }

    /**
     * All stops share one position and differ only by id and name.
     */
    private static Station stop(String id, String name) {
        Station station = Station.createCustomStation(name, 51.0, 7.0);
        station.setId(id);
        station.setType(StationType.Stop.getValue());
        return station;
    }

    /**
     * test() subscribes to saveTrip, and the check passes only when the error is a
     * TripStateException of the given type.
     */
    private static void assertFails(TripRepositoryImpl repository, TripStateException.Type type) {
        repository.saveTrip().test().assertError(e -> TripStateException.isTripStateExceptionOfType(e, type));
    }

    @Test
    public void aTripIsCheckedAndSavedOncePerJourney() {
        TripRepositoryImpl repository = newRepository();
        Trip planned = repository.getTrip().blockingFirst();
        // a new trip starts at the current location, now
        assertTrue(planned.departure().isCurrentLocation());
        assertTrue(planned.tripDate().isNow());

        // The new trip has a departure but no destination, so saving fails.
        assertFails(repository, TripStateException.Type.DESTINATION_NOT_FOUND);
        // Both ends are now the current location, so the equal-stops check applies.
        repository.setDestinationStation(Station.createFromCurrentLocation(resources)).blockingGet();
        assertFails(repository, TripStateException.Type.DEPARTURE_DESTINATION_EQUALS);

        Station a = stop("A", "Rathaus");
        Station b = stop("B", "Hauptbahnhof");
        repository.setDepartureStation(a).blockingGet();
        repository.setDestinationStation(b).blockingGet();
        // The via stop equals the destination, so the next save fails with
        // DESTINATION_INTERMEDIATE_EQUALS.
        repository.setIntermediateStation(b).blockingGet();
        assertFails(repository, TripStateException.Type.DESTINATION_INTERMEDIATE_EQUALS);
        repository.setDwellTime(15).blockingGet();
        // Deleting the via stop also resets the dwell time from 15 to 0 and hides the via row.
        Trip withoutVia = repository.deleteIntermediateStation().blockingGet();
        assertNull(withoutVia.intermediate());
        assertEquals(Integer.valueOf(0), withoutVia.dwellTime());
        assertFalse(withoutVia.showIntermediateStation());

        Trip saved = repository.saveTrip().blockingGet();
        assertEquals("A", saved.departureId());
        assertEquals("B", saved.destinationId());
        assertNull(saved.intermediateId());
        // the search request follows the saved trip, and the chosen stations count as used
        assertEquals(a, routeRepository.getRouteRequest().departure());
        assertEquals(b, routeRepository.getRouteRequest().destination());
        assertTrue(usedStations.contains(a) && usedStations.contains(b));

        // the same journey again keeps its row
        assertNotNull(repository.saveTrip().blockingGet().id());
        Pair<List<Trip>, List<Trip>> trips = repository.getTrips().blockingFirst();
        assertEquals(0, trips.first.size());
        assertEquals(1, trips.second.size());
        // stations are read back from their own table
        assertEquals("Rathaus", trips.second.get(0).departure().getName());
        assertEquals("Hauptbahnhof", trips.second.get(0).destination().getName());

        // after a restart the trip being planned is the last one, departing now
        Trip restored = newRepository().getTrip().blockingFirst();
        assertEquals(a, restored.departure());
        assertEquals(b, restored.destination());
        assertTrue(restored.tripDate().isNow());
    }

    @Test
    public void aJourneySavedAgainIsSearchedWithItsNewDwellTime() {
        TripRepositoryImpl repository = newRepository();
        repository.setDepartureStation(stop("A", "Rathaus")).blockingGet();
        repository.setIntermediateStation(stop("V", "Markt")).blockingGet();
        repository.setDestinationStation(stop("B", "Hauptbahnhof")).blockingGet();
        repository.setDwellTime(10).blockingGet();
        repository.saveTrip().blockingGet();

        repository.setDwellTime(20).blockingGet();
        repository.saveTrip().blockingGet();
        assertEquals(Integer.valueOf(20), routeRepository.getRouteRequest().dwellTime());
    }

    @Test
    public void favouritesAreKeptApartFromTheSevenNewestTrips() throws InterruptedException {
        TripRepositoryImpl repository = newRepository();
        // Nine trips, D0 to D8, all to Z, each saved a few milliseconds after the one before so
        // the newest-first order is unambiguous.
        for (int i = 0; i < 9; i++) {
            repository.saveTrip(Trip.builder().departureId("D" + i).destinationId("Z").build()).blockingGet();
            Thread.sleep(5);
        }
        Pair<List<Trip>, List<Trip>> trips = repository.getTrips().blockingFirst();
        assertEquals(0, trips.first.size());
        // newest first, seven of them: D8 .. D2
        assertEquals(7, trips.second.size());
        assertEquals("D8", trips.second.get(0).departureId());
        assertEquals("D2", trips.second.get(6).departureId());

        // D2, the oldest trip still shown, becomes a favourite.
        repository.setFavorite(trips.second.get(6)).blockingGet();
        trips = repository.getTrips().blockingFirst();
        assertEquals(1, trips.first.size());
        assertEquals("D2", trips.first.get(0).departureId());
        assertTrue(trips.first.get(0).favorite());
        // the favourite leaves room for the next older trip
        assertEquals(7, trips.second.size());
        assertEquals("D1", trips.second.get(6).departureId());

        // Removes D8, the newest trip, and then calls setFavorite again on the starred D2.
        repository.removeTrip(trips.second.get(0));
        repository.setFavorite(trips.first.get(0)).blockingGet();
        trips = repository.getTrips().blockingFirst();
        // D2 is no favourite any more and was used last; D8 is gone
        assertEquals(0, trips.first.size());
        assertEquals(7, trips.second.size());
        assertEquals("D2", trips.second.get(0).departureId());
        for (Trip trip : trips.second) {
            assertFalse(trip.departureId().equals("D8"));
        }
    }

    /**
     * Only getUsedStations and useStation do anything; the class is non-static so both can reach
     * usedStations, and getUsedStations hands back that same list.
     */
    private class FakeStationRepository implements StationRepository {
        @Override
        public void deleteMyDestination(Station station) {
        }

        @Override
        public Single<List<Station>> getFavorites() {
            return Single.just(new ArrayList<>());
        }

        @Override
        public Single<List<Station>> getMyDestinationStations() {
            return Single.just(new ArrayList<>());
        }

        @Override
        public Single<List<Station>> getUsedStations() {
            return Single.just(usedStations);
        }

        @Override
        public void insertMyDestination(Station station, String favoriteName) {
        }

        @Override
        public Flowable<State<List<Station>>> loadStationAround(boolean onlyStations) {
            return Flowable.empty();
        }

        @Override
        public Flowable<State<List<Station>>> search(String query, boolean onlyStations, boolean onlyKnown) {
            return Flowable.empty();
        }

        @Override
        public void updateMyDestination(Station station, String favoriteName) {
        }

        @Override
        public void useStation(Station station) {
            usedStations.add(station);
        }
    }

    /**
     * Keeps the last request it was given, starting from a request built with all defaults; every
     * load does nothing and every stream is empty.
     */
    private static class FakeRouteRepository implements RouteRepository {
        private RouteRequest request = RouteRequest.builder().build();

        @Override
        public void setRequest(RouteRequest routeRequest) {
            request = routeRequest;
        }

        @Override
        public RouteRequest getRouteRequest() {
            return request;
        }

        @Override
        public Flowable<State<RouteDateMap>> routes() {
            return Flowable.empty();
        }

        @Override
        public void selectRoute(Route route) {
        }

        @Override
        public Route route() {
            return null;
        }

        @Override
        public void loadRoutes() {
        }

        @Override
        public void loadRoutes(boolean earlier) {
        }

        @Override
        public void reload() {
        }

        @Override
        public Flowable<State<Route>> getBusRide(Bus bus) {
            return Flowable.empty();
        }
    }
}
