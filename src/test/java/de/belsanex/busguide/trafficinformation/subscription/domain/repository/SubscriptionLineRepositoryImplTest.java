/*
 * Tests the repository that pairs each line of the line catalogue with a checked flag taken from
 * the selected subscription, and the weekday bitmask and JSON form of subscription rules. Two
 * hand-made fakes stand in for its collaborators. LineApi answers lines() with a fixed two-line
 * list or a preset error, and SelectedSubscription keeps the selected subscription in a
 * BehaviorProcessor so the test can read back what apply wrote. Every other interface method
 * throws, so a call to any of them fails the test. SYNC runs all work on the calling thread, so
 * each assertion can follow reload, toggle or apply directly.
 */
package de.belsanex.busguide.trafficinformation.subscription.domain.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.JsonAdapter;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.di.DomainModule;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.trafficinformation.subscription.domain.model.Device;
import de.belsanex.busguide.trafficinformation.subscription.domain.model.EnablePushRequest;
import de.belsanex.busguide.trafficinformation.subscription.domain.model.Subscription;
import de.belsanex.busguide.trafficinformation.subscription.domain.model.SubscriptionLine;
import de.belsanex.busguide.trafficinformation.subscription.domain.model.SubscriptionRule;
import de.belsanex.busguide.trafficinformation.subscription.domain.model.SubscriptionsResponse;
import de.belsanex.busguide.trafficinformation.subscription.domain.model.Weekday;
import de.belsanex.busguide.trafficinformation.subscription.domain.util.SubscriptionRuleExtKt;
import de.belsanex.busguide.trafficinformation.subscription.domain.util.WeekDayExtKt;
import de.belsanex.busguide.trafficinformation.subscription.domain.webservice.SubscriptionApi;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.TestSubscriber;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import org.junit.Test;

public class SubscriptionLineRepositoryImplTest {

    /**
     * Both schedulers are trampoline, which runs work on the calling thread. Without this the
     * emissions would arrive later and the assertions right after reload, toggle and apply would
     * see nothing.
     */
    private static final SchedulerProvider SYNC = new SchedulerProvider() {
        @Override
        public <T> SchedulerTransformer<T> applySchedulers() {
            return new SimpleSchedulerTransformer<>(Schedulers.trampoline(), Schedulers.trampoline());
        }
    };

    /**
     * The fourth argument shows up as "transportationType" in the JSON checked in
     * weekdaysTravelAsABitmaskOnly, where TRAM_4's value 1 is expected.
     */
    private static final SubscriptionLine TRAM_4 = new SubscriptionLine("4", "Tram", "Stadtwerke", 1);
    private static final SubscriptionLine BUS_12 = new SubscriptionLine("12", "Bus", "Stadtwerke", 5);

    /** Serves a fixed line list, or fails. */
    private static class LineApi implements SubscriptionApi {
        /**
         * The field is mutable so a test can swap in Single.error before building the repository.
         * The expected pairs keep this order, TRAM_4 then BUS_12.
         */
        Single<List<SubscriptionLine>> lines = Single.just(Arrays.asList(TRAM_4, BUS_12));

        @Override public Single<SubscriptionsResponse> subscriptions(int deviceId) { throw new UnsupportedOperationException(); }
        @Override public Completable saveSubscription(int deviceId, Subscription subscription) { throw new UnsupportedOperationException(); }
        @Override public Completable delete(int deviceId, String subscriptionId) { throw new UnsupportedOperationException(); }
        @Override public Single<Device> updateToken(int deviceId, EnablePushRequest request) { throw new UnsupportedOperationException(); }
        @Override public Single<List<SubscriptionLine>> lines() { return lines; }
    }

    /** Holds the selected subscription only. */
    private static class SelectedSubscription implements SubscriptionRepository {
        /**
         * A BehaviorProcessor keeps its latest value, so a subscription selected before the
         * repository subscribes is still delivered. getValue lets the test read the subscription
         * that apply passed to selectSubscription.
         */
        final BehaviorProcessor<Subscription> selected = BehaviorProcessor.create();

        @Override public Flowable<Subscription> selectedSubscription() { return selected; }
        @Override public void selectSubscription(Subscription subscription) { selected.onNext(subscription); }
        @Override public Flowable<State<List<Subscription>>> subscriptions() { throw new UnsupportedOperationException(); }
        @Override public void deleteLine(SubscriptionLine line) { throw new UnsupportedOperationException(); }
        @Override public void setWeekday(Weekday weekday) { throw new UnsupportedOperationException(); }
        @Override public void setPush(boolean enable) { throw new UnsupportedOperationException(); }
        @Override public Flowable<Boolean> isPushEnable() { throw new UnsupportedOperationException(); }
        @Override public Flowable<State<Unit>> save() { throw new UnsupportedOperationException(); }
        @Override public Flowable<State<Unit>> deleteSubscription(Subscription subscription) { throw new UnsupportedOperationException(); }
    }

    /**
     * Returns the data of the last emitted state. Optional.get throws if that state has none, so
     * use it only after a successful load.
     */
    private static List<Pair<SubscriptionLine, Boolean>> data(TestSubscriber<State<List<Pair<SubscriptionLine, Boolean>>>> states) {
        List<State<List<Pair<SubscriptionLine, Boolean>>>> values = states.values();
        return values.get(values.size() - 1).data().get();
    }

    @Test
    public void linesAreCheckedFromTheSelectedSubscriptionAndApplyWritesTheCheckedOnesBack() {
        SelectedSubscription subscriptions = new SelectedSubscription();
        SubscriptionRule rule = new SubscriptionRule(Collections.singletonList(Weekday.MONDAY), 0);
        // The selected subscription holds only TRAM_4, so after loading TRAM_4 is expected to be
        // checked and BUS_12 unchecked.
        subscriptions.selectSubscription(new Subscription("7", Collections.singletonList(TRAM_4), Collections.singletonList(rule)));
        SubscriptionLineRepositoryImpl repository = new SubscriptionLineRepositoryImpl(new LineApi(), subscriptions, SYNC);

        // Subscribing before reload lets the subscriber record the loading state that comes first,
        // which is asserted at index 0.
        TestSubscriber<State<List<Pair<SubscriptionLine, Boolean>>>> states = repository.lines().test();
        repository.reload();
        assertTrue(states.values().get(0).isLoading());
        assertEquals(Arrays.asList(new Pair<>(TRAM_4, true), new Pair<>(BUS_12, false)), data(states));

        // Only the tapped line flips.
        repository.toggle(BUS_12);
        // Each toggle flips only its own line: BUS_12 goes from false to true and TRAM_4 from true
        // to false.
        repository.toggle(TRAM_4);
        assertEquals(Arrays.asList(new Pair<>(TRAM_4, false), new Pair<>(BUS_12, true)), data(states));

        // The search matches the line's title "type name", case ignored, and keeps the checks.
        assertEquals(Collections.singletonList(new Pair<>(BUS_12, true)),
                repository.search("bus 1").test().values().get(0).data().get());

        // Apply replaces the lines and keeps the rest of the subscription.
        repository.apply();
        // apply selects a new subscription, which becomes the processor's latest value. Its id and
        // rules must equal the original's, with only the lines replaced by the checked ones.
        Subscription applied = subscriptions.selected.getValue();
        assertEquals(Collections.singletonList(BUS_12), applied.getLines());
        assertEquals("7", applied.getId());
        assertEquals(Collections.singletonList(rule), applied.getRules());
    }

    @Test
    public void aFailedLoadBecomesAnErrorStateAndApplyThenLeavesTheSubscriptionAlone() {
        SelectedSubscription subscriptions = new SelectedSubscription();
        Subscription selected = new Subscription("7", Collections.singletonList(TRAM_4), Collections.emptyList());
        subscriptions.selectSubscription(selected);
        LineApi api = new LineApi();
        // Set before construction so the repository's load gets the failing Single.
        api.lines = Single.error(new IOException("offline"));
        SubscriptionLineRepositoryImpl repository = new SubscriptionLineRepositoryImpl(api, subscriptions, SYNC);

        TestSubscriber<State<List<Pair<SubscriptionLine, Boolean>>>> states = repository.lines().test();
        repository.reload();
        // The failure must arrive as an error State and not as onError, which would end the stream
        // for the view.
        states.assertNoErrors();
        State<List<Pair<SubscriptionLine, Boolean>>> last = states.values().get(states.values().size() - 1);
        assertTrue(last.isError());
        assertEquals("offline", last.error().get().getMessage());

        repository.toggle(TRAM_4);
        repository.apply();
        // After a failed load, apply must leave the subscription unchanged, so the original object
        // is still the latest value.
        assertEquals(selected, subscriptions.selected.getValue());
    }

    @Test
    public void weekdaysTravelAsABitmaskOnly() throws IOException {
        // Each day is one bit; the bitmask comes back as the days in Monday-first order, and bits
        // that are no weekday are ignored.
        SubscriptionRule rule = new SubscriptionRule(Arrays.asList(Weekday.SUNDAY, Weekday.MONDAY, Weekday.WEDNESDAY), 0);
        // convertDays fills the days bitmask from the weekday list. With Monday 1, Wednesday 4 and
        // Sunday 64 this gives 69, whatever order the list is in.
        SubscriptionRule withDays = SubscriptionRuleExtKt.convertDays(rule);
        assertEquals(1 + 4 + 64, withDays.getDays());
        assertEquals(Arrays.asList(Weekday.MONDAY, Weekday.WEDNESDAY, Weekday.SUNDAY),
                WeekDayExtKt.toWeekdays(withDays.getDays() | 128));
        // An empty bitmask yields an empty weekday list, not null.
        assertTrue(WeekDayExtKt.toWeekdays(0).isEmpty());

        // On the wire a rule is its bitmask; the weekday list is the app's own and is not sent.
        JsonAdapter<Subscription> adapter = new DomainModule().provideMoshi().adapter(Subscription.class);
        // The rule passes no begin or end, yet the expected JSON has "00:00" and "23:59", so those
        // values must be written even when left at their defaults.
        String json = adapter.toJson(new Subscription("", Collections.singletonList(TRAM_4), Collections.singletonList(withDays)));
        assertFalse(json, json.contains("weekdays"));
        // A substring match, so the keys must be written in exactly the order begin, days, end.
        assertTrue(json, json.contains("\"rules\":[{\"begin\":\"00:00\",\"days\":69,\"end\":\"23:59\"}]"));
        assertTrue(json, json.contains("\"transportationType\":1"));

        // The rule carries only "days". convertWeekdays turns 34 into 2 + 32, which is TUESDAY and
        // SATURDAY.
        Subscription read = adapter.fromJson("{\"id\":\"3\",\"lines\":[],\"rules\":[{\"days\":34}]}");
        SubscriptionRule readRule = SubscriptionRuleExtKt.convertWeekdays(read.getRules().get(0));
        assertEquals(Arrays.asList(Weekday.TUESDAY, Weekday.SATURDAY), readRule.getWeekdays());
    }
}
