/*
 * Shows a route's sections on a Google map inside a tab fragment, and implements the marker,
 * polyline and camera calls of PartialDetailPresenter.View. onViewCreated injects the presenter
 * and map extension, binds the views and starts the MapView. Only once the map is ready does the
 * fragment register with the presenter and ask for the location permission. Each lifecycle
 * callback is forwarded to the MapView by hand, and the map extension is bound in drawPolyline and
 * cleared and destroyed together with the view.
 */
package de.belsanex.busguide.routeselection.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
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
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.map.maplayer.MapViewExtension;
import de.belsanex.busguide.routeselection.detail.v2map.PartialDetailPresenter;

import java.util.List;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;
import timber.log.Timber;

@RuntimePermissions
public class RouteDetailMapFragment extends TabFragment implements PartialDetailPresenter.View {

	/**
	 * Null until getMapAsync delivers the map. The draw and camera methods use it without a check.
	 */
	private GoogleMap mGoogleMap;

	@BindView(R.id.mapView)
	MapView mMapView;

	@Nullable
	private Unbinder unbinder;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_route_detail_map, container, false);
	}

	@Inject
	PartialDetailPresenter presenter;

	@BindView(R.id.appToolbar)
	AppToolbar appToolbar;

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		BaseActivity baseActivity = (BaseActivity) getActivity();
		// Injection comes before binding and before the map callback, so presenter and
		// mapViewExtension are already set wherever they are used.
		baseActivity.activityComponent().viewComponent(new ViewModule(view)).inject(this);
		unbinder = ButterKnife.bind(this, view);
		appToolbar.setBackButton(getOnBackClickListener());

		// The MapView needs onCreate with the saved state before getMapAsync and the other
		// forwarded lifecycle calls.
		mMapView.onCreate(savedInstanceState);
		// Gets to GoogleMap from the MapView and does initialization stuff
		mMapView.getMapAsync(googleMap -> {
			this.mGoogleMap = googleMap;
			// Registering after the map is assigned means that calls made through this view find
			// mGoogleMap set.
			presenter.setView(this);
			try {
				// An IllegalStateException from the permission request is logged instead of
				// escaping the map callback.
				RouteDetailMapFragmentPermissionsDispatcher.setMyLocationEnabledWithPermissionCheck(this);
			} catch (IllegalStateException e) {
				Timber.e(e);
			}
		});
	}

	@Override
	public void onDestroyView() {
		if (mMapView != null) {
			mMapView.onDestroy();
		}
		super.onDestroyView();
		// Teardown order: MapView, base class, view bindings, presenter, and then the map
		// extension is cleared and destroyed.
		unbinder.unbind();
		presenter.destroy();
		mapViewExtension.clear();
		mapViewExtension.destroy();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Results are forwarded to the dispatcher, which calls setMyLocationEnabled when the
		// location permissions are granted.
		RouteDetailMapFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
	}

	@Override
	public void drawMarker(List<MarkerOptions> markerOptions) {
		for (MarkerOptions options : markerOptions) {
			mGoogleMap.addMarker(options);
		}
	}

	@SuppressLint("MissingPermission")
	@NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
	void setMyLocationEnabled() {
		// Reached through the dispatcher after the permission check, which is why the lint check
		// is suppressed.
		mGoogleMap.setMyLocationEnabled(true);
	}

	@Override
	public void moveCameraUpdate(CameraUpdate cameraUpdate) {
		try {
			// Any failure while moving the camera is logged, and the method returns normally.
			mGoogleMap.moveCamera(cameraUpdate);
		} catch (Throwable t) {
			Timber.e(t);
		}
	}

	@Override
	public void drawPolyline(List<PolylineOptions> polylineOptions) {
		for (PolylineOptions options : polylineOptions) {
			Polyline polyline = mGoogleMap.addPolyline(options);
			// Z-index 2 draws the route lines above map overlays with a lower index.
			polyline.setZIndex(2f);
		}
		mapViewExtension.bind(mGoogleMap, mapSwitcher, copyright, this);
	}

	@BindView(R.id.map_switcher)
	TextView mapSwitcher;

	@BindView(R.id.copyright)
	TextView copyright;

	@Inject
	MapViewExtension mapViewExtension;

	@Override
	public void onResume() {
		super.onResume();
		// The null checks cover callbacks that arrive while no MapView is bound.
		if (mMapView != null) {
			mMapView.onResume();
		}
	}

	@Override
	public void onPause() {
		if (mMapView != null) {
			mMapView.onPause();
		}
		// The MapView is paused before the fragment, the reverse of onResume, which resumes the
		// fragment first.
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (mMapView != null) {
			mMapView.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	public void onLowMemory() {
		if (mMapView != null) {
			mMapView.onLowMemory();
		}
		super.onLowMemory();
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mMapView != null) {
			// The MapView writes its state into the same bundle that onViewCreated later passes
			// back to its onCreate.
			mMapView.onSaveInstanceState(outState);
		}
	}

}
