package de.belsanex.busguide.departure;

import de.belsanex.busguide.core.baseclasses.BasePresenter;
import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.search.StationApi;
import de.belsanex.busguide.routeselection.search.StationRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.Collections;
import java.util.List;

/**
 * Loads the stations around the user's location (started by the view once the location permission
 * is granted) or around a given place.
 */
public class StationNearbyPresenter extends BasePresenter<StationNearbyPresenter.View> {

    /**
     * How far around a place stops are looked for, in metres (as around the user).
     */
    private static final int AROUND_PLACE = 1500;

    private final StationRepository repository;
    private final StationApi api;
    private final SchedulerProvider schedulerProvider;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Disposable loading = Disposables.disposed();

    public StationNearbyPresenter(StationRepository repository, StationApi api, SchedulerProvider schedulerProvider) {
        this.repository = repository;
        this.api = api;
        this.schedulerProvider = schedulerProvider;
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

    /**
     * The stops around a place that is no stop (an address, a point of interest).
     */
    public void loadAround(Station place) {
        loading.dispose();
        loading = api.getStations(place.getLatitude(), place.getLongitude(), AROUND_PLACE, true)
                .map(State::idle)
                .onErrorReturn(State::error)
                .compose(schedulerProvider.applySchedulers())
                .toFlowable()
                .startWith(State.loading())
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
