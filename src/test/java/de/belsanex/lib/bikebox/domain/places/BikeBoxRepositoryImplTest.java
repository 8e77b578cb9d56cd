/*
 * Tests the bike box repository's place loading, PIN renewal and place selection on RxJava 1. The
 * OAuth fake issues a new token T1, T2 and so on for each request. The BikeBoxApi fake logs each
 * call with its authorization to calls, fails getPlaces while placesDown is set, and refuses a PIN
 * for order 0. The location and ticket collaborators are proxies from fake() that log "name
 * [args]" to the same calls list and answer null. Assertions on calls therefore cover the API and
 * those collaborators together. The immediate transformer keeps every stream on the calling
 * thread.
 */
package de.belsanex.lib.bikebox.domain.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.location.data.LocationRepository;
import app.schedulers.SchedulerTransformer;

import de.belsanex.lib.bikebox.domain.oauth.OAuthApi;
import de.belsanex.lib.bikebox.domain.oauth.OAuthRepository;
import de.belsanex.lib.bikebox.domain.oauth.Token;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.repositories.TicketOptionsState;
import de.belsanex.lib.newticket.domain.repositories.TicketRepository;
import de.belsanex.lib.newticket.domain.repositories.TicketRepository2;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * Robolectric because RxJava 1 probes the Android platform when its classes load.
 */
@RunWith(RobolectricTestRunner.class)
public class BikeBoxRepositoryImplTest {

    /**
     * One log shared by the API fake and all proxies, so entries from both can be checked in a
     * single list.
     */
    private final List<String> calls = new ArrayList<>();
    private int tokens;
    private boolean placesDown;

    /**
     * tokens is incremented before use, so the first token is T1. Each further token request shows
     * up as the next number.
     */
    private final OAuthApi oAuthApi = (grantType, clientId, clientSecret) -> {
        tokens++;
        return Observable.just(new Token("T" + tokens, "bearer", 3600L));
    };

    private final BikeBoxPlace place = new BikeBoxPlace("11", "Radstation Hbf", 51.47, 7.22,
            new BikeParkingFacility("BOX", Collections.singletonList(new BikeBox("b1", "7", true,
                    new BikeBoxType(Arrays.asList(new BookPeriod("p1", BookingPeriodType.MONTH)))))));

    private final BikeBoxApi api = new BikeBoxApi() {
        @Override public Observable<List<BikeBoxPlace>> getPlaces(String authorization) {
            calls.add("places " + authorization);
            // placesDown is read on each call, so changing it between reloads changes the next
            // answer.
            return placesDown ? Observable.error(new IOException("down")) : Observable.just(Collections.singletonList(place));
        }

        @Override public Observable<BikeBoxPlace> getPlace(String authorization, String placeId) {
            throw new AssertionError();
        }

        @Override public Observable<BikeBox> getBox(String authorization, String boxId) {
            throw new AssertionError();
        }

        @Override public Observable<NewPinResponse> requestNewPin(String authorization, int orderId) {
            calls.add("pin " + authorization + " " + orderId);
            // Order 0 is refused with an IOException. Any other order gets pin "4711" with
            // checksum "c0ffee".
            return orderId == 0 ? Observable.error(new IOException("refused")) : Observable.just(new NewPinResponse("4711", "c0ffee"));
        }
    };

    /**
     * Returns each upstream unchanged, so no scheduler hop happens and results are ready when
     * subscribe returns.
     */
    private final SchedulerTransformer immediate = new SchedulerTransformer() {
        @Override public <T> Observable.Transformer<T, T> applySchedulers() {
            return upstream -> upstream;
        }
    };

    private BikeBoxRepositoryImpl repository() {
        return new BikeBoxRepositoryImpl(api, new OAuthRepository(oAuthApi, "app", "secret"),
                fake(LocationRepository.class), fake(TicketOptionsState.class), fake(TicketRepository2.class),
                fake(TicketRepository.class), immediate);
    }

    @Test
    public void placesLoadWithTheHeldTokenAndReloadAfterAnError() {
        placesDown = true;
        BikeBoxRepositoryImpl repository = repository();
        TestSubscriber<State<List<BikeBoxPlace>>> states = new TestSubscriber<>();
        repository.getData().subscribe(states);
        // The first load fails while placesDown is set, and the failure is expected as an error
        // State.
        assertTrue(states.getOnNextEvents().get(0).isError());

        placesDown = false;
        // This reload reuses the held token T1. After resetToken, the next reload must request T2,
        // giving the expected log T1, T1, T2 with a "Bearer " prefix.
        repository.reload();
        repository.resetToken();
        repository.reload();

        List<State<List<BikeBoxPlace>>> seen = states.getOnNextEvents();
        // Indexes 1 and 2 come from the first reload: loading, then the single place.
        assertTrue(seen.get(1).isLoading());
        assertEquals(Collections.singletonList(place), seen.get(2).data().get());
        assertEquals(Arrays.asList("places Bearer T1", "places Bearer T1", "places Bearer T2"), calls);
        // The fixture's facility type is "BOX", and isTypeBox is expected to accept it.
        assertTrue(BikeBoxApiKt.isTypeBox(place));
    }

    @Test
    public void newPinIsStoredWithTheTicketAndErrorsStayInState() {
        BikeBoxRepositoryImpl repository = repository();

        TestSubscriber<State<NewPinResponse>> pin = new TestSubscriber<>();
        repository.requestNewPin(42).subscribe(pin);
        assertTrue(pin.getOnNextEvents().get(0).isLoading());
        assertEquals("4711", pin.getOnNextEvents().get(1).data().get().getPin());
        // The new pin and checksum must be handed to one of the ticket proxies along with the
        // order id 42.
        assertTrue(calls.contains("updatePinAndChecksum [42, 4711, c0ffee]"));

        TestSubscriber<State<NewPinResponse>> refused = new TestSubscriber<>();
        repository.requestNewPin(0).subscribe(refused);
        // A refused PIN becomes an error state at index 1. assertNoErrors checks that onError is
        // never called.
        assertTrue(refused.getOnNextEvents().get(1).isError());
        refused.assertNoErrors();
    }

    @Test
    public void selectingAPlaceDropsTheEarlierBoxPeriodAndTermsAnswer() {
        BikeBoxRepositoryImpl repository = repository();
        // Set before select so the test can see select clear it.
        repository.checkTerm(true);

        repository.select(place);

        assertEquals(place, repository.selectedPlace().get());
        assertFalse(repository.checkTerm().isPresent());
        // select clears the earlier box and booking period by passing null to the proxies.
        assertTrue(calls.contains("setBikeBox [null]"));
        assertTrue(calls.contains("setBookPeriod [null]"));
    }

    /**
     * Records calls as "name [args]" and answers null (no other member is used here).
     */
    private <T> T fake(Class<T> type) {
        // Arrays.toString turns null args into "null". Returning null from a method declared to
        // return a primitive would throw NullPointerException, so this fake only serves methods
        // with object or void returns.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName() + " " + Arrays.toString(args));
            return null;
        }));
    }
}
