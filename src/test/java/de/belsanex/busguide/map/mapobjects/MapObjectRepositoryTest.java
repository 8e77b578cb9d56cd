/*
 * Tests the map-object data layer: reading the mapobjects wire format with a Moshi whose factory
 * hands each model class to its own jsonAdapter, the repository that turns a stream of map bounds
 * into requests and State emissions, and the availability repository that fills in attached
 * stations. The APIs are lambdas that log their arguments and answer from queued Singles, the
 * filter is a stub with a fixed query, and both schedulers are trampoline, so each stream finishes
 * within blockingGet and every emission is collected.
 */
package de.belsanex.busguide.map.mapobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.models.GeoBound;
import de.belsanex.busguide.core.models.GeoLocation;
import de.belsanex.busguide.core.models.GeoUtils;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.map.availability.AvailabilityApi;
import de.belsanex.busguide.map.availability.AvailabilityRepositoryImpl;
import de.belsanex.busguide.map.availability.AvailabilityResponse;
import de.belsanex.busguide.map.vehiclefilter.MapFilter;
import de.belsanex.busguide.map.vehiclefilter.MapFilterRepository;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import solid.collections.Pair;

@RunWith(RobolectricTestRunner.class)
public class MapObjectRepositoryTest {

    /**
     * Trampoline on both sides keeps all work on the test thread, so toList().blockingGet() sees
     * every state in order.
     */
    private static final SchedulerProvider SYNC = new SchedulerProvider() {
        @Override
        public <T> SchedulerTransformer<T> applySchedulers() {
            return new SimpleSchedulerTransformer<>(Schedulers.trampoline(), Schedulers.trampoline());
        }
    };

    /** The wire format of GET mapobjects, trimmed to what the app reads. */
    private static final String JSON = "[{\"type\":\"mobilstation\",\"id\":\"m1\",\"name\":\"Mobilstation Markt\","
            + "\"latitude\":51.47,\"longitude\":7.18,\"distance\":120,\"imageName\":\"mobil.png\",\"unknown\":{\"a\":[1]},"
            + "\"links\":[{\"text\":\"Website\",\"url\":\"https://example.org\"}],"
            + "\"htmls\":[{\"text\":\"Tarife\",\"html\":\"<p>1 Euro</p>\"}],"
            + "\"attachedStations\":[{\"type\":\"stadtmobil\",\"id\":\"c1\",\"additionalInfoUrl\":\"https://files.example/c1\"},"
            + "{\"type\":\"metropolradruhr\",\"id\":\"b1\",\"available\":null}]},"
            + "{\"type\":\"gheLocation\",\"id\":\"g1\",\"accessible\":true,\"gheLocation\":{\"name\":\"Halle\",\"ort\":\"Essen\","
            + "\"events\":[{\"name\":\"Konzert\",\"kurzbeschreibung\":\"Live\",\"link\":\"https://example.org/k\"}]}}]";

    private static Moshi moshi() {
        return new Moshi.Builder()
                .add((type, annotations, moshi) -> {
                    if (type.equals(MapObject.class)) return MapObject.jsonAdapter(moshi);
                    if (type.equals(MapObjectLink.class)) return MapObjectLink.jsonAdapter(moshi);
                    if (type.equals(MapObjectHtml.class)) return MapObjectHtml.jsonAdapter(moshi);
                    if (type.equals(GheLocation.class)) return GheLocation.jsonAdapter(moshi);
                    if (type.equals(GheEvent.class)) return GheEvent.jsonAdapter(moshi);
                    if (type.equals(AvailabilityResponse.class)) return AvailabilityResponse.jsonAdapter(moshi);
                    return null;
                })
                .build();
    }

    private static List<MapObject> parse() throws Exception {
        // The parameterized List type makes Moshi's list adapter hand each element to the
        // MapObject adapter.
        JsonAdapter<List<MapObject>> adapter = moshi().adapter(Types.newParameterizedType(List.class, MapObject.class));
        return adapter.fromJson(JSON);
    }

    private static MapFilterRepository filter(String query) {
        // getQuery answers with the given service list; the other members answer with empty
        // streams, a never-ending Single, nothing, or false.
        return new MapFilterRepository() {
            @Override public Observable<List<MapFilter>> getMapFilters() { return Observable.empty(); }
            @Override public Single<List<MapFilter>> setFilterChanged(String mapFilterKey) { return Single.never(); }
            @Override public Single<String> getQuery() { return Single.just(query); }
            @Override public Observable<Boolean> filterChanged() { return Observable.empty(); }
            @Override public void filterChanged(boolean changed) { }
            @Override public boolean isFilterActive() { return false; }
        };
    }

    @Test
    public void readsTheWireFormatWithNestedStationsAndEvents() throws Exception {
        List<MapObject> objects = parse();

        MapObject station = objects.get(0);
        assertEquals("mobilstation", station.type());
        assertEquals(51.47, station.latitude(), 0);
        assertEquals(120, station.distance());
        // A field absent from the JSON reads as null, not as false.
        assertNull(station.accessible());
        assertEquals("https://example.org", station.links().get(0).url());
        assertNull(station.links().get(0).deepLinkUrl());
        assertEquals("<p>1 Euro</p>", station.htmls().get(0).html());
        assertEquals("https://files.example/c1", station.attachedStations().get(0).additionalInfoUrl());
        assertNull(station.attachedStations().get(1).available());

        MapObject location = objects.get(1);
        assertTrue(location.accessible());
        assertNull(location.gheLocation().strasse());
        assertEquals("Essen", location.gheLocation().ort());
        assertNull(location.gheLocation().events().get(0).startDate());
        assertEquals("https://example.org/k", location.gheLocation().events().get(0).link());

        // Written and read again it stays the same object.
        JsonAdapter<MapObject> adapter = moshi().adapter(MapObject.class);
        // A write then read round trip must give an equal object, so every field read is also
        // written.
        assertEquals(station, adapter.fromJson(adapter.toJson(station)));
    }

    @Test
    public void requestsAroundTheBoundsCentreWithTheFilterAndListsNewObjects() throws Exception {
        List<MapObject> objects = parse();
        List<String> requests = new ArrayList<>();
        List<Single<List<MapObject>>> answers = new ArrayList<>();
        answers.add(Single.just(objects));
        answers.add(Single.error(new IllegalStateException("offline")));
        // Logs each call as latitude, longitude, distance and services joined by commas, then
        // answers with the next queued Single.
        MapObjectApi api = (latitude, longitude, distance, services) -> {
            requests.add(latitude + "," + longitude + "," + distance + "," + services);
            return answers.remove(0);
        };
        MapObjectRepository repository = new MapObjectRepository(api, filter("stop,tier"), SYNC);

        GeoBound bound = GeoBound.create(GeoLocation.create(51.5, 7.2), GeoLocation.create(51.4, 7.0));
        List<State<Pair<List<MapObject>, List<MapObject>>>> states = repository
                .getMapObjects(Observable.just(bound, bound))
                .toList().blockingGet();

        GeoLocation centre = GeoUtils.getCenterForBound(bound);
        // The expected request is built with the same GeoUtils helpers; the centre of latitudes
        // 51.5 and 51.4 is 51.45, checked on the next line.
        assertEquals(centre.latitude() + "," + centre.longitude() + "," + GeoUtils.getRadiusForBound(bound) + ",stop,tier",
                requests.get(0));
        assertEquals(51.45, centre.latitude(), 1e-9);
        assertEquals(2, requests.size());

        // The last answer of the first request lists every object as new and none as removed.
        State<Pair<List<MapObject>, List<MapObject>>> loaded = null;
        for (State<Pair<List<MapObject>, List<MapObject>>> state : states) {
            // The last idle state is kept, since loading states of the same request come before
            // it.
            if (state.isIdle()) loaded = state;
        }
        assertEquals(objects, loaded.data().get().first);
        assertTrue(loaded.data().get().second.isEmpty());

        // The failed second request ends in an error that still carries the objects shown before.
        State<Pair<List<MapObject>, List<MapObject>>> last = states.get(states.size() - 1);
        // The final state is the error of the second request, and it still holds the objects of
        // the first.
        assertTrue(last.isError());
        assertEquals("offline", last.error().get().getMessage());
        assertEquals(objects, last.data().get().first);
    }

    @Test
    public void attachedStationsGetTheirAvailabilityOneByOne() throws Exception {
        MapObject station = parse().get(0);
        List<String> asked = new ArrayList<>();
        AvailabilityResponse three = moshi().adapter(AvailabilityResponse.class).fromJson("{\"availability\":3}");
        // Logs each lookup URL and answers every lookup with an availability of 3.
        AvailabilityApi api = url -> {
            asked.add(url);
            return Single.just(three);
        };
        AvailabilityRepositoryImpl repository = new AvailabilityRepositoryImpl(api, SYNC);

        // toList collects every list the stream emits until it completes.
        List<List<MapObject>> lists = repository.getAttachedStations(station).toList().blockingGet();

        // First the stations as they are, then with the looked-up availability; a station
        // without a lookup URL is kept unchanged and costs no request.
        assertEquals(2, lists.size());
        assertNull(lists.get(0).get(0).available());
        assertEquals(Integer.valueOf(3), lists.get(1).get(0).available());
        assertNull(lists.get(1).get(1).available());
        // Only the car-sharing station carries an additionalInfoUrl, so exactly one lookup is
        // made, with that URL.
        assertEquals(1, asked.size());
        assertEquals("https://files.example/c1", asked.get(0));

        // The event location has no attached stations, so its stream completes without emitting
        // anything.
        assertFalse(repository.getAttachedStations(parse().get(1)).blockingIterable().iterator().hasNext());
    }
}
