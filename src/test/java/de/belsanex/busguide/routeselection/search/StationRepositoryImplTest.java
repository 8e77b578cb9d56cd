/*
 * Runs StationRepositoryImpl against a StationApi written in the test, which records every search
 * map and always answers with the same three stations, and against a location repository that
 * never emits. Trampoline schedulers run each stream on the calling thread, so blockingGet and
 * blockingLast return once the work is done, and the assertions follow call order. One test goes
 * through search, used stations, favourites and deletion on the app's station database, which
 * @Before resets.
 */
package de.belsanex.busguide.routeselection.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import app.location.data.LocationRepository;
import app.location.state.LocationState;

import com.google.gson.Gson;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.routeselection.model.Station;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Station search and the user's own stations: short queries ask nothing, results come best match
 * first, the used stations are kept newest first without the current location, and a delete
 * removes a favourite or a used station depending on what the row is.
 */
@RunWith(RobolectricTestRunner.class)
public class StationRepositoryImplTest {

    /**
     * Every map handed to searchStations, in call order; an empty list proves that no query was
     * sent.
     */
    private final List<Map<String, String>> queries = new ArrayList<>();

    /**
     * Parses a JSON object with Gson, so id, type, name, coordinates and matchQuality are all
     * filled in one step.
     */
    private static Station station(String id, String name, int matchQuality) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"type\":\"stop\",\"name\":\"" + name
                + "\",\"latitude\":51.0,\"longitude\":7.0,\"matchQuality\":" + matchQuality + "}", Station.class);
    }

    private static List<String> names(List<Station> stations) {
        List<String> names = new ArrayList<>();
        for (Station station : stations) {
            names.add(station.getFullName());
        }
        return names;
    }

    /** The stations' database helper is one per process; each test starts with an empty one. */
    @Before
    public void emptyDatabase() throws Exception {
        Field instance = DatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the target passed is null; only the shared reference is cleared.
        instance.set(null, null);
    }

    @Test
    public void searchAndOwnStations() throws InterruptedException {
        StationApi api = new StationApi() {
            @Override
            public Single<List<Station>> getStations(double lat, double lon, int distance, boolean onlyKnown) {
                return Single.just(new ArrayList<>());
            }

            @Override
            public Single<List<Station>> searchStations(Map<String, String> map) {
                queries.add(map);
                // Answers in the order 40, 90, 60, so the order asserted below must come from the
                // repository sorting by quality, best first: Rathaus 90, Rathausplatz 60, Rathaus
                // Süd 40.
                return Single.just(Arrays.asList(station("1", "Rathaus Süd", 40), station("2", "Rathaus", 90), station("3", "Rathausplatz", 60)));
            }
        };
        SchedulerProvider schedulers = new SchedulerProvider() {
            @Override
            public <T> SchedulerTransformer<T> applySchedulers() {
                return new SimpleSchedulerTransformer<>(Schedulers.trampoline(), Schedulers.trampoline());
            }
        };
        StationRepositoryImpl repository = new StationRepositoryImpl(RuntimeEnvironment.getApplication(), api, new NoLocation(), schedulers);

        // "Ra" has two characters: the stream emits a loading state and then an empty list, and
        // the API is never called.
        List<State<List<Station>>> tooShort = repository.search("Ra", true, false).toList().blockingGet();
        assertTrue(tooShort.get(0).isLoading());
        assertTrue(tooShort.get(1).data().get().isEmpty());
        assertTrue(queries.isEmpty());

        // "Rat" reaches the API. With onlyStations false and onlyKnown true, the map carries
        // showStreets "true" and onlyKnown "true", and has no onlyStations key at all.
        List<Station> found = repository.search("Rat", false, true).blockingLast().data().get();
        assertEquals(Arrays.asList("Rathaus", "Rathausplatz", "Rathaus Süd"), names(found));
        assertEquals("Rat", queries.get(0).get("name"));
        assertEquals("true", queries.get(0).get("showStreets"));
        assertNull(queries.get(0).get("onlyStations"));
        assertEquals("true", queries.get(0).get("onlyKnown"));

        // used stations: newest first, the current location and nameless places are not kept
        repository.useStation(found.get(0));
        // Spaces the uses a few milliseconds apart so their order in time is unambiguous.
        Thread.sleep(5);
        repository.useStation(found.get(1));
        Thread.sleep(5);
        // Using Rathaus again moves it back to the front without a second entry, which gives
        // Rathaus, then Rathausplatz.
        repository.useStation(found.get(0));
        repository.useStation(Station.createFromCurrentLocation(RuntimeEnvironment.getApplication().getResources()));
        repository.useStation(new Station());
        assertEquals(Arrays.asList("Rathaus", "Rathausplatz"), names(repository.getUsedStations().blockingGet()));

        // a favourite keeps its name, can be renamed, and is shown by it
        repository.insertMyDestination(found.get(2), "Arbeit");
        Station favourite = repository.getMyDestinationStations().blockingGet().get(0);
        assertTrue(favourite.isMyDestination());
        repository.updateMyDestination(favourite, "Büro");
        assertEquals(Arrays.asList("Büro"), names(repository.getMyDestinationStations().blockingGet()));

        // deleting a used station leaves the favourites alone, deleting a favourite the used ones
        repository.deleteMyDestination(repository.getUsedStations().blockingGet().get(0));
        assertEquals(Arrays.asList("Rathausplatz"), names(repository.getUsedStations().blockingGet()));
        assertEquals(1, repository.getMyDestinationStations().blockingGet().size());
        repository.deleteMyDestination(repository.getMyDestinationStations().blockingGet().get(0));
        assertTrue(repository.getMyDestinationStations().blockingGet().isEmpty());
        assertEquals(1, repository.getUsedStations().blockingGet().size());
    }

    /**
     * Every location stream completes without emitting, and the settings check answers false.
     */
    private static class NoLocation implements LocationRepository {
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
            return rx.Observable.empty();
        }

        @Override
        public Observable<Boolean> locationSettingEnableWithSolution() {
            return Observable.just(false);
        }
    }
}
