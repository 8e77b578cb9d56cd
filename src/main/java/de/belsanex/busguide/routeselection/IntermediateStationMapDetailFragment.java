/*
 * Shows one route leg on a Google map inside a tab. The leg comes from the route detail
 * repository, and a WalkwayMapPresenter computes its polylines, markers and camera move, calling
 * back through the View methods here. Dependencies are injected from the activity's component
 * before ButterKnife binds the views. The presenter gets this view only once the map is ready and
 * the fragment is still added, so mGoogleMap is set first. The MapView is forwarded the lifecycle
 * steps it needs, and onDestroyView() releases the presenters and the map extension.
 */
package de.belsanex.busguide.routeselection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.topbar.ImageToolbar;
import de.belsanex.busguide.map.maplayer.MapViewExtension;
import de.belsanex.busguide.routeselection.detail.BikeSettingDialog;
import de.belsanex.busguide.routeselection.detail.WalkwayMapPresenter;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.TransportType;
import de.belsanex.busguide.setting.ride.RideSettingController;
import de.belsanex.busguide.utils.StyledDialogUtil;

import java.util.List;

/**
 * A bike, car-sharing or taxi leg (the one last shown in the route detail) on a map, with its path
 * from a2b where the leg brings none. With SHOW_BIKE_SETTING the toolbar offers the bike routing
 * option; a new choice draws the path for it.
 */
public class IntermediateStationMapDetailFragment extends TabFragment implements WalkwayMapPresenter.View {

    /**
     * Argument key; when true, the toolbar gets the bike option button and the first route load
     * passes true to loadRoute().
     */
    public static final String SHOW_BIKE_SETTING = "SHOW_BIKE_SETTING";

    WalkwayMapPresenter presenter;
    DefaultErrorPresenter errorPresenter;
    MapViewExtension mapViewExtension;
    RideSettingController rideSettingController;
    RouteDetailRepository detailRepository;

    ImageToolbar toolbar;
    View loading;
    TextView mapSwitcher;
    MapView mMapView;
    TextView copyright;

    private Unbinder unbinder;
    private GoogleMap mGoogleMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_intermediate_station_map_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        // Binds the views after injection and before anything below touches toolbar, mMapView or
        // the other bound fields.
        unbinder = ButterKnife.bind(this, view);
        // Errors passed to handleError() show up as a styled dialog in this fragment's context.
        errorPresenter.bind(msg -> StyledDialogUtil.displayErrorDialog(getContext(), msg));

        toolbar.hideImageButton();
        toolbar.setBackButton(getOnBackClickListener());
        PartialRoute partialRoute = detailRepository.currentPartialRoute();
        if (partialRoute != null) {
            toolbar.setTitle(TransportType.getString(getContext(), partialRoute.getType()));
        }
        // Missing arguments count as false.
        boolean showBikeSetting = getArguments() != null && getArguments().getBoolean(SHOW_BIKE_SETTING);
        if (showBikeSetting) {
            toolbar.setActionButton(getString(R.string.title_bike_option), v ->
                    new BikeSettingDialog(getContext(), rideSettingController, () -> presenter.loadRoute(true)).show());
        }

        // The MapView needs onCreate() with the saved state before getMapAsync(); the callback may
        // run later, even after the fragment was removed.
        mMapView.onCreate(savedInstanceState);
        mMapView.getMapAsync(googleMap -> {
            mGoogleMap = googleMap;
            // A map that becomes ready after the fragment was removed is stored but not handed to
            // the presenter, so no load starts.
            if (isAdded()) {
                presenter.setView(this);
                // A bike leg's path follows the bike routing option.
                presenter.loadRoute(showBikeSetting);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onLowMemory() {
        if (mMapView != null) {
            mMapView.onLowMemory();
        }
        super.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // unbind() sets the bound view fields back to null, so after this the map view calls in
        // onDestroy() and the other lifecycle methods are skipped.
        unbinder.unbind();
        errorPresenter.destroy();
        presenter.destroy();
        mapViewExtension.clear();
        mapViewExtension.destroy();
    }

    @Override
    public void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading(boolean loading) {
        if (this.loading != null) {
            this.loading.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void drawPolyline(List<PolylineOptions> options) {
        // clear() removes every earlier polyline and marker, so markers added before a redraw are
        // gone; the map extension is bound again after each redraw.
        mGoogleMap.clear();
        for (PolylineOptions o : options) {
            mGoogleMap.addPolyline(o).setZIndex(2);
        }
        mapViewExtension.bind(mGoogleMap, mapSwitcher, copyright, this);
    }

    @Override
    public void drawMarkers(List<MarkerOptions> options) {
        for (MarkerOptions o : options) {
            mGoogleMap.addMarker(o);
        }
    }

    @Override
    public void showCameraUpdate(CameraUpdate cameraUpdate) {
        // A RuntimeException from moveCamera(), such as one for a bounds update before the map has
        // a size, is printed and the camera stays where it was.
        try {
            mGoogleMap.moveCamera(cameraUpdate);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(Throwable e) {
        errorPresenter.handleError(e);
    }

    @Override
    public void showRouteNotFoundError() {
        // A missing route goes through the same error dialog, with a fixed message.
        errorPresenter.handleError(getString(R.string.title_no_route));
    }
}
