/*
 * Tests AvailableBikeRepositoryImpl with a lambda API that records each request and answers with
 * one bike. IMMEDIATE makes every state arrive within test(), and both repositories in the test
 * share the same recording list.
 */
package de.belsanex.busguide.mrr.available;

import static de.belsanex.busguide.mrr.MrrTestDoubles.IMMEDIATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.mrr.MrrTestDoubles;

import io.reactivex.Single;
import io.reactivex.subscribers.TestSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AvailableBikeRepositoryImplTest {

    private final List<AvailableRequest> sent = new ArrayList<>();
    private final AvailableBikeApi api = request -> {
        // sent is shared by both repositories below, so its size counts the requests of both.
        sent.add(request);
        return Single.just(Collections.singletonList(new AutoValue_AvailableBike("12345", true, "ok", "Classic")));
    };

    @Test
    public void asksForTheStationWithoutItsPrefixAndOnlyWithASession() {
        TestSubscriber<State<List<AvailableBike>>> states =
                new AvailableBikeRepositoryImpl(api, new MrrTestDoubles.Session("KEY"), IMMEDIATE)
                        .getBikes("metropolradruhr:4711").test();
        // The "metropolradruhr:" prefix is stripped, and only "4711" is sent.
        assertEquals("4711", sent.get(0).id());
        assertEquals("KEY", sent.get(0).token());
        // Index 1, since the first state is loading.
        assertEquals("12345", states.values().get(1).data().get().get(0).number());

        // without a session nothing is asked and only loading is shown
        TestSubscriber<State<List<AvailableBike>>> loggedOut =
                new AvailableBikeRepositoryImpl(api, new MrrTestDoubles.Session(null), IMMEDIATE)
                        .getBikes("metropolradruhr:4711").test();
        // Session(null) never yields a token, so the loading state is the only state and the API
        // is not called again.
        loggedOut.assertValueCount(1);
        assertTrue(loggedOut.values().get(0).isLoading());
        assertEquals(1, sent.size());
    }
}
