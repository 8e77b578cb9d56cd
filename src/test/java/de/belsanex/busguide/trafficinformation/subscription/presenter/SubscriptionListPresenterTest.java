/*
 * Tests the presenter that shows the subscription list with the push flag, and that forwards
 * selection, creation and deletion to the repository. The Repository fake emits loading then idle
 * with whatever its list field holds, and counts every subscriptions() call. Its push flag lives
 * in a BehaviorProcessor seeded with false, and it records each deleted and selected subscription.
 * View records each callback as a short string, so assertions check which callbacks ran and in
 * what order. Every assertion follows the presenter call directly, so the presenter must handle
 * these emissions synchronously.
 */
package de.belsanex.busguide.trafficinformation.subscription.presenter;

import static org.junit.Assert.assertEquals;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.trafficinformation.subscription.domain.model.Subscription;
import de.belsanex.busguide.trafficinformation.subscription.domain.model.SubscriptionLine;
import de.belsanex.busguide.trafficinformation.subscription.domain.model.SubscriptionRule;
import de.belsanex.busguide.trafficinformation.subscription.domain.model.Weekday;
import de.belsanex.busguide.trafficinformation.subscription.domain.repository.SubscriptionRepository;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

public class SubscriptionListPresenterTest {

    /**
     * The rule's weekday list is empty and only the bitmask 1 + 16 is set, as the server sends it.
     * The presenter is expected to turn that into MONDAY and FRIDAY.
     */
    private static final Subscription MONDAY_AND_FRIDAY = new Subscription("1",
            Collections.singletonList(new SubscriptionLine("4", "Tram", "Stadtwerke", 1)),
            Collections.singletonList(new SubscriptionRule(Collections.emptyList(), 1 + 16)));

    /** Serves the list from the server, counting the loads. */
    private static class Repository implements SubscriptionRepository {
        /**
         * Seeded with false, so the view's first callback is "push false".
         */
        final BehaviorProcessor<Boolean> push = BehaviorProcessor.createDefault(false);
        /**
         * Mutable so a test can change what the next load returns, for example an empty list after
         * a deletion.
         */
        List<Subscription> list = Collections.singletonList(MONDAY_AND_FRIDAY);
        /**
         * Replaceable so a test can make a deletion end in an error state.
         */
        Flowable<State<Unit>> deleteResult = Flowable.just(State.loading(), State.idle(Unit.INSTANCE));
        int loads = 0;
        final List<Subscription> deleted = new ArrayList<>();
        final List<Subscription> selected = new ArrayList<>();

        @Override public Flowable<State<List<Subscription>>> subscriptions() {
            // Counts loads, so a test can tell that a push toggle reuses the list and that a
            // successful deletion loads it again.
            loads++;
            return Flowable.just(State.loading(), State.idle(list));
        }
        @Override public Flowable<Boolean> isPushEnable() { return push; }
        @Override public void setPush(boolean enable) { push.onNext(enable); }
        @Override public Flowable<State<Unit>> deleteSubscription(Subscription subscription) {
            deleted.add(subscription);
            return deleteResult;
        }
        /**
         * null is recorded as well, which is how create() is checked.
         */
        @Override public void selectSubscription(Subscription subscription) { selected.add(subscription); }
        @Override public Flowable<Subscription> selectedSubscription() { throw new UnsupportedOperationException(); }
        @Override public void deleteLine(SubscriptionLine line) { throw new UnsupportedOperationException(); }
        @Override public void setWeekday(Weekday weekday) { throw new UnsupportedOperationException(); }
        @Override public Flowable<State<Unit>> save() { throw new UnsupportedOperationException(); }
    }

    private static class View implements SubscriptionListPresenter.View {
        final List<String> calls = new ArrayList<>();
        List<Subscription> shown;

        @Override public void showSubscriptions(boolean enable, List<Subscription> list) {
            calls.add("list " + enable);
            shown = list;
        }
        @Override public void showError(Throwable throwable) { calls.add("error " + throwable.getMessage()); }
        @Override public void showLoading(boolean loading) { calls.add("loading " + loading); }
        @Override public void showPushEnable(boolean enable) { calls.add("push " + enable); }
    }

    @Test
    public void theListShowsTheServersDaysAsWeekdaysAndFollowsThePushSwitch() {
        Repository repository = new Repository();
        SubscriptionListPresenter presenter = new SubscriptionListPresenter(repository);
        View view = new View();

        presenter.setView(view);
        // The push state comes first, then the loading on and off around the load, then the list
        // shown with push off.
        assertEquals(Arrays.asList("push false", "loading true", "loading false", "list false"), view.calls);
        assertEquals(Arrays.asList(Weekday.MONDAY, Weekday.FRIDAY), view.shown.get(0).getRules().get(0).getWeekdays());

        // Switching push on shows the same list again with the new flag, without a new load.
        view.calls.clear();
        presenter.setPushEnable(true);
        // The list is shown again with the new flag and loads stays 1. The presenter combines the
        // latest push value with the list it already has instead of fetching it again.
        assertEquals(Arrays.asList("push true", "loading false", "list true"), view.calls);
        assertEquals(1, repository.loads);

        // Selecting hands the converted subscription on; creating selects none.
        presenter.select(view.shown.get(0));
        presenter.create();
        assertEquals(Arrays.asList(Weekday.MONDAY, Weekday.FRIDAY), repository.selected.get(0).getRules().get(0).getWeekdays());
        // create() selects null, so the next screen starts without an existing subscription.
        assertEquals(null, repository.selected.get(1));
    }

    @Test
    public void aDeletionReloadsTheListAndAFailedOneShowsTheError() {
        Repository repository = new Repository();
        SubscriptionListPresenter presenter = new SubscriptionListPresenter(repository);
        View view = new View();
        presenter.setView(view);

        repository.list = Collections.emptyList();
        // The list is emptied first, so the reload after a successful deletion shows an empty list
        // and loads reaches 2.
        presenter.delete(MONDAY_AND_FRIDAY);
        assertEquals(Collections.singletonList(MONDAY_AND_FRIDAY), repository.deleted);
        assertEquals(2, repository.loads);
        assertEquals(Collections.emptyList(), view.shown);

        view.calls.clear();
        // A failed deletion shows loading on and off and then the error. loads stays 2, so a
        // failure triggers no reload.
        repository.deleteResult = Flowable.just(State.loading(), State.error(new IOException("not found")));
        presenter.delete(MONDAY_AND_FRIDAY);
        assertEquals(Arrays.asList("loading true", "loading false", "error not found"), view.calls);
        assertEquals(2, repository.loads);
    }
}
