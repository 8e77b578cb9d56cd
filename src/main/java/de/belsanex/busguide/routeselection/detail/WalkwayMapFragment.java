/*
 * Shows a walking route on a Google map under a toolbar whose title comes from the TITLE argument.
 * onViewCreated injects the presenters, binds the views and starts the MapView. Once the map is
 * ready and the fragment is still added, it asks for location permission and hands itself to
 * WalkwayMapPresenter, which loads the route and calls back through the View methods to draw
 * polylines and markers and to move the camera. Those callbacks use mGoogleMap, which stays null
 * until getMapAsync delivers the map. Lifecycle calls are forwarded to the MapView, as the MapView
 * API requires.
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
import com.google.android.gms.maps.model.PolylineOptions;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.map.maplayer.MapViewExtension;
import de.belsanex.busguide.utils.StyledDialogUtil;

import java.util.List;

public class WalkwayMapFragment extends TabFragment implements WalkwayMapPresenter.View {

    /**
     * Set by the members injector during the component inject call in onViewCreated.
     */
    WalkwayMapPresenter walkwayMapPresenter;
    DefaultErrorPresenter errorPresenter;
    MapViewExtension mapViewExtension;

    MapView mMapView;
    AppToolbar toolbar;

    TextView mapSwitcher;
    TextView copyright;

    View loading;

    private Unbinder unbinder;
    /**
     * Assigned only in the getMapAsync callback.
     */
    private GoogleMap mGoogleMap;

    @Override
    public void drawMarkers(List<MarkerOptions> markerOptions) {
        for (MarkerOptions o : markerOptions) {
            mGoogleMap.addMarker(o);
        }
    }

    @Override
    public void drawPolyline(List<PolylineOptions> polylineOptions) {
        mGoogleMap.clear();
        for (PolylineOptions o : polylineOptions) {
            mGoogleMap.addPolyline(o).setZIndex(2);
        }
        mapViewExtension.bind(mGoogleMap, mapSwitcher, copyright, this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_walkway_map, container, false);
    }

    @Override public void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Presenters and the map extension are torn down together with the view. The MapView itself is
     * destroyed here, before the views are unbound.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        unbinder.unbind();
        errorPresenter.destroy();
        walkwayMapPresenter.destroy();
        mapViewExtension.clear();
        mapViewExtension.destroy();
    }

    @Override public void onLowMemory() {
        if (mMapView != null) {
            mMapView.onLowMemory();
        }
        super.onLowMemory();
    }

    @Override public void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // delegate the permission handling to the dispatcher
        WalkwayMapFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((BaseActivity) getActivity()).activityComponent()
                .viewComponent(new ViewModule(view))
                .inject(this);

        errorPresenter.bind(msg -> StyledDialogUtil.displayErrorDialog(getContext(), msg));
        // Views are bound after injection but before the toolbar and MapView are used, because
        // those fields are null until bind runs.
        unbinder = ButterKnife.bind(this, view);

        toolbar.setBackButton(getOnBackClickListener());
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle.
        String title = getArguments().getString("TITLE");
        toolbar.setTitle(title);

        mMapView.onCreate(savedInstanceState);
        mMapView.getMapAsync(googleMap -> {
            mGoogleMap = googleMap;
            // The map can arrive after the fragment has been removed; the isAdded check then skips
            // the permission request, the presenter wiring and the loading.
            if (isAdded()) {
                WalkwayMapFragmentPermissionsDispatcher.setMyLocationEnabledWithPermissionCheck(this);
                walkwayMapPresenter.setView(this);
                walkwayMapPresenter.loadRoute(false);
            }
        });
    }

    /**
     * Called by the permissions dispatcher; the lint warning is suppressed because the permission
     * check happens there rather than in this method.
     */
    @SuppressLint("MissingPermission") void setMyLocationEnabled() {
        mGoogleMap.setMyLocationEnabled(true);
    }

    @Override public void showCameraUpdate(CameraUpdate cameraUpdate) {
        try {
            // A failed camera move is printed and swallowed so the screen stays up.
            mGoogleMap.moveCamera(cameraUpdate);
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override public void showError(Throwable e) {
        errorPresenter.handleError(e);
    }

    @Override public void showLoading(boolean loading) {
        // Does nothing while the loading view is null.
        if (this.loading != null) {
            this.loading.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override public void showRouteNotFoundError() {
        errorPresenter.handleError(getString(R.string.title_no_route));
    }
}
