/*
 * Tests DepartureRepositoryImpl with a recording fake DepartureApi, a recording station repository
 * and a real ride setting controller over the app's preferences. Trampoline schedulers make every
 * stream finish inside test(). The first test covers departure loading: request parameters,
 * sorting, marking the station as used, keeping the last response, skipping places that are not
 * stops, and empty bodies. The second covers the trip query built from a station and one
 * departure. Sample answers are parsed with Gson, as the app does.
 */
package de.belsanex.busguide.departure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.domain.PreferencesRepositoryImpl;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.search.StationRepository;
import de.belsanex.busguide.setting.ride.RideSettingController;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.TestSubscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class DepartureRepositoryImplTest {

    /**
     * Runs subscription and observation on the calling thread, so values are present when test()
     * returns.
     */
    private static final SchedulerProvider SYNC = new SchedulerProvider() {
        @Override
        public <T> SchedulerTransformer<T> applySchedulers() {
            return new SimpleSchedulerTransformer<>(Schedulers.trampoline(), Schedulers.trampoline());
        }
    };

    private static final Gson GSON = new Gson();

    /** The routing server's answers, read as the app reads them (Gson). */
    private static final String DEPARTURES = "{\"departures\":["
            + "{\"shortName\":\"4\",\"type\":4,\"destination\":\"Zoo\",\"destinationID\":\"de:9\","
            + "\"departureDate\":\"2019-03-01T14:40:00+0100\",\"realDepartureDate\":\"2019-03-01T14:42:00+0100\","
            + "\"expectedDepartureDate\":\"2019-03-01T14:42:00+0100\",\"platform\":\"2\"},"
            + "{\"shortName\":\"12\",\"type\":3,\"destination\":\"Hafen\",\"destinationID\":\"de:7\","
            + "\"departureDate\":\"2019-03-01T14:35:00+0100\",\"realDepartureDate\":\"2019-03-01T14:35:00+0100\"}]}";

    /**
     * Fake API that records each departure request as one "station date dateType" string and each
     * route query map, then answers with fixed values.
     */
    private static class Api implements DepartureApi {
        final List<String> departureCalls = new ArrayList<>();
        final List<Map<String, String>> routeQueries = new ArrayList<>();
        /**
         * Replaced in the first test to simulate a reply without a body.
         */
        Response<DepartureResponse> departures = Response.success(GSON.fromJson(DEPARTURES, DepartureResponse.class));

        @Override
        public Single<Response<DepartureResponse>> getDepartures(String stationId, String date, String dateType) {
            departureCalls.add(stationId + " " + date + " " + dateType);
            return Single.just(departures);
        }

        @Override
        public Single<Response<Route>> getDepartureRoute(Map<String, String> query) {
            routeQueries.add(query);
            return Single.just(Response.success(new Route()));
        }
    }

    /** Records which stations were used. */
    private static class Stations implements StationRepository {
        final List<String> used = new ArrayList<>();

        /**
         * Only useStation is expected to be called. Every other method throws, so an unexpected
         * call fails the test.
         */
        @Override public void useStation(Station station) { used.add(station.getId()); }
        @Override public void deleteMyDestination(Station station) { throw new UnsupportedOperationException(); }
        @Override public Single<List<Station>> getFavorites() { throw new UnsupportedOperationException(); }
        @Override public Single<List<Station>> getMyDestinationStations() { throw new UnsupportedOperationException(); }
        @Override public Single<List<Station>> getUsedStations() { throw new UnsupportedOperationException(); }
        @Override public void insertMyDestination(Station station, String favoriteName) { throw new UnsupportedOperationException(); }
        @Override public Flowable<State<List<Station>>> loadStationAround(boolean onlyStations) { throw new UnsupportedOperationException(); }
        @Override public Flowable<State<List<Station>>> search(String query, boolean onlyStations, boolean onlyKnown) { throw new UnsupportedOperationException(); }
        @Override public void updateMyDestination(Station station, String favoriteName) { throw new UnsupportedOperationException(); }
    }

    /**
     * The real RideSettingController reads from the preferences of the Robolectric application.
     */
    private static DepartureRepositoryImpl repository(Api api, Stations stations) {
        return new DepartureRepositoryImpl(api,
                new RideSettingController(new PreferencesRepositoryImpl(RuntimeEnvironment.getApplication())), stations, SYNC);
    }

    @Test
    public void departuresComeSortedByTheirRealTimeAndTheStationCountsAsUsed() {
        Api api = new Api();
        Stations stations = new Stations();
        DepartureRepositoryImpl repository = repository(api, stations);
        Station station = GSON.fromJson("{\"id\":\"de:1\",\"name\":\"Markt\",\"type\":\"stop\"}", Station.class);

        // The date reaches the API as formatted text together with the dateType departureDate, as
        // the recorded call below shows.
        TestSubscriber<State<DepartureResponse>> states =
                repository.getDepartures(station, new java.util.Date(1551447000000L)).test();

        assertTrue(states.values().get(0).isLoading());
        List<Departure> departures = states.values().get(1).data().get().getDepartures();
        assertEquals("12", departures.get(0).getShortName());
        assertEquals("4", departures.get(1).getShortName());
        assertEquals(Arrays.asList("de:1 2019-03-01T14:30:00+0100 departureDate"), api.departureCalls);
        assertEquals(Arrays.asList("de:1"), stations.used);
        // The last fetched response is kept and returned by getDepartureResponse.
        assertEquals(departures, repository.getDepartureResponse().blockingGet().getDepartures());

        // A place that is no stop is not asked for.
        Station poi = GSON.fromJson("{\"id\":\"poi:5\",\"name\":\"Museum\",\"type\":\"poi\"}", Station.class);
        repository.getDepartures(poi, new java.util.Date()).test();
        // Still one call, because the poi station produced no request.
        assertEquals(1, api.departureCalls.size());

        // A reply without a body leaves the list empty instead of failing.
        api.departures = Response.success(null);
        State<DepartureResponse> empty = repository.getDepartures(station, new java.util.Date()).test().values().get(1);
        // The second state is idle and has no data, rather than an error state.
        assertTrue(empty.isIdle());
        assertFalse(empty.data().isPresent());
    }

    @Test
    public void theTripOfADepartureIsAskedForFromTheStationAtTheExpectedTime() {
        Api api = new Api();
        DepartureRepositoryImpl repository = repository(api, new Stations());
        DepartureResponse response = GSON.fromJson(DEPARTURES, DepartureResponse.class);
        Station withLocality = GSON.fromJson("{\"id\":\"de:1\",\"name\":\"Markt\",\"locality\":\"Mitte\",\"type\":\"stop\"}", Station.class);
        Station withoutLocality = GSON.fromJson("{\"id\":\"de:1\",\"name\":\"Markt\",\"type\":\"stop\"}", Station.class);

        // The route lookup also emits a loading state first and then an idle one.
        assertTrue(repository.getDepartureRoute(withLocality, response.getDepartures().get(0)).test().values().get(1).isIdle());
        repository.getDepartureRoute(withoutLocality, response.getDepartures().get(1)).test();

        Map<String, String> tram = api.routeQueries.get(0);
        assertEquals("Mitte", tram.get("originLocaltiy"));
        assertEquals("Markt", tram.get("originName"));
        assertEquals("de:1", tram.get("originID"));
        assertEquals("Zoo", tram.get("destinationName"));
        assertEquals("de:9", tram.get("destinationID"));
        assertEquals("4", tram.get("shortLineName"));
        // The expected departure time is used as date because this departure has one. The
        // departure's type number is sent as allowedTransportationMeans.
        assertEquals("2019-03-01T14:42:00+0100", tram.get("date"));
        assertEquals("4", tram.get("allowedTransportationMeans"));

        // Without a forecast the timetable time is used; without a locality none is sent.
        Map<String, String> bus = api.routeQueries.get(1);
        assertNull(bus.get("originLocaltiy"));
        assertEquals("2019-03-01T14:35:00+0100", bus.get("date"));
        // The second departure's type 3 is passed through as text.
        assertEquals("3", bus.get("allowedTransportationMeans"));
    }
}
