/*
 * Tests that the repository turns location updates into states holding rental bike stations. A
 * loading state comes first. A fix then yields the stations the API returns for its coordinates,
 * sorted by distance and paired with that location state. A disabled location yields an empty list
 * without any API call. Locations come from a subject the test pushes into, and with IMMEDIATE
 * passed as the scheduler argument, the test expects all states to arrive before its assertions.
 */
package de.belsanex.busguide.rentalbikes;

import static de.belsanex.busguide.mrr.MrrTestDoubles.IMMEDIATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import app.location.data.LocationRepository;
import app.location.state.LocationState;

import com.squareup.moshi.Moshi;

import de.belsanex.busguide.core.baseclasses.State;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subscribers.TestSubscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import solid.collections.Pair;

@RunWith(RobolectricTestRunner.class)
public class RentalBikeRepositoryImplTest {

    /**
     * A PublishSubject only reaches current subscribers, so getData() is subscribed before any
     * location is pushed.
     */
    private final PublishSubject<LocationState> locations = PublishSubject.create();
    private final List<double[]> asked = new ArrayList<>();

    /**
     * Only locationUpdates() may be used; the other methods fail the test if called.
     */
    private final LocationRepository locationRepository = new LocationRepository() {
        @Override public Observable<LocationState> locationUpdates() {
            return locations;
        }

        @Override public Observable<Location> highFrequencyLocationUpdates() {
            throw new AssertionError();
        }

        @Override public rx.Observable<Location> currentLocation() {
            throw new AssertionError();
        }

        @Override public Observable<Boolean> locationSettingEnableWithSolution() {
            throw new AssertionError();
        }
    };

    /**
     * Records the coordinates of each call and returns three stations out of distance order: 300,
     * 120 and 800.
     */
    private final RentalBikeApi api = (latitude, longitude) -> {
        asked.add(new double[]{latitude, longitude});
        return Single.just(Arrays.asList(station("a", 300), station("b", 120), station("c", 800)));
    };

    @Test
    public void stationsNearTheFixComeNearestFirstAndNoFixGivesAnEmptyList() {
        TestSubscriber<State<Pair<List<RentalBike>, LocationState>>> states =
                new RentalBikeRepositoryImpl(api, locationRepository, IMMEDIATE).getData().test();

        Location fix = new Location("test");
        fix.setLatitude(51.48);
        fix.setLongitude(7.21);
        LocationState located = LocationState.idle(fix);
        locations.onNext(located);
        locations.onNext(LocationState.disabled());

        assertTrue(states.values().get(0).isLoading());
        Pair<List<RentalBike>, LocationState> near = states.values().get(1).data().get();
        assertEquals("b", near.first.get(0).id());
        assertEquals("a", near.first.get(1).id());
        // Sorted by ascending distance: b at 120, a at 300, c at 800.
        assertEquals("c", near.first.get(2).id());
        assertSame(located, near.second);
        assertEquals(51.48, asked.get(0)[0], 0.0);
        assertEquals(7.21, asked.get(0)[1], 0.0);

        Pair<List<RentalBike>, LocationState> noFix = states.values().get(2).data().get();
        assertTrue(noFix.first.isEmpty());
        assertTrue(noFix.second.isDisabled());
        // Still one call: the disabled state never reached the API.
        assertEquals(1, asked.size());
    }

    /**
     * Builds a station through its Moshi adapter from JSON, so the test data passes through the
     * same parsing as real data; an IOException fails the test.
     */
    private static RentalBike station(String id, int distance) {
        try {
            return RentalBike.jsonAdapter(new Moshi.Builder().build()).fromJson("{\"id\":\"" + id + "\",\"name\":\"Station " + id
                    + "\",\"latitude\":51.4,\"longitude\":7.2,\"distance\":" + distance + ",\"externalLink\":\"https://bikes.test/" + id + "\"}");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
