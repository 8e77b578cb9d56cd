/*
 * Loads the stations used before and passes them to the attached view, and stores new saved
 * destinations through the repository. The load starts when setView is called, and destroy clears
 * the subscription so a late result does not reach a released view.
 */
package de.belsanex.busguide.routeselection.search;

import de.belsanex.busguide.core.baseclasses.BasePresenter;
import de.belsanex.busguide.routeselection.model.Station;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class StationHistoryPresenter extends BasePresenter<StationHistoryPresenter.View> {

    private CompositeDisposable disposable = new CompositeDisposable();
    private final StationRepository repository;

    public StationHistoryPresenter(StationRepository repository) {
        this.repository = repository;
    }

    /**
     * Subscribes once per setView call; errors are only printed, so the view gets no callback on
     * failure.
     */
    private void init() {
        disposable.add(
                repository
                        .getUsedStations()
                        .subscribe(stations -> view.showStations(stations), Throwable::printStackTrace)
        );
    }

    @Override
    public void destroy() {
        super.destroy();
        disposable.clear();
    }

    public void insertMyDestination(final Station station, final String name) {
        repository.insertMyDestination(station, name);
    }

    @Override
    public void setView(StationHistoryPresenter.View view) {
        super.setView(view);
        init();
    }

    public interface View extends BaseView {
        void showStations(final List<Station> stations);
    }
}
