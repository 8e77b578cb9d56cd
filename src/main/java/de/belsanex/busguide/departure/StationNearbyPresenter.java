package de.belsanex.busguide.departure;

import de.belsanex.busguide.core.baseclasses.BasePresenter;
import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.search.StationRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.Collections;
import java.util.List;

/**
 * Loads the stations around the user's location. The load is started by the view once the
 * location permission is granted.
 */
public class StationNearbyPresenter extends BasePresenter<StationNearbyPresenter.View> {

    private final StationRepository repository;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Disposable loading = Disposables.disposed();

    public StationNearbyPresenter(StationRepository repository) {
        this.repository = repository;
    }

    /**
     * onlyStations leaves out places that are no stops. A new load replaces a running one.
     */
    public void load(boolean onlyStations) {
        loading.dispose();
        loading = repository.loadStationAround(onlyStations)
                .subscribe(this::show, Throwable::printStackTrace);
        disposables.add(loading);
    }

    private void show(State<List<Station>> state) {
        if (view == null) return;
        switch (state.type()) {
            case LOADING:
                view.showLoading(true);
                break;
            case IDLE:
                view.showLoading(false);
                view.showStationsAround(state.data().or(Collections.emptyList()));
                break;
            case ERROR:
                view.showLoading(false);
                view.showError(state.error().get());
                break;
        }
    }

    public void insertMyDestination(final Station station, final String name) {
        repository.insertMyDestination(station, name);
    }

    @Override
    public void destroy() {
        disposables.clear();
        super.destroy();
    }

    public interface View extends BaseView {
        void showStationsAround(List<Station> stationsAround);

        void showLoading(boolean loading);

        void showError(Throwable error);
    }
}
