/*
 * Connects RouteListFragment to RouteRepository. setView subscribes to the repository's route
 * stream and turns loading, idle and error states into view calls. The load, reload, paging and
 * select methods only forward commands to the repository, so results never come back from those
 * calls; they arrive later through the subscription. destroy clears the subscription so that no
 * further state reaches a detached view.
 */
package de.belsanex.busguide.routeselection.list;

import de.belsanex.busguide.core.baseclasses.BasePresenter;
import de.belsanex.busguide.core.baseclasses.CompletableStateSubscriber;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.RouteDateMap;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.routeselection.route.RouteRequest;

import io.reactivex.disposables.CompositeDisposable;

import solid.optional.Optional;

public class RouteListPresenter extends BasePresenter<RouteListPresenter.View> {

    private final RouteRepository repository;
    private CompositeDisposable disposable = new CompositeDisposable();

    public RouteListPresenter(RouteRepository repository) {
        this.repository = repository;
    }

    /**
     * Runs on every setView; each call adds a new subscription to the same CompositeDisposable,
     * which is cleared only in destroy.
     */
    private void init() {
        RouteRequest request = repository.getRouteRequest();
        // Logging needs both endpoints; a request missing either one is not logged.
        if (request.departure() != null && request.destination() != null) {
            view.log(request.departure().getFullName(), request.destination().getFullName());
        }
        CompletableStateSubscriber<RouteDateMap> subscriber = new CompletableStateSubscriber<RouteDateMap>() {

            @Override
            public void onError(Throwable cause, Optional<RouteDateMap> lastValue) {
                // Each callback checks view because the stream can still emit after super.destroy
                // has detached the view.
                if (view == null) return;
                view.showLoading(false);
                view.showError(cause);
            }

            @Override
            public void onIdle(Optional<RouteDateMap> routeDateMap) {
                if (view == null) return;
                view.showLoading(false);
                // An idle state without a value only stops the spinner and leaves the shown list
                // unchanged.
                if (routeDateMap.isPresent()) {
                    view.showRoutes(routeDateMap.get());
                }
            }

            @Override
            public void onLoading(Optional<RouteDateMap> routeDateMap) {
                if (view == null) return;
                view.showLoading(true);
            }
        };
        disposable.add(repository
                .routes()
                .subscribeWith(subscriber));
    }

    @Override
    public void destroy() {
        super.destroy();
        // clear rather than dispose, so the same CompositeDisposable still accepts new
        // subscriptions after a later setView.
        disposable.clear();
    }

    public void loadRoute() {
        repository.loadRoutes();
    }

    public void loadRouteWithCommand(boolean next) {
        repository.loadRoutes(next);
    }

    /**
     * True if any of the three stops that is set is the device's current location; a null stop
     * never needs the permission.
     */
    public boolean needLocationPermission() {
        RouteRequest request = repository.getRouteRequest();
        return (request.departure() != null && request.departure().isCurrentLocation())
               || (request.intermediate() != null && request.intermediate().isCurrentLocation())
               || (request.destination() != null && request.destination().isCurrentLocation());
    }

    public void reload() {
        repository.reload();
    }

    public void showRoute(Route route) {
        repository.selectRoute(route);
    }

    @Override
    public void setView(View view) {
        super.setView(view);
        init();
    }

    public interface View extends BaseView {

        void log(String departure, String destination);

        void showError(Throwable throwable);

        void showLoading(boolean state);

        void showRoutes(RouteDateMap routeDateMap);

    }
}
