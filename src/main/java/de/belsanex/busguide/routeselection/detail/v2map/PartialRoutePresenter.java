package de.belsanex.busguide.routeselection.detail.v2map;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import de.belsanex.busguide.core.baseclasses.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * Draws the leg last shown in the route detail (RouteDetailRepository.showPartialRoute) on the
 * view's map: its line, its stations and its end, then fits the camera to it. Each newly shown leg
 * is drawn again; a leg that cannot be drawn is logged and skipped.
 */
public class PartialRoutePresenter extends BasePresenter<PartialRoutePresenter.View> {

    private final DrawHelperProvider drawHelperProvider;
    private final RouteDetailRepository routeDetailRepository;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public PartialRoutePresenter(DrawHelperProvider drawHelperProvider, RouteDetailRepository routeDetailRepository) {
        this.drawHelperProvider = drawHelperProvider;
        this.routeDetailRepository = routeDetailRepository;
    }

    /**
     * Starts drawing; the view's map must be ready.
     */
    @Override
    public void setView(View view) {
        super.setView(view);
        disposables.clear();
        disposables.add(routeDetailRepository.partialRoute()
                .switchMap(partialRoute -> drawHelperProvider.createDrawHelper(partialRoute)
                        .map(helper -> drawHelperProvider.createDestination(helper, partialRoute))
                        .toFlowable()
                        .doOnError(Throwable::printStackTrace)
                        .onErrorResumeNext(Flowable.empty()))
                .subscribe(helper -> {
                    if (this.view == null) {
                        return;
                    }
                    // drawPolyline may clear the map, so the markers follow it.
                    this.view.drawPolyline(helper.getPolylineOptions());
                    this.view.drawMarker(helper.getMarkerOptions());
                    this.view.moveCameraUpdate(helper.cameraUpdate());
                }, Throwable::printStackTrace));
    }

    @Override
    public void destroy() {
        disposables.clear();
        super.destroy();
    }

    public interface View extends BasePresenter.BaseView {
        void drawPolyline(List<PolylineOptions> polylineOptionsList);

        void drawMarker(List<MarkerOptions> markerOptionsList);

        void moveCameraUpdate(CameraUpdate cameraUpdate);
    }
}
