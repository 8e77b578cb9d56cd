/*
 * Checks the departures and trips that DepartureRepositoryImpl reads back for a small timetable
 * held by StubServer, going through the same Retrofit API that DepartureDomainModule provides.
 * Before each test, server() starts the server, clears its data and loads NETWORK. It then builds
 * the API and a repository that runs its Rx chains on the test thread. The helpers turn a stop id
 * into a Station, a clock time into a Date on one fixed day in Germany's time zone, and a
 * Departure into one short string, so a whole list can be compared in one assertion.
 */
package de.belsanex.busguide.departure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.domain.PreferencesRepositoryImpl;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.search.TripDateUtils;
import de.belsanex.busguide.setting.ride.RideSettingController;
import de.belsanex.lib.newticket.utils.DateUtils;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

import stubserver.StubServer;

/**
 * The departures and trips that the stand-in routing backend computes from a timetable, read as the
 * app reads them (DepartureDomainModule's API, DepartureRepositoryImpl).
 */
@RunWith(RobolectricTestRunner.class)
public class DepartureServerTest {

    /** Tram 4 Markt - Rathaus - Zoo every 20 minutes, 5 minutes late; bus 12 Rathaus - Zoo every 30, on time. */
    private static final String NETWORK = "{\"stops\":["
            + "{\"id\":\"m\",\"name\":\"Markt\",\"locality\":\"Stadt\",\"latitude\":51.48,\"longitude\":7.22},"
            + "{\"id\":\"r\",\"name\":\"Rathaus\",\"locality\":\"Stadt\",\"latitude\":51.49,\"longitude\":7.22},"
            + "{\"id\":\"z\",\"name\":\"Zoo\",\"locality\":\"Stadt\",\"latitude\":51.50,\"longitude\":7.22},"
            + "{\"id\":\"h\",\"name\":\"Hafen\",\"locality\":\"Stadt\",\"latitude\":51.45,\"longitude\":7.20}],"
            + "\"lines\":["
            + "{\"id\":\"4\",\"name\":\"Straßenbahn 4\",\"shortName\":\"4\",\"type\":4,\"first\":\"06:00\",\"last\":\"22:00\","
            + "\"every\":20,\"delay\":5,\"warnings\":[{\"title\":\"Baustelle\",\"text\":\"Ersatzhaltestelle\"}],\"stops\":["
            + "{\"stop\":\"m\",\"minutes\":0,\"platforms\":[\"1\",\"2\"]},{\"stop\":\"r\",\"minutes\":4,\"platforms\":[\"3\",\"4\"]},"
            + "{\"stop\":\"z\",\"minutes\":10,\"platforms\":[\"5\",\"6\"]}]},"
            + "{\"id\":\"12\",\"name\":\"Bus 12\",\"shortName\":\"12\",\"type\":3,\"first\":\"06:10\",\"last\":\"22:10\","
            + "\"every\":30,\"delay\":0,\"stops\":["
            + "{\"stop\":\"r\",\"minutes\":0,\"platforms\":[\"A\",\"B\"]},{\"stop\":\"z\",\"minutes\":6,\"platforms\":[\"C\",\"D\"]}]}]}";

    /**
     * Runs both subscription and observation on the trampoline scheduler, so the chains execute on
     * the calling thread and blockingLast in the tests returns without any other thread being
     * involved.
     */
    private static final SchedulerProvider SYNC = new SchedulerProvider() {
        @Override
        public <T> SchedulerTransformer<T> applySchedulers() {
            return new SimpleSchedulerTransformer<>(Schedulers.trampoline(), Schedulers.trampoline());
        }
    };

    /**
     * Rebuilt in server() before every test, so no cached state carries over from one test to the
     * next.
     */
    private DepartureRepositoryImpl repository;

    @Before
    public void server() {
        // The order matters: the network data must be set after resetData, or the reset would wipe
        // it before the first request.
        StubServer.start();
        StubServer.resetData();
        StubServer.setData("network", NETWORK);
        // Host names are checked by the process-wide default verifier of HttpsURLConnection, so
        // whatever that default is set to also applies to this client.
        OkHttpClient client = new OkHttpClient.Builder()
                .hostnameVerifier((hostname, session) -> HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session))
                .build();
        // The builder carries only the base URL; provideDepartureApi gets it together with the
        // client and returns the API the repository calls.
        DepartureApi api = new DepartureDomainModule().provideDepartureApi(
                new Retrofit.Builder().baseUrl("https://routing.api.example/v4/"), client);
        // The ride settings are read from the preferences of the Robolectric application, so they
        // start from that application's defaults in every test.
        repository = new DepartureRepositoryImpl(api, new RideSettingController(new PreferencesRepositoryImpl(RuntimeEnvironment.getApplication())),
                new NoStations(), SYNC);
    }

    /**
     * Only the id varies; the name and type are fixed in the JSON. The repository therefore
     * receives a Station whose id selects the stop in NETWORK.
     */
    private static Station stop(String id) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"name\":\"Rathaus\",\"type\":\"stop\"}", Station.class);
    }

    /**
     * Parses a clock time on one fixed day; for example "08:05" becomes that day at 08:05 German
     * time, whatever the time zone of the JVM.
     */
    private static Date at(String time) throws ParseException {
        return DateUtils.germanyTimeZone("yyyy-MM-dd HH:mm", Locale.US).parse("2024-06-03 " + time);
    }

    /**
     * Renders the planned time, then "+" and the delay in whole minutes if an expected time
     * exists, then short name, destination and platform. For example, planned 08:04 and expected
     * 08:09 give (300000 ms / 60000) = 5, so "08:04+5 4 Zoo 3".
     */
    private static String describe(Departure d) {
        return TripDateUtils.getTimeFormat(d.getDepartureDate()) + (d.getExpectedDepartureDate() != null
                ? "+" + (d.getExpectedDepartureDate().getTime() - d.getDepartureDate().getTime()) / 60000 : "")
                + " " + d.getShortName() + " " + d.getDestination() + " " + d.getPlatform();
    }

    /**
     * Also checks the day boundary: the last tram leaves Markt at 22:00 and passes Rathaus at
     * 22:04, so asking at 23:00 yields the first run of the next day, 06:04, which is again 5
     * minutes late.
     */
    @Test
    public void departuresFromATimeAreTheNextRunsAndALateOneStillCountsUntilItLeaves() throws ParseException {
        // blockingLast waits until the flowable completes and keeps only its final State; the
        // departures come from that state's data.
        List<Departure> departures = repository.getDepartures(stop("r"), at("08:05")).blockingLast().data().get().getDepartures();

        // The tram planned for 08:04 leaves at 08:09; in order of the time they leave. The bus ends nowhere here.
        List<String> first = new ArrayList<>();
        // Only the first five are compared. Their expected times 08:09, 08:10, 08:11, 08:29 and
        // 08:31 show the order follows when each run actually leaves, not the planned time.
        for (Departure departure : departures.subList(0, 5)) {
            first.add(describe(departure));
        }
        // The 08:04 tram is included although its planned time is before 08:05, because its
        // 5-minute delay makes it leave at 08:09. Bus 12 appears only toward Zoo, since its run
        // starts at Rathaus.
        assertEquals(Arrays.asList("08:04+5 4 Zoo 3", "08:10 12 Zoo A", "08:06+5 4 Markt 4", "08:24+5 4 Zoo 3",
                "08:26+5 4 Markt 4"), first);
        // The full list length is fixed at 20 entries for this query.
        assertEquals(20, departures.size());
        assertEquals("Baustelle", departures.get(0).getWarnings().get(0).getTitle());
        assertTrue(departures.get(1).getWarnings().isEmpty());

        // A stop that no line serves has none.
        assertTrue(repository.getDepartures(stop("h"), at("08:05")).blockingLast().data().get().getDepartures().isEmpty());
        // The last run of the day is followed by the first of the next.
        assertEquals("06:04+5 4 Zoo 3", describe(repository.getDepartures(stop("r"), at("23:00")).blockingLast().data().get()
                .getDepartures().get(0)));
    }

    @Test
    public void theTripOfADepartureRunsFromTheStopToTheLineEnd() throws ParseException {
        // Index 0 is the 08:04 tram toward Zoo, which is 5 minutes late, as the previous test
        // showed.
        Departure late = repository.getDepartures(stop("r"), at("08:05")).blockingLast().data().get().getDepartures().get(0);

        // The stop is passed together with the departure, so the trip starts at Rathaus and not at
        // the line's first stop, Markt.
        State<Route> trip = repository.getDepartureRoute(stop("r"), late).blockingLast();

        // Only the first partial route is checked, because a ride on one line makes a single leg.
        PartialRoute ride = trip.data().get().getPartialRoutes().get(0);
        assertEquals("Zoo", ride.getLineDirection());
        List<String> stops = new ArrayList<>();
        for (Station station : ride.getStations()) {
            stops.add(station.getName() + " " + TripDateUtils.getTimeFormat(station.getDate())
                    + " " + TripDateUtils.getTimeFormat(station.getExpectedDate()) + " " + station.getPlatform());
        }
        assertEquals(Arrays.asList("Rathaus 08:04 08:09 3", "Zoo 08:10 08:15 5"), stops);
        // The track has one point per stop of the leg, here Rathaus and Zoo.
        assertEquals(2, ride.getTrackPoints().size());
    }

    /** The departures do not need the station store (only that a stop was used). */
    private static class NoStations implements de.belsanex.busguide.routeselection.search.StationRepository {
        /**
         * The write methods do nothing, and every read returns a source that never emits, so any
         * code path that waited on one of them would hang rather than fail.
         */
        @Override public void useStation(Station station) { }
        @Override public void deleteMyDestination(Station station) { }
        @Override public Single<List<Station>> getFavorites() { return Single.never(); }
        @Override public Single<List<Station>> getMyDestinationStations() { return Single.never(); }
        @Override public Single<List<Station>> getUsedStations() { return Single.never(); }
        @Override public void insertMyDestination(Station station, String favoriteName) { }
        @Override public Flowable<State<List<Station>>> loadStationAround(boolean onlyStations) { return Flowable.never(); }
        @Override public Flowable<State<List<Station>>> search(String query, boolean onlyStations, boolean onlyKnown) { return Flowable.never(); }
        @Override public void updateMyDestination(Station station, String favoriteName) { }
    }
}
