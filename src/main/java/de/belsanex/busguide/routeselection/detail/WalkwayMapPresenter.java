/*
 * Loads the partial route held by the route detail repository, turns it into map geometry through
 * the A2b repository, and pushes loading state, polylines, markers, a camera move or errors to the
 * attached View. Only one load is live at a time: each loadRoute call disposes the previous
 * subscription, and destroy disposes the last one. Every callback returns early when view is null,
 * so results that arrive after the view detaches are dropped.
 */
package de.belsanex.busguide.routeselection.detail;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import de.belsanex.busguide.core.baseclasses.BasePresenter;
import de.belsanex.busguide.core.baseclasses.CompletableStateSubscriber;
import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.routeselection.a2b.A2bRepository;
import de.belsanex.busguide.routeselection.a2b.A2bRepositoryImpl;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.List;

import solid.optional.Optional;

public class WalkwayMapPresenter extends BasePresenter<WalkwayMapPresenter.View> {

    private final RouteDetailRepository routeDetailRepository;
    private final A2bRepository repository;
    /**
     * Starts as an empty disposable so the first loadRoute and an early destroy can call dispose
     * without a null check.
     */
    private Disposable disposable = Disposables.empty();

    public WalkwayMapPresenter(RouteDetailRepository routeDetailRepository, A2bRepository repository) {
        this.routeDetailRepository = routeDetailRepository;
        this.repository = repository;
    }

    @Override
    public void destroy() {
        super.destroy();
        disposable.dispose();
    }

    /**
     * useBikeSetting is passed straight through to the repository's getPoints.
     */
    public void loadRoute(boolean useBikeSetting) {

        // Each partial route emitted upstream starts its own getPoints request through flatMap, so
        // several emissions can produce several idle results, each drawn in turn.
        Flowable<State<A2bRepositoryImpl.Helper>> source = routeDetailRepository.partialRoute()
                .flatMap(pr -> repository.getPoints(pr, useBikeSetting));

        CompletableStateSubscriber<A2bRepositoryImpl.Helper> subscriber = new CompletableStateSubscriber<A2bRepositoryImpl.Helper>() {
            @Override
            public void onLoading(Optional<A2bRepositoryImpl.Helper> previousState) {
                if (view == null) return;

                view.showLoading(true);
            }

            @Override
            public void onIdle(Optional<A2bRepositoryImpl.Helper> state) {
                if (view == null) return;

                view.showLoading(false);
                // An idle state that carries no value is reported as the route not being found,
                // not as an error.
                if (state.isPresent()) {
                    A2bRepositoryImpl.Helper helper = state.get();
                    view.drawPolyline(helper.getPolylineOptions());
                    view.drawMarkers(helper.getMarkerOptions());
                    // The camera is fitted to the route's bounds with 100 pixels of padding on
                    // every side.
                    view.showCameraUpdate(CameraUpdateFactory.newLatLngBounds(helper.getLatLngBounds(), 100));
                } else {
                    view.showRouteNotFoundError();
                }
            }

            @Override
            public void onError(Throwable e, Optional<A2bRepositoryImpl.Helper> previousState) {
                if (view == null) return;

                view.showLoading(false);
                view.showError(e);
            }
        };
        // The old load is disposed first so it cannot draw over the new one. The subscriber is
        // then kept as the disposable so the next call or destroy can cancel it.
        disposable.dispose();
        source.subscribeWith(subscriber);
        disposable = subscriber;
    }

    public interface View extends BasePresenter.BaseView {

        void showLoading(boolean loading);

        void drawPolyline(List<PolylineOptions> options);

        void drawMarkers(List<MarkerOptions> options);

        void showCameraUpdate(CameraUpdate factory);

        void showError(Throwable e);

        void showRouteNotFoundError();
    }
}
