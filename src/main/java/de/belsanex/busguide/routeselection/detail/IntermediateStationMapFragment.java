/*
 * Tab that shows a partial route on a Google map and acts as the presenter's view. onViewCreated
 * injects the presenter and map extension, binds the views, creates the MapView and requests the
 * map asynchronously. Once the map is ready the fragment registers itself with the presenter and
 * asks for location permission. The presenter then draws through drawPolyline, drawMarker and
 * moveCameraUpdate. Lifecycle callbacks are forwarded to MapView, as the map SDK requires.
 */
package de.belsanex.busguide.routeselection.detail;

import android.annotation.SuppressLint;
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
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.map.maplayer.MapViewExtension;
import de.belsanex.busguide.routeselection.detail.v2map.PartialRoutePresenter;

import java.util.List;

import timber.log.Timber;

public class IntermediateStationMapFragment extends TabFragment
        implements PartialRoutePresenter.View {

    /**
     * The lifecycle forwards check mMapView for null before using it; onDestroyView does not.
     */
    MapView mMapView;
    TextView mapSwitcher;
    TextView copyright;

    PartialRoutePresenter mapPresenter;
    MapViewExtension mapViewExtension;

    private Unbinder unbinder;

    /**
     * Null until the asynchronous map callback; the draw methods use it without a check.
     */
    private GoogleMap mGoogleMap;

    private void initGoogleMap(GoogleMap googleMap) {
        mGoogleMap = googleMap;

        // The view is registered only after mGoogleMap is set, so presenter draw calls cannot
        // reach a null map through this path.
        mapPresenter.setView(this);

        // Failures of the permission request are logged and do not stop map setup.
        try {
            IntermediateStationMapFragmentPermissionsDispatcher.setMyLocationEnabledWithPermissionCheck(this);
        } catch (IllegalStateException e) {
            Timber.e(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_intermediate_station_map, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.activityComponent()
                .viewComponent(new ViewModule(view))
                .inject(this);

        unbinder = ButterKnife.bind(this, view);

        // MapView needs onCreate with the saved state before getMapAsync and the other forwarded
        // lifecycle calls.
        mMapView.onCreate(savedInstanceState);
        mMapView.getMapAsync(this::initGoogleMap);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null)
            mMapView.onResume();
    }

    @Override
    public void onPause() {
        if (mMapView != null)
            mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mMapView != null)
            mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        if (mMapView != null)
            mMapView.onLowMemory();
        super.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null)
            mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMapView.onDestroy();
        unbinder.unbind();
        // The presenter is released before the map extension is cleared and destroyed.
        mapPresenter.destroy();
        mapViewExtension.clear();
        mapViewExtension.destroy();
    }

    @Override
    public void drawMarker(List<MarkerOptions> markerOptionsList) {
        for (MarkerOptions markerOptions : markerOptionsList) {
            mGoogleMap.addMarker(markerOptions);
        }
    }

    @Override
    public void drawPolyline(List<PolylineOptions> polylineOptionsList) {
        // Clearing removes every marker and polyline, so markers added before this call are lost;
        // drawMarker must follow drawPolyline. The extension is bound again after each clear.
        mGoogleMap.clear();
        mapViewExtension.bind(mGoogleMap, mapSwitcher, copyright, this);
        for (PolylineOptions polylineOptions : polylineOptionsList) {
            Polyline polyline = mGoogleMap.addPolyline(polylineOptions);
            // Route lines get z-index 2, above map overlays with a lower z-index.
            polyline.setZIndex(2.0f);
        }

    }

    @Override
    public void moveCameraUpdate(CameraUpdate cameraUpdate) {
        // Any failure to move the camera is logged instead of propagated.
        try {
            mGoogleMap.moveCamera(cameraUpdate);
        } catch (Throwable e) {
            Timber.e(e);
        }
    }


    /**
     * Skips silently when the map is not ready yet.
     */
    @SuppressLint("MissingPermission")
    protected void setMyLocationEnabled() {
        if (mGoogleMap == null) {
            return;
        }

        mGoogleMap.setMyLocationEnabled(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to the generated dispatcher so it can act on the permission grant.
        IntermediateStationMapFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
