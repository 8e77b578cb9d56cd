/*
 * Checks how the repository pairs scanned buses with the server's route matches. It sends one
 * request carrying the config's bundle identifier and app version, then emits one pair per station
 * of the matched leg for each matching bus. The API fake records each request and hands out queued
 * answers in order, and the scan fake returns a copy of the bus list. Trampoline schedulers keep
 * every stream on the calling thread, so results can be read at once. The second test expects a
 * successful answer to be reused, while an error or clearCache() leads to a fresh request.
 */
package de.belsanex.busguide.navigation.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.support.v4.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busaccess.api.scanner.beans.BusWatch;
import de.belsanex.busguide.busaccess.BusRepository;
import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.domain.ConfigRepository;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.Station;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchRouteRepositoryImplTest {

    // the answer of bluetooth/matchRoute as the server sends it
    private static final String MATCHES = "[{\"efaShortName\":\"SB20\",\"efaId\":\"de:2\",\"ibislineText\":\"E SB20\","
            + "\"ibisDestinationText\":\"Bochum Hbf\",\"ibisNextStopText\":\"Markt\"}]";

    /**
     * Each test fills this list before calling findMatch, and the scan fake copies it on every
     * scan.
     */
    private final List<Bus> buses = new ArrayList<>();
    private final List<MatchRouteRequest> requests = new ArrayList<>();
    private final List<Single<List<StationMatch>>> answers = new ArrayList<>();

    /**
     * Each call takes the oldest queued answer, so a test must queue one answer per expected
     * request; on an empty queue remove(0) throws.
     */
    private final MatchRouteApi api = request -> {
        requests.add(request);
        return answers.remove(0);
    };

    private final MatchRouteRepositoryImpl repository = new MatchRouteRepositoryImpl(api, new ScanOnly(), new Config(),
            new SchedulerProvider() {
                @Override
                public <T> SchedulerTransformer<T> applySchedulers() {
                    return new SimpleSchedulerTransformer<>(Schedulers.trampoline(), Schedulers.trampoline());
                }
            });

    /**
     * Parses MATCHES with Gson into a single match for line SB20 at station de:2.
     */
    private static List<StationMatch> matches() {
        return new Gson().fromJson(MATCHES, new TypeToken<List<StationMatch>>() { }.getType());
    }

    private static Bus bus(String line, String destination, boolean nextStopSupported, String nextStop) {
        Bus bus = new Bus();
        bus.setShortLineNumber(line);
        bus.setDestination(destination);
        bus.setNextStopSupported(nextStopSupported);
        bus.setNextStop(nextStop);
        return bus;
    }

    private static Station station(String id) {
        Station station = new Station();
        station.setId(id);
        station.setName(id);
        return station;
    }

    /**
     * Builds two legs: SB20 over de:1 and de:2, and U35 over de:3. Only SB20 appears in the server
     * answer.
     */
    private static Route route() {
        PartialRoute sb20 = new PartialRoute();
        sb20.setShortName("SB20");
        sb20.setStations(new ArrayList<>(Arrays.asList(station("de:1"), station("de:2"))));
        PartialRoute u35 = new PartialRoute();
        u35.setShortName("U35");
        u35.setStations(new ArrayList<>(Arrays.asList(station("de:3"))));
        Route route = new Route();
        route.setPartialRoutes(new ArrayList<>(Arrays.asList(sb20, u35)));
        return route;
    }

    @Test
    public void aBusMatchesByTheEndOfLineDestinationAndNextStop() {
        // All four buses head for "Hbf"; they differ only in line and in the next stop they
        // report.
        Bus matching = bus("SB20", "Hbf", false, null);
        buses.add(matching);
        buses.add(bus("U35", "Hbf", false, null));
        buses.add(bus("SB20", "Hbf", true, "Rathaus"));   // shows another next stop
        buses.add(bus("SB20", "Hbf", true, "Markt"));
        answers.add(Single.just(matches()));
        Route route = route();

        // Two buses are expected to match: the one without next-stop support and the one whose
        // next stop is Markt. Two buses times the two SB20 stations give the four results.
        List<Pair<Pair<Station, Boolean>, Pair<StationMatch, Bus>>> found = repository.findMatch(route).toList().blockingGet();

        assertEquals(1, requests.size());
        assertEquals("app.id", requests.get(0).getBundleIdentifier());
        assertEquals("1.0", requests.get(0).getAppVersion());
        // every station of the matched line, flagged where it is the matched stop
        assertEquals(4, found.size());
        assertEquals("de:1", found.get(0).first.first.getId());
        assertEquals(false, found.get(0).first.second);
        assertEquals("de:2", found.get(1).first.first.getId());
        // de:2 is flagged true because it equals the efaId of the match.
        assertEquals(true, found.get(1).first.second);
        assertSame(matching, found.get(0).second.second);
        // Each pair also carries the match itself, shared across all four results.
        assertEquals("de:2", found.get(0).second.first.getEfaId());
        assertEquals("Markt", found.get(3).second.second.getNextStop());
    }

    @Test
    public void theAnswerIsKeptUntilAnErrorOrClearCache() {
        // One bus and two SB20 stations give two results per successful call.
        buses.add(bus("SB20", "Hbf", false, null));
        answers.add(Single.error(new IOException("offline")));
        answers.add(Single.just(matches()));
        answers.add(Single.just(matches()));
        Route route = route();

        // The first queued answer fails; the error reaches the subscriber and nothing is kept.
        repository.findMatch(route).test().assertError(IOException.class);
        assertEquals(2, repository.findMatch(route).toList().blockingGet().size());
        assertEquals(2, repository.findMatch(route).toList().blockingGet().size());
        // Three calls but only two requests: the third call is answered from the kept result.
        assertEquals(2, requests.size());

        repository.clearCache();
        repository.findMatch(route).toList().blockingGet();
        // clearCache() drops the kept answer, so the next call consumes the third queued answer.
        assertEquals(3, requests.size());
    }

    /**
     * Only scan() is used here; the send and watch methods throw, so any unexpected call fails the
     * test.
     */
    private class ScanOnly implements BusRepository {
        @Override
        public Flowable<List<Bus>> scan() {
            return Flowable.just(new ArrayList<>(buses));
        }

        @Override
        public Flowable<State<Bus>> sendDoorSignalRequest(Bus bus) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Flowable<State<Bus>> sendServiceRequest(Bus bus) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Flowable<State<Bus>> sendStopRequest(Bus bus) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Maybe<Pair<BusWatch, Bus>> watchBus(BusWatch watch) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void stopWatch() {
        }
    }

    /**
     * Supplies the bundle identifier and app version that the first test expects in the request.
     */
    private static class Config implements ConfigRepository {
        @Override
        public boolean alreadySet() {
            return true;
        }

        @Override
        public void useEvagVersion(boolean set) {
        }

        @Override
        public String bundleIdentifier() {
            return "app.id";
        }

        @Override
        public String tenant() {
            return "tenant";
        }

        @Override
        public String appVersion() {
            return "1.0";
        }
    }
}
