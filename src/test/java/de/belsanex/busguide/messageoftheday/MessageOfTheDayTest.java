/*
 * Unit tests for the message-of-the-day flow, using fakes in place of the network.
 * MessageOfTheDayTrigger is driven through activity start and stop callbacks, and the test counts
 * how often it asks a fake repository to load. MessageOfTheDayRepositoryImpl is given a lambda API
 * that records each query map and returns queued answers, with the SYNC provider keeping every
 * load on the test thread.
 */
package de.belsanex.busguide.messageoftheday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.belsanex.busguide.core.domain.PreferencesRepositoryImpl;
import de.belsanex.busguide.core.rx.SchedulerProvider;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.TestSubscriber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import solid.optional.Optional;

@RunWith(RobolectricTestRunner.class)
public class MessageOfTheDayTest {

    private static final SchedulerProvider SYNC = new SchedulerProvider() {
        @Override
        public <T> SchedulerTransformer<T> applySchedulers() {
            return new SimpleSchedulerTransformer<>(Schedulers.trampoline(), Schedulers.trampoline());
        }
    };

    @Test
    public void theMessageIsAskedForWhenTheAppComesToTheForegroundNotOnEveryScreen() {
        // A one-element array lets the anonymous repository increase a count that the test can
        // then read.
        int[] loads = {0};
        MessageOfTheDayTrigger trigger = new MessageOfTheDayTrigger(new MessageOfTheDayRepository() {
            @Override public Flowable<Optional<MessageOfTheDay>> state() { return Flowable.empty(); }
            @Override public void loadIfNeeded() { loads[0]++; }
        });

        trigger.onActivityStarted(null);
        // A second screen starts before the first one stops.
        trigger.onActivityStarted(null);
        trigger.onActivityStopped(null);
        // Start, start, stop leaves one screen still started. Only the first start, when no screen
        // was open, triggered a load, so the count is 1.
        assertEquals(1, loads[0]);

        // The app goes to the background and comes back.
        trigger.onActivityStopped(null);
        trigger.onActivityStarted(null);
        // The second stop leaves no screen started, so the next start counts as returning to the
        // foreground and loads again.
        assertEquals(2, loads[0]);
    }

    @Test
    public void eachFetchSendsTheTimeOfThePreviousOneAndAFailureShowsNothing() {
        List<Map<String, String>> queries = new ArrayList<>();
        List<Flowable<MessageOfTheDay>> answers = new ArrayList<>();
        answers.add(Flowable.just(new AutoValue_MessageOfTheDay("https://example.org/motd")));
        answers.add(Flowable.error(new IOException("offline")));
        // Each call records its parameters and takes the next queued answer: first a message, then
        // an IOException.
        MessageOfTheDayApi api = params -> {
            queries.add(params);
            return answers.remove(0);
        };
        MessageOfTheDayRepositoryImpl repository = new MessageOfTheDayRepositoryImpl(api,
                new PreferencesRepositoryImpl(RuntimeEnvironment.getApplication()), SYNC);
        TestSubscriber<Optional<MessageOfTheDay>> state = repository.state().test();

        repository.loadIfNeeded();
        // The first fetch sends no parameters, because no earlier fetch time is stored.
        assertTrue(queries.get(0).isEmpty());
        assertEquals("https://example.org/motd", state.values().get(0).get().url());

        repository.loadIfNeeded();
        // The second fetch sends the first fetch's time as yyyy-MM-ddTHH:mm:ss with a four-digit
        // zone offset. Its failure is emitted as an empty Optional, not as an error.
        assertTrue(queries.get(1).get("lastUpdated").matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d[+-]\\d{4}"));
        assertFalse(state.values().get(1).isPresent());
        state.assertNoErrors();
    }

    @Test
    public void aFailedFetchIsAskedForAgainFromTheSameTime() {
        List<Map<String, String>> queries = new ArrayList<>();
        // This API fails on every call.
        MessageOfTheDayRepositoryImpl repository = new MessageOfTheDayRepositoryImpl(params -> {
            queries.add(params);
            return Flowable.error(new IOException("offline"));
        }, new PreferencesRepositoryImpl(RuntimeEnvironment.getApplication()), SYNC);
        repository.state().test();

        repository.loadIfNeeded();
        repository.loadIfNeeded();
        // The second query is also empty: a failed fetch stores no time, so the next fetch asks
        // again from the same point.
        assertTrue(queries.get(1).isEmpty());
    }
}
