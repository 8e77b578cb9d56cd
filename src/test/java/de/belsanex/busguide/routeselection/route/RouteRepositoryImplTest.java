/*
 * Runs a route search through the app's real RouteApi and RouteRepositoryImpl, with an OkHttp
 * interceptor answering every call from canned JSON and recording each URL. setUp pins both
 * default time zones to Berlin, wires the repository with trampoline schedulers and a fixed
 * location, and tearDown restores the zones. Each test first sets a RouteRequest and calls
 * loadRoutes. It then checks the recorded query parameters and reads the result through routes().
 * The follow-up for later connections must come after a first search, because it reuses that
 * search's session and request ids.
 */
package de.belsanex.busguide.routeselection.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import app.location.data.LocationRepository;
import app.location.state.LocationState;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.domain.PreferencesRepositoryImpl;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.RouteDateMap;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.TripDate;
import de.belsanex.busguide.setting.ride.RideSettingController;
import de.belsanex.navigation.beans.TrackPoint;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

/**
 * A route search through the real RouteApi (Gson, wire format of the routing server) answered by a
 * canned server: the query it sends, how the answer is grouped by day, the leg distances it
 * computes, and the follow-up for later connections.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteRepositoryImplTest {

    /**
     * Every answer time is built in this zone, so day titles do not depend on the machine's zone.
     */
    private static final DateTimeZone BERLIN = DateTimeZone.forID("Europe/Berlin");
    /**
     * The encoded path sent with the first walking leg, so that leg is measured along it rather
     * than between its end stations.
     */
    private static final String POLYLINE = "_p~iF~ps|U_ulLnnqC_mqNvxq`@";

    /**
     * URLs in call order: index 0 is the first search, index 1 the follow-up.
     */
    private final List<HttpUrl> requests = new ArrayList<>();
    private TimeZone defaultTimeZone;
    private DateTimeZone defaultDateTimeZone;
    private RouteRepositoryImpl repository;
    private Location location;

    @Before
    public void setUp() {
        // The day titles compare against the German "now", as the app does in Germany.
        defaultTimeZone = TimeZone.getDefault();
        // The JDK and Joda keep separate defaults, so both are saved and set; tearDown restores
        // both so the change does not leak into other tests.
        defaultDateTimeZone = DateTimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        DateTimeZone.setDefault(BERLIN);

        location = new Location("test");
        location.setLatitude(51.5);
        location.setLongitude(7.25);

        // Every call is answered here before any network access, with status 200 and a JSON body.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url();
            requests.add(url);
            // A path ending in /routesCommand gets the one-route follow-up answer; every other
            // path gets the three-route first answer.
            String json = url.encodedPath().endsWith("/routesCommand") ? laterAnswer() : firstAnswer();
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), json)).build();
        }).build();
        // The API comes from the app's own module, so its converter and paths are the ones under
        // test.
        RouteApi api = new RouteDomainModule().provideRouteApi(new Retrofit.Builder().baseUrl("https://routing.example/"), client);

        RideSettingController rideSettings = new RideSettingController(new PreferencesRepositoryImpl(RuntimeEnvironment.getApplication()));
        // Both schedulers are trampoline, so work run through this provider stays on the test
        // thread and the tests can read requests right after loadRoutes.
        SchedulerProvider schedulers = new SchedulerProvider() {
            @Override
            public <T> SchedulerTransformer<T> applySchedulers() {
                return new SimpleSchedulerTransformer<>(Schedulers.trampoline(), Schedulers.trampoline());
            }
        };
        // FixLocation answers every current-location request with the field location, 51.5, 7.25.
        repository = new RouteRepositoryImpl(RuntimeEnvironment.getApplication().getResources(), api, new FixLocation(),
                new RouteOptionRepositoryImpl(rideSettings), rideSettings, schedulers);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(defaultTimeZone);
        DateTimeZone.setDefault(defaultDateTimeZone);
    }

    private static String date(DateTime dateTime) {
        // ZZ writes the offset with a colon, for example +02:00 in Berlin summer time.
        return dateTime.toString("yyyy-MM-dd'T'HH:mm:ssZZ");
    }

    /**
     * Builds one station of the wire format with locality Bochum; doubles are concatenated as Java
     * prints them, so 51.48 stays 51.48.
     */
    private static String station(String id, String type, String name, double lat, double lon, DateTime date) {
        return "{\"id\":\"" + id + "\",\"type\":\"" + type + "\",\"name\":\"" + name + "\",\"locality\":\"Bochum\","
                + "\"latitude\":" + lat + ",\"longitude\":" + lon + ",\"date\":\"" + date(date) + "\"}";
    }

    /**
     * Every route lasts 30 minutes with one change whatever its legs; only the departure differs.
     */
    private static String route(DateTime departure, String legs) {
        return "{\"departureDate\":\"" + date(departure) + "\",\"arrivalDate\":\"" + date(departure.plusMinutes(30))
                + "\",\"changes\":1,\"duration\":\"00:30\",\"partialRoutes\":[" + legs + "]}";
    }

    /**
     * A bus leg from s1 to s2 lasting ten minutes, with the server distance 1234.0 that the
     * repository keeps.
     */
    private static String busLeg(DateTime departure) {
        return "{\"type\":3,\"lineName\":\"Bus 336\",\"shortName\":\"336\",\"lineDirection\":\"Hbf\",\"distance\":1234.0,\"stations\":["
                + station("s1", "stop", "Rathaus", 51.48, 7.21, departure) + ","
                + station("s2", "stop", "Hauptbahnhof", 51.47, 7.22, departure.plusMinutes(10)) + "]}";
    }

    private String firstAnswer() {
        // Routes fall on today at noon, tomorrow at 8:00 and five days ahead at 9:00, Berlin time,
        // giving the three day groups Heute, Morgen and a dated title.
        DateTime today = DateTime.now(BERLIN).withTime(12, 0, 0, 0);
        DateTime tomorrow = today.plusDays(1).withTime(8, 0, 0, 0);
        DateTime later = today.plusDays(5).withTime(9, 0, 0, 0);
        // The first walking leg carries the path; its end stations sit at the ends of the segments
        // the search test sums.
        String walkwayWithPath = "{\"type\":100,\"encodedPath\":\"" + POLYLINE + "\",\"stations\":["
                + station("a", "street", "Weg", 38.5, -120.2, today) + ","
                + station("s1", "stop", "Rathaus", 43.252, -126.453, today.plusMinutes(5)) + "]}";
        // The last walking leg has no path, so its length is the straight line from 51.0, 7.0 to
        // 51.01, 7.0, cut to whole metres.
        String walkwayWithoutPath = "{\"type\":100,\"stations\":["
                + station("s2", "stop", "Hauptbahnhof", 51.0, 7.0, today.plusMinutes(20)) + ","
                + station("b", "street", "Ziel", 51.01, 7.0, today.plusMinutes(30)) + "]}";
        // One request-level warning and three routes; only the first has walk, bus and walk legs.
        return "{\"requestID\":\"r1\",\"sessionID\":\"s1\",\"warnings\":[{\"title\":\"Baustelle\",\"text\":\"Umleitung\"}],\"routes\":["
                + route(today, walkwayWithPath + "," + busLeg(today.plusMinutes(5)) + "," + walkwayWithoutPath) + ","
                + route(tomorrow, busLeg(tomorrow)) + ","
                + route(later, busLeg(later)) + "]}";
    }

    private String laterAnswer() {
        // The follow-up holds one route tomorrow at 9:00, so its only day group is titled Morgen.
        DateTime later = DateTime.now(BERLIN).plusDays(1).withTime(9, 0, 0, 0);
        return "{\"requestID\":\"r2\",\"sessionID\":\"s1\",\"routes\":[" + route(later, busLeg(later)) + "]}";
    }

    private static Station stop() {
        // Parsed from wire JSON so its type is stop and it is sent by id, either as originID or as
        // destinationID.
        return new com.google.gson.Gson().fromJson(station("s1", "stop", "Rathaus", 51.48, 7.21, DateTime.now()), Station.class);
    }

    private RouteDateMap loadedRoutes() {
        // Takes the first state routes() emits and requires it to be idle before unwrapping the
        // data.
        State<RouteDateMap> state = repository.routes().blockingFirst();
        assertTrue(state.isIdle());
        return state.data().get();
    }

    @Test
    public void theGermanTodayIsTodayOffGermanTime() {
        // Switched after setUp, so only the Berlin-built trip date and answer times stay German;
        // noon in Berlin is early morning of the same day in New York.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        DateTimeZone.setDefault(DateTimeZone.forID("America/New_York"));
        repository.setRequest(RouteRequest.builder().departure(stop()).destination(Station.createCustomStation("Zuhause", 51.4818, 7.2162))
                .tripDate(new TripDate(DateTime.now(BERLIN), TripDate.Type.Departure)).build());
        repository.loadRoutes();

        // noon in Germany is the same day in New York, and the day's title compares with the German day
        assertEquals("Heute", loadedRoutes().getList().get(0).getDateString());
    }

    @Test
    public void searchSendsTheRequestAndGroupsTheAnswerByDay() {
        Station address = Station.createCustomStation("Zuhause", 51.4818, 7.2162);
        repository.setRequest(RouteRequest.builder().departure(stop()).destination(address)
                .tripDate(new TripDate(new DateTime(2024, 5, 6, 14, 30, BERLIN), TripDate.Type.Arrival)).build());
        repository.loadRoutes();

        // The first recorded URL is the search itself.
        HttpUrl first = requests.get(0);
        assertEquals("/routes", first.encodedPath());
        // a stop goes by its id, any other place by its coordinates
        assertEquals("s1", first.queryParameter("originID"));
        assertEquals(null, first.queryParameter("originLatitude"));
        // Coordinates go out with six decimals: 51.4818 becomes 51.481800.
        assertEquals("51.481800", first.queryParameter("destinationLatitude"));
        assertEquals("7.216200", first.queryParameter("destinationLongitude"));
        assertEquals(null, first.queryParameter("destinationID"));
        // The request date carries the Berlin offset without a colon, unlike the dates in the
        // answer.
        assertEquals("2024-05-06T14:30:00+0200", first.queryParameter("date"));
        assertEquals("true", first.queryParameter("isArrival"));
        assertEquals("true", first.queryParameter("adultTicket"));

        RouteDateMap result = loadedRoutes();
        assertEquals("r1", result.getRequestID());
        assertEquals("s1", result.getSessionID());
        assertEquals(3, result.getRoutes().size());
        assertEquals(3, result.getList().size());
        assertEquals("Heute", result.getList().get(0).getDateString());
        assertEquals("Morgen", result.getList().get(1).getDateString());
        // Days after tomorrow are titled by their Berlin date in the dd.MM.yyyy pattern.
        assertEquals(DateTime.now(BERLIN).plusDays(5).toString("dd.MM.yyyy"), result.getList().get(2).getDateString());
        // the request's warnings are given to every route
        for (Route route : result.getRoutes()) {
            assertEquals("Baustelle", route.getWarnings().get(0).getTitle());
        }

        // Legs of the first route in answer order: the walk with a path, the bus, then the walk
        // without one.
        List<PartialRoute> legs = result.getRoutes().get(0).getPartialRoutes();
        // a footpath with a path measures along the path, one without it the straight line between
        // its ends (whole metres); other legs keep the server's distance
        double alongPath = new TrackPoint(38.5, -120.2).distanceTo(new TrackPoint(40.7, -120.95))
                + new TrackPoint(40.7, -120.95).distanceTo(new TrackPoint(43.252, -126.453));
        // The expected value sums the two straight segments the test names and is matched within a
        // millimetre.
        assertEquals(alongPath, legs.get(0).getDistance(), 0.001);
        assertEquals(1234.0, legs.get(1).getDistance(), 0.0);
        // The int cast drops the fraction, as the repository does for a walk without a path.
        assertEquals((int) new TrackPoint(51.0, 7.0).distanceTo(new TrackPoint(51.01, 7.0)), legs.get(2).getDistance(), 0.0);

        // "later" continues the shown result by its session and request
        repository.loadRoutes(true);
        // The second URL is the follow-up, answered by the interceptor with the one-route answer.
        HttpUrl command = requests.get(1);
        assertEquals("/routesCommand", command.encodedPath());
        assertEquals("s1", command.queryParameter("sessionID"));
        assertEquals("r1", command.queryParameter("requestID"));
        assertEquals("later", command.queryParameter("command"));
        RouteDateMap later = loadedRoutes();
        assertEquals("r2", later.getRequestID());
        // The result read now starts with the follow-up's route tomorrow.
        assertEquals("Morgen", later.getList().get(0).getDateString());
    }

    @Test
    public void currentLocationIsSentWithTheLocationFix() {
        Station here = Station.createFromCurrentLocation(RuntimeEnvironment.getApplication().getResources());
        // No trip date is set, and the request still goes out with isArrival false and no
        // dwellTime parameter.
        repository.setRequest(RouteRequest.builder().departure(here).destination(stop()).build());
        repository.loadRoutes();

        HttpUrl first = requests.get(0);
        assertEquals("51.500000", first.queryParameter("originLatitude"));
        assertEquals("7.250000", first.queryParameter("originLongitude"));
        assertEquals("s1", first.queryParameter("destinationID"));
        assertEquals("false", first.queryParameter("isArrival"));
        assertFalse(first.queryParameterNames().contains("dwellTime"));
        // the station of the request itself now holds the fix
        assertEquals(51.5, here.getLatitude(), 0.0);
    }

    /**
     * Location source for the repository. Both update streams are empty, currentLocation emits the
     * test location once, and the settings check always reports true.
     */
    private class FixLocation implements LocationRepository {
        @Override
        public Observable<LocationState> locationUpdates() {
            return Observable.empty();
        }

        @Override
        public Observable<Location> highFrequencyLocationUpdates() {
            return Observable.empty();
        }

        @Override
        public rx.Observable<Location> currentLocation() {
            // just takes the location value when called; setUp assigns it before any request is
            // made.
            return rx.Observable.just(location);
        }

        @Override
        public Observable<Boolean> locationSettingEnableWithSolution() {
            return Observable.just(true);
        }
    }
}
