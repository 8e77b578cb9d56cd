package de.belsanex.busguide.setting.app.push;

import de.belsanex.busguide.core.baseclasses.BasePresenter;
import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.map.vehiclefilter.FilterGroup;
import de.belsanex.busguide.map.vehiclefilter.FilterRepository;
import de.belsanex.busguide.map.vehiclefilter.di.PushFilter;
import de.belsanex.busguide.map.vehiclefilter.di.VehicleFilter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * Drives the line filter screen, which serves two purposes: the vehicle filter of the map, and
 * the lines the report pushes are limited to. Saving the push selection also sends the new lines
 * to the server.
 */
public class PushSettingUpdatePresenter extends BasePresenter<PushSettingUpdatePresenter.PushUpdateView> {

    private final FilterRepository pushFilterRepository;
    private final FilterRepository vehicleFilterRepository;
    private final PushSettingRepository pushSettingRepository;
    private final SchedulerProvider schedulerProvider;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private boolean mapFilter;

    public PushSettingUpdatePresenter(@PushFilter FilterRepository pushFilterRepository,
                                      @VehicleFilter FilterRepository vehicleFilterRepository,
                                      PushSettingRepository pushSettingRepository,
                                      SchedulerProvider schedulerProvider) {
        this.pushFilterRepository = pushFilterRepository;
        this.vehicleFilterRepository = vehicleFilterRepository;
        this.pushSettingRepository = pushSettingRepository;
        this.schedulerProvider = schedulerProvider;
    }

    private FilterRepository repository() {
        return mapFilter ? vehicleFilterRepository : pushFilterRepository;
    }

    /**
     * mapFilter true edits the map's vehicle filter, false the push lines.
     */
    public void init(boolean mapFilter) {
        this.mapFilter = mapFilter;
        if (view != null) view.showLoading(true);
        disposables.add(repository()
                .loadGroups()
                .compose(schedulerProvider.applySchedulers())
                .subscribe(groups -> {
                    if (view == null) return;
                    view.showLoading(false);
                    view.setData(groups);
                }, throwable -> {
                    if (view == null) return;
                    view.showLoading(false);
                    view.showError(throwable);
                }));
    }

    /**
     * Stores the checked lines. For the push lines the server is told as well; that upload is not
     * bound to this screen, so it still completes after the screen is closed.
     */
    public void saveSettings(List<FilterGroup> groups) {
        if (groups == null) return;
        final boolean pushLines = !mapFilter;
        repository()
                .save(groups)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(items -> {
                    if (pushLines) {
                        pushSettingRepository.updateReportLines()
                                .filter(State::isError)
                                .subscribe(state -> state.error().get().printStackTrace(),
                                        Throwable::printStackTrace);
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    public void destroy() {
        disposables.clear();
        super.destroy();
    }

    public interface PushUpdateView extends BasePresenter.BaseView {
        void close();

        void setData(List<FilterGroup> data);

        void showError(Throwable error);

        void showLoading(boolean visible);
    }
}
