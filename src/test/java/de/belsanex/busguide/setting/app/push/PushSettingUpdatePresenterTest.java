/*
 * Checks PushSettingUpdatePresenter with two fake filter repositories and a fake push-settings
 * repository. init(false) loads the push line selection and init(true) loads the map's vehicle
 * filter. saveSettings then stores into whichever repository init chose, and only the push
 * selection triggers an upload of the report lines. The view records every call as a string, so
 * the assertions fix both the calls made and their order.
 */
package de.belsanex.busguide.setting.app.push;

import static org.junit.Assert.assertEquals;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.map.vehiclefilter.FilterGroup;
import de.belsanex.busguide.map.vehiclefilter.FilterItem;
import de.belsanex.busguide.map.vehiclefilter.FilterRepository;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class PushSettingUpdatePresenterTest {

    /**
     * Trampoline schedulers make the presenter's chains run synchronously, so the recorded calls
     * are complete as soon as each method returns.
     */
    private static final SchedulerProvider SYNC = new SchedulerProvider() {
        @Override
        public <T> SchedulerTransformer<T> applySchedulers() {
            return new SimpleSchedulerTransformer<>(Schedulers.trampoline(), Schedulers.trampoline());
        }
    };

    /** One stored selection of lines. */
    private static class Filter implements FilterRepository {
        /**
         * The name becomes the title of the single loaded group, so "data push" or "data vehicle"
         * tells which repository init chose.
         */
        final String name;
        /**
         * Not final, so a test can replace the loaded groups with an error.
         */
        Single<List<FilterGroup>> groups;
        /**
         * Each saved list is kept, so the test can check which repository received it.
         */
        final List<List<FilterGroup>> saved = new ArrayList<>();

        Filter(String name) {
            this.name = name;
            groups = Single.just(Collections.singletonList(new FilterGroup(name, Collections.emptyList())));
        }

        @Override public Single<List<FilterGroup>> loadGroups() { return groups; }
        @Override public Single<List<FilterItem>> save(List<FilterGroup> list) {
            saved.add(list);
            return Single.just(Collections.emptyList());
        }
        /**
         * These throw so that any call the presenter is not expected to make fails the test.
         */
        @Override public Single<List<FilterItem>> loadActiveFilter() { throw new UnsupportedOperationException(); }
        @Override public boolean isFilterActive() { throw new UnsupportedOperationException(); }
        @Override public boolean isVehicleFilter() { throw new UnsupportedOperationException(); }
    }

    /** Counts the uploads of the report lines. */
    private static class PushSettings implements PushSettingRepository {
        int lineUploads = 0;

        /**
         * Counts calls and emits loading and then idle(true), like a finished upload.
         */
        @Override public Flowable<State<Boolean>> updateReportLines() {
            lineUploads++;
            return Flowable.just(State.loading(), State.idle(true));
        }
        /**
         * Only updateReportLines is expected here; every other method throws if it is called.
         */
        @Override public Flowable<State<Boolean>> isSpecialTrafficInfoPushEnable() { throw new UnsupportedOperationException(); }
        @Override public Flowable<State<Boolean>> isTrafficDisruptionPushEnable() { throw new UnsupportedOperationException(); }
        @Override public Flowable<State<Boolean>> isTrafficReportPushEnable() { throw new UnsupportedOperationException(); }
        @Override public Flowable<State<Boolean>> setSpecialTrafficInfoPushChanged() { throw new UnsupportedOperationException(); }
        @Override public Flowable<State<Boolean>> setTrafficDisruptionPushChanged() { throw new UnsupportedOperationException(); }
        @Override public Flowable<State<Boolean>> setTrafficReportPushChanged() { throw new UnsupportedOperationException(); }
        @Override public Disposable updateToken(String deviceToken) { throw new UnsupportedOperationException(); }
    }

    private static class View implements PushSettingUpdatePresenter.PushUpdateView {
        final List<String> calls = new ArrayList<>();

        /**
         * Records only the first group's title, which is enough to tell the two filters apart.
         */
        @Override public void setData(List<FilterGroup> data) { calls.add("data " + data.get(0).getTitle()); }
        @Override public void showError(Throwable error) { calls.add("error " + error.getMessage()); }
        @Override public void showLoading(boolean visible) { calls.add("loading " + visible); }
        @Override public void close() { calls.add("close"); }
    }

    @Test
    public void thePushSelectionIsSavedAndSentWhileTheMapFilterIsOnlySaved() {
        Filter push = new Filter("push");
        Filter vehicle = new Filter("vehicle");
        PushSettings settings = new PushSettings();
        PushSettingUpdatePresenter presenter = new PushSettingUpdatePresenter(push, vehicle, settings, SYNC);
        View view = new View();
        presenter.setView(view);

        // false selects the push selection.
        presenter.init(false);
        List<FilterGroup> groups = Collections.singletonList(new FilterGroup("Tram", Collections.emptyList()));
        presenter.saveSettings(groups);
        // Loading is shown and hidden around the load, and then the push data arrives. The save
        // adds no view calls, and in particular no close.
        assertEquals(Arrays.asList("loading true", "loading false", "data push"), view.calls);
        assertEquals(Collections.singletonList(groups), push.saved);
        // Saving the push selection triggered exactly one upload of the report lines.
        assertEquals(1, settings.lineUploads);

        view.calls.clear();
        presenter.init(true);
        presenter.saveSettings(groups);
        assertEquals(Arrays.asList("loading true", "loading false", "data vehicle"), view.calls);
        assertEquals(Collections.singletonList(groups), vehicle.saved);
        // The vehicle filter save left the upload count at one, so it is only stored.
        assertEquals(1, settings.lineUploads);

        view.calls.clear();
        // The load now fails, and the error's message must reach the view after loading is hidden.
        vehicle.groups = Single.error(new IOException("no lines"));
        presenter.init(true);
        assertEquals(Arrays.asList("loading true", "loading false", "error no lines"), view.calls);
    }
}
