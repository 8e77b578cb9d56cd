/*
 * Tests MyBikeRepositoryImpl against a hand-written MyBikeApi that records the session token of
 * each getMyBikes call and answers from a queue of prepared Singles. A session without a token
 * must yield an empty list without any call. With a token, the State stream must report loading
 * and then the error, keep running, and load again on reload.
 */
package de.belsanex.busguide.mrr.mybike;

import static de.belsanex.busguide.mrr.MrrTestDoubles.IMMEDIATE;
import static de.belsanex.busguide.mrr.MrrTestDoubles.bike;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.mrr.MrrTestDoubles;
import de.belsanex.busguide.mrr.booking.OpenLockRequest;
import de.belsanex.busguide.mrr.booking.ParkingRequest;

import io.reactivex.Single;
import io.reactivex.subscribers.TestSubscriber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import retrofit2.Response;

public class MyBikeRepositoryImplTest {

    private final List<String> tokensSent = new ArrayList<>();
    /**
     * Consumed front first, one answer per getMyBikes call; a call beyond the prepared answers
     * throws IndexOutOfBoundsException.
     */
    private final List<Single<List<MyBike>>> answers = new ArrayList<>();

    private final MyBikeApi api = new MyBikeApi() {
        // This and the other unused endpoints throw AssertionError, so any use of them fails the
        // test.
        @Override public Single<List<MyBike>> getAllBookings(MyBikeRequest request) {
            throw new AssertionError("not the current rentals");
        }

        @Override public Single<List<MyBike>> getMyBikes(MyBikeRequest request) {
            tokensSent.add(request.token());
            return answers.remove(0);
        }

        @Override public Single<Response<String>> openLock(OpenLockRequest request) {
            throw new AssertionError();
        }

        @Override public Single<Response<String>> parkBike(ParkingRequest request) {
            throw new AssertionError();
        }
    };

    @Test
    public void withoutSessionTheListIsEmptyAndNothingIsAsked() {
        MyBikeRepositoryImpl repository = new MyBikeRepositoryImpl(api, new MrrTestDoubles.Session(null), IMMEDIATE);

        // Asserted right after subscribing, with no waiting, so this relies on IMMEDIATE
        // delivering synchronously.
        repository.myBikes().test().assertValue(Collections.emptyList()).assertComplete();
        assertTrue(tokensSent.isEmpty());
    }

    @Test
    public void stateStreamLoadsWithTheTokenKeepsErrorsInStateAndReloads() {
        MyBike rented = bike(77, "12345", false, false, null, null);
        answers.add(Single.error(new IOException("offline")));
        answers.add(Single.just(Collections.singletonList(rented)));
        MyBikeRepositoryImpl repository = new MyBikeRepositoryImpl(api, new MrrTestDoubles.Session("KEY"), IMMEDIATE);

        TestSubscriber<State<List<MyBike>>> states = repository.getMyBikes().test();
        repository.reload();

        // Four states: loading, the error from the first answer, loading again after reload, then
        // the data. Not terminated means the IOException ended up inside a State instead of ending
        // the stream.
        states.assertNotTerminated().assertValueCount(4);
        assertTrue(states.values().get(0).isLoading());
        assertTrue(states.values().get(1).isError());
        assertTrue(states.values().get(2).isLoading());
        assertEquals(Collections.singletonList(rented), states.values().get(3).data().get());
        assertEquals(2, tokensSent.size());
        // The second request, made by reload, also carries the session's token.
        assertEquals("KEY", tokensSent.get(1));
    }
}
