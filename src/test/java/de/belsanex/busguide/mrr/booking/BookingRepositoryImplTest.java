/*
 * Tests BookingRepositoryImpl with hand-written doubles. The APIs record each request body as JSON
 * in sent and answer from the fields booked, current, history and returned. These fields are read
 * only when a call is made, so a test sets them just before the call that reads them. A session
 * with "KEY" and IMMEDIATE make everything run within test(). bookBike or setMyBike sets the held
 * rental, which openLock, parkBike, returnBike and returnedBike then address.
 */
package de.belsanex.busguide.mrr.booking;

import static de.belsanex.busguide.mrr.MrrTestDoubles.IMMEDIATE;
import static de.belsanex.busguide.mrr.MrrTestDoubles.bike;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.Moshi;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.mrr.MrrTestDoubles;
import de.belsanex.busguide.mrr.mybike.MyBike;
import de.belsanex.busguide.mrr.mybike.MyBikeApi;
import de.belsanex.busguide.mrr.mybike.MyBikeRepository;
import de.belsanex.busguide.mrr.mybike.MyBikeRequest;
import de.belsanex.busguide.mrr.returnbike.ReturnRequest;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.subscribers.TestSubscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

import retrofit2.Response;

public class BookingRepositoryImplTest {

    /**
     * A plain Moshi instance serializes the request bodies, as in MrrRequestJsonTest.
     */
    private final Moshi moshi = new Moshi.Builder().build();
    private final List<String> sent = new ArrayList<>();

    /**
     * Rental 77, bike 12345, electric lock, not on a break; this is the booking answer.
     */
    private MyBike booked = bike(77, "12345", true, false, null, null);
    private List<MyBike> current = Collections.emptyList();
    /**
     * Read by getAllBookings, which the returned-bike check uses.
     */
    private List<MyBike> history = Collections.emptyList();
    /**
     * Null until a test sets it; returnBike answers with whatever it holds at call time.
     */
    private MyBike returned;

    private final BookingApi api = new BookingApi() {
        @Override public Single<Response<MyBike>> bookBike(BookingRequest request) {
            sent.add(BookingRequest.jsonAdapter(moshi).toJson(request));
            return Single.just(Response.success(booked));
        }

        @Override public Single<Response<MyBike>> returnBike(ReturnRequest request) {
            sent.add(ReturnRequest.jsonAdapter(moshi).toJson(request));
            return Single.just(Response.success(returned));
        }
    };

    private final MyBikeApi myBikeApi = new MyBikeApi() {
        @Override public Single<List<MyBike>> getAllBookings(MyBikeRequest request) {
            return Single.just(history);
        }

        @Override public Single<List<MyBike>> getMyBikes(MyBikeRequest request) {
            return Single.just(current);
        }

        @Override public Single<Response<String>> openLock(OpenLockRequest request) {
            sent.add(OpenLockRequest.jsonAdapter(moshi).toJson(request));
            return Single.just(Response.success("ok"));
        }

        @Override public Single<Response<String>> parkBike(ParkingRequest request) {
            sent.add(ParkingRequest.jsonAdapter(moshi).toJson(request));
            return Single.just(Response.success("ok"));
        }
    };

    /**
     * Answers with current at call time, and reload does nothing.
     */
    private final MyBikeRepository myBikeRepository = new MyBikeRepository() {
        @Override public Flowable<List<MyBike>> myBikes() {
            return Flowable.just(current);
        }

        @Override public Flowable<State<List<MyBike>>> getMyBikes() {
            return Flowable.just(State.idle(current));
        }

        @Override public void reload() {
        }
    };

    /**
     * Built at field initialisation; the doubles read the mutable fields only when called, so
     * later assignments still take effect.
     */
    private final BookingRepositoryImpl repository = new BookingRepositoryImpl(api, myBikeApi,
            new MrrTestDoubles.Session("KEY"), myBikeRepository, IMMEDIATE);

    @Test
    public void bookingHoldsTheBookedBikeAndRefreshesOnlyThatRental() {
        // the list after booking has the booked rental (now on a break) and another one of the user
        current = Arrays.asList(bike(12, "99999", false, false, null, null), bike(77, "12345", true, true, null, null));

        TestSubscriber<State<MyBike>> states = repository.bookBike("12345").test();

        // The first state is loading, and the second carries the booked bike.
        assertTrue(states.values().get(0).isLoading());
        assertEquals(booked, states.values().get(1).data().get());
        // The booking body holds the session key and the bike number.
        assertEquals("{\"loginkey\":\"KEY\",\"bikeNumber\":\"12345\"}", sent.get(0));
        // the held bike is the refreshed copy of rental 77, not rental 12
        MyBike held = repository.myBike().blockingFirst().get();
        assertEquals(Integer.valueOf(77), held.id());
        // isParking is true although the booking answer had onBreak false, which shows the held
        // bike came from current.
        assertTrue(repository.isParking());
        assertTrue(repository.isElectricLock());
    }

    @Test
    public void lockActionsAndReturnAddressTheHeldRental() {
        // Sets the held rental without booking.
        repository.setMyBike(booked);

        // The second state of openLock carries Unit once the server answers "ok".
        assertTrue(repository.openLock().test().values().get(1).data().get() == Unit.INSTANCE);
        repository.parkBike().test();
        // Set before returnBike, with a price of 250.
        returned = bike(77, "12345", true, false, "2019-03-01T14:35:30+0100", 250);
        TestSubscriber<MyBike> returnedBike = repository.returnedBike().test();
        // Nothing is reported while the held rental has not ended.
        returnedBike.assertNoValues();
        // The history copy has price 300, not the 250 of the return answer, so the assertion below
        // shows which copy is reported.
        history = Collections.singletonList(bike(77, "12345", true, false, "2019-03-01T14:35:30+0100", 300));
        repository.returnBike("4711").test();

        // Open lock, park and return all address rental 77 and bike 12345, in call order.
        assertEquals(Arrays.asList(
                "{\"loginkey\":\"KEY\",\"rentalNumber\":77,\"bikeNumber\":\"12345\"}",
                "{\"loginkey\":\"KEY\",\"rentalNumber\":77}",
                "{\"loginkey\":\"KEY\",\"placeID\":\"4711\",\"bikeNumber\":\"12345\"}"), sent);
        // once the held rental has ended, the booking list's copy (with the final price) is reported
        assertEquals(300.0, returnedBike.values().get(0).price(), 0.0);
        // clear drops the held rental, so myBike emits nothing.
        repository.clear();
        assertFalse(repository.myBike().test().values().size() > 0);
    }
}
