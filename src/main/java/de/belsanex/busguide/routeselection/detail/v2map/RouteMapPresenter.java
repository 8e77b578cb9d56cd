/*
 * Drives a map view of several routes. An index pushed into drawAction picks one route from
 * detailRepository.routes(), marks it shown, and has it turned into a DrawHelper whose polylines,
 * markers and camera update go to the view. setView starts everything: it stores the view, then
 * init subscribes to the drawing stream and shows an indicator for each index. init also pushes a
 * starting index every time the route list emits. draw picks another route later, and destroy
 * clears those subscriptions and the pending return-trip call.
 */
package de.belsanex.busguide.routeselection.detail.v2map;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import com.jakewharton.rxrelay2.PublishRelay;

import de.belsanex.busguide.core.baseclasses.BasePresenter;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.routeselection.search.v3.TripRepository;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import solid.optional.Optional;

import java.util.List;

public class RouteMapPresenter extends BasePresenter<RouteMapPresenter.View> {

    /**
     * A PublishRelay never emits errors or completion and keeps no last value, so an index pushed
     * while nothing is subscribed is lost.
     */
    private final PublishRelay<Integer> drawAction = PublishRelay.create();
    private final RouteDetailRepository detailRepository;
    private final RouteRepository routeRepository;
    private final TripRepository tripRepository;
    /**
     * Starts empty so setReturnTrip and destroy can dispose it before any trip was set.
     */
    private Disposable returnTripDisposable = Disposables.empty();
    private CompositeDisposable disposables = new CompositeDisposable();
    private Flowable<DrawHelper> state;

    public RouteMapPresenter(TripRepository tripRepository, RouteRepository routeRepository,
                             RouteDetailRepository detailRepository,
                             DrawHelperProvider drawHelperProvider) {
        this.tripRepository = tripRepository;
        this.routeRepository = routeRepository;
        this.detailRepository = detailRepository;
        // LATEST keeps only the newest pending index when drawing lags. switchMap cancels
        // the inner stream of an earlier index. Empty route lists are skipped, and the chosen
        // route is marked shown before it is drawn. share() lets subscribers use one upstream.
        state = drawAction.toFlowable(BackpressureStrategy.LATEST)
                .switchMap(idx -> detailRepository.routes()
                        .filter(list -> !list.isEmpty())
                        .map(list -> list.get(idx))
                        .doOnNext(detailRepository::showRoute)
                        .flatMapSingle(drawHelperProvider::drawRoute))
                .share();
    }

    public Route currentRoute() {
        return detailRepository.currentRoute();
    }

    /**
     * state is subscribed before the route list, so if routes() emits at once on subscription, the
     * index pushed from that callback already has a drawing subscriber.
     */
    private void init(Optional<Integer> preSelectedIndex) {
        // For each helper the view gets lines, then markers, then the camera move.
        disposables.add(state.subscribe(helper -> {
            view.drawPolyline(helper.getPolylineOptions());
            view.drawMarker(helper.getMarkerOptions());
            view.moveCameraUpdate(helper.cameraUpdate());
        }, Throwable::printStackTrace));
        disposables.add(drawAction.subscribe(index -> {
            view.showIndicator(index);
        }, Throwable::printStackTrace));

        disposables.add(detailRepository.routes().subscribe(routes -> {
                    view.showRoutes(routes);
                    // falls back to the position of the currently selected route
                    int index = preSelectedIndex.or(routes.indexOf(routeRepository.route()));
                    drawAction.accept(index);
                },
                Throwable::printStackTrace));
    }

    @Override
    public void destroy() {
        super.destroy();
        // clear disposes the current subscriptions but keeps the composite usable, so a later
        // setView can add new ones.
        disposables.clear();
        returnTripDisposable.dispose();
    }

    /**
     * Has no effect before setView, because until init runs nothing subscribes and the relay drops
     * the index.
     */
    public void draw(int index) {
        drawAction.accept(index);
    }

    /**
     * Disposes any earlier return-trip call before starting a new one, so at most one is running;
     * its result is not observed.
     */
    public void setReturnTrip() {
        returnTripDisposable.dispose();
        returnTripDisposable = tripRepository.setReturnTrip().subscribe();
    }

    /**
     * super.setView must come before init, because init's callbacks call the view.
     */
    public void setView(View view,
                        Optional<Integer> preSelectedIndex) {
        super.setView(view);
        init(preSelectedIndex);
    }

    /**
     * Callbacks the presenter invokes from its subscriptions.
     */
    public interface View extends BasePresenter.BaseView {
        void drawPolyline(java.util.List<PolylineOptions> list);

        void drawMarker(List<MarkerOptions> markers);

        void moveCameraUpdate(CameraUpdate update);

        void showRoutes(java.util.List<Route> routeList);

        void showIndicator(int index);
    }
}
