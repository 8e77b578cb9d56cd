/*
 * Shows a navigation track on a Google map and keeps the camera on the user's position. The map
 * arrives asynchronously through onViewCreated or reloadMap, and until then the camera helpers and
 * updateMap do nothing. Location callbacks zoom to the first fix at level 17, then only pan while
 * the centerOnMap preference is set. TouchInterceptLayout watches gestures, clears that preference
 * on the first real interaction and notifies the registered MapUpdateListener. Each clear() is
 * followed by applyMapStyle, which restores the tile overlay and the style that clear() removed.
 */
package de.belsanex.navigation.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

import de.belsanex.navigation.beans.TrackPoint;
import de.belsanex.navigation.service.LocationTracker;

import app.resources2.ColorIds;
import app.resources2.DimenResources;
import app.resources2.StyleResources;
import f.a.c.navigation.FinishMarkers;
import f.a.c.navigation.NavigationPreferences;

import permissions.dispatcher.PermissionUtils;

import java.util.ArrayList;

public class NavigationMapFragment extends SupportMapFragment implements LocationTracker.LocationUpdateListener {
	/**
	 * Null until an onMapReady callback has run, so every camera helper checks it before use.
	 */
	private GoogleMap map;
	private MapUpdateListener updateListener;
	/**
	 * Set by reloadMap from a colour string or the resource default; drawTrack falls back to the
	 * resource colour if it is still null.
	 */
	private Integer polylineColor;
	/**
	 * Null until the first fix, which tells onLocationChanged whether to zoom or only pan.
	 */
	private Location currentLocation;
	private LocationTracker locationTracker;
	private NavigationPreferences mapSettings;
	/**
	 * A String.format template; when it is non-empty, applyMapStyle adds a tile overlay and uses
	 * the osm style, so it must be set before the map is styled.
	 */
	private String osmUrl;

	/**
	 * The permission is checked at runtime in the condition. drawTrack calls this again, so the
	 * location layer turns on once the permission has been granted.
	 */
	@SuppressLint("MissingPermission")
	private void setMyLocationEnabled() {
		if (map != null && PermissionUtils.hasSelfPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
			map.setMyLocationEnabled(true);
		}
	}

	public Location getCurrentLocation() {
		return currentLocation;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		locationTracker = new LocationTracker(getContext());
		mapSettings = new NavigationPreferences(getContext());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View superCreateView = super.onCreateView(inflater, container, savedInstanceState);
		// Only the first interaction while following is on clears the preference and forwards the
		// event; later touches do nothing until centering is turned on again elsewhere.
		FrameLayout frameLayout = new TouchInterceptLayout(getActivity(), new MapUpdateListener() {
			@Override
			public void onUpdateMapAfterUserInteraction() {
				boolean centerOnMap = mapSettings.getCenterOnMap();
				if (centerOnMap) {
					mapSettings.setCenterOnMap(false);
					if (updateListener != null) {
						updateListener.onUpdateMapAfterUserInteraction();
					}
				}
			}
		});
		frameLayout.addView(superCreateView);
		return frameLayout;
	}

	@Override
	public void onLocationChanged(Location location) {
		Log.i("NavigationMapFragment", "onLocationChanged " + "currentLocation " + currentLocation);
		// The first fix zooms to 17. Later fixes only pan and keep the user's zoom, and only while
		// centerOnMap is true.
		if (currentLocation == null) {
			zoomTo(new LatLng(location.getLatitude(), location.getLongitude()), 17);
		} else {
			boolean centerOnMap = mapSettings.getCenterOnMap();
			if (centerOnMap) {
				centerCamera(new LatLng(location.getLatitude(), location.getLongitude()));
			}
		}
		currentLocation = location;
	}

	@Override
	public void onStop() {
		super.onStop();
		// Stops the tracker's location updates once the fragment is no longer visible.
		locationTracker.removeLocationListener();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// First-time map setup: applies the style, enables the location layer when permitted, and
		// hides the built-in zoom, my-location and compass controls.
		getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(GoogleMap googleMap) {
				map = googleMap;
				applyMapStyle(getContext(), googleMap);
				setMyLocationEnabled();
				UiSettings uiSettings = map.getUiSettings();
				uiSettings.setZoomControlsEnabled(false);
				uiSettings.setMyLocationButtonEnabled(false);
				uiSettings.setCompassEnabled(false);
			}
		});
	}

	/**
	 * Clears the map and redraws it, fitting the camera to the track. A null colour falls back to
	 * the resource colour; otherwise Color.parseColor is used, for example "#FF0000", and it
	 * throws IllegalArgumentException on a string it cannot parse.
	 */
	public void reloadMap(final ArrayList<TrackPoint> track, final String polylineColor) {
		getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(GoogleMap googleMap) {
				map = googleMap;
				map.clear();
				applyMapStyle(getContext(), googleMap);
				if (polylineColor != null) {
					NavigationMapFragment.this.polylineColor = Color.parseColor(polylineColor);
				} else {
					NavigationMapFragment.this.polylineColor = ContextCompat.getColor(getContext(), ColorIds.navigation_polyline_color);
				}
				drawTrack(track, true);
			}
		});
	}

	/**
	 * Returns early when the fragment is detached. Otherwise it rotates only while following,
	 * around the last known location.
	 */
	public void setBearing(float bearing) {
		if (getActivity() == null) {
			return;
		}
		boolean centerOnMap = mapSettings.getCenterOnMap();
		if (centerOnMap && currentLocation != null) {
			setCameraBearing(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), bearing);
		}
	}

	public void setUpdateMapAfterUserInteraction(MapUpdateListener updateListener) {
		this.updateListener = updateListener;
	}

	/**
	 * Redraws the track without moving the camera, so the user's panning and zoom are kept.
	 */
	public void updateMap(ArrayList<TrackPoint> track) {
		if (map == null) {
			return;
		}

		map.clear();
		applyMapStyle(getContext(), map);
		drawTrack(track, false);
	}

	public void useOsmUrl(String osmUrl) {
		this.osmUrl = osmUrl;
	}

	private void centerCamera(LatLng latLng) {
		if (map == null) {
			return;
		}
		map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
	}

	private void drawTrack(ArrayList<TrackPoint> trackPoints, boolean updateCamera) {
		// A null track still enables the location layer at the end, but an empty track returns
		// before that.
		if (trackPoints != null) {
			int trackPointsCount = trackPoints.size();
			if (trackPointsCount == 0) {
				return;
			}
			// The same options, holding the same points, are added twice: first in white at the
			// stroke width, then in the track colour at the line width.
			PolylineOptions polylineOptions = new PolylineOptions();
			LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
			for (int i = 0; i < trackPointsCount; i++) {
				TrackPoint trackPoint = trackPoints.get(i);
				LatLng position = new LatLng(trackPoint.getLat(), trackPoint.getLon());
				polylineOptions.add(position);
				boundsBuilder.include(position);
				// The finish marker goes only on the last point.
				if (i == trackPointsCount - 1) {
					addFinishMarker(position);
				}
			}
			polylineOptions.color(Color.WHITE);
			polylineOptions.width(getResources().getDimension(DimenResources.navigation_polyline_stroke_width));
			Polyline outline = map.addPolyline(polylineOptions);
			outline.setZIndex(2f);
			if (polylineColor == null) {
				polylineColor = ContextCompat.getColor(getContext(), ColorIds.navigation_polyline_color);
			}
			polylineOptions.color(polylineColor);
			polylineOptions.width(getResources().getDimension(DimenResources.navigation_polyline_width));
			Polyline line = map.addPolyline(polylineOptions);
			line.setZIndex(2f);
			if (updateCamera) {
				LatLngBounds bounds = boundsBuilder.build();
				try {
					int width = getResources().getDisplayMetrics().widthPixels;
					int height = getResources().getDisplayMetrics().heightPixels;
					// The padding is 12% of the screen width, cut down to an int; for example,
					// 1080 px gives 129 px.
					int padding = (int) (width * 0.12);
					map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding));
				} catch (IllegalStateException e) {
					Log.e("NavigationMapFragment", "addPolyline", e);
					try {
						map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
					} catch (IllegalStateException error) {
						Log.e("NavigationMapFragment", "addPolyline", error);
					}
				}
			}
		}
		setMyLocationEnabled();
	}

	private void setCameraBearing(LatLng target, float newBearing) {
		if (map == null) {
			return;
		}
		float zoom = map.getCameraPosition().zoom;
		float oldBearing = map.getCameraPosition().bearing;
		// A changed bearing rebuilds the position with the current zoom. Tilt is not copied, so
		// the builder's default applies. An unchanged bearing only pans.
		if (oldBearing != newBearing) {
			CameraPosition position = new CameraPosition.Builder().target(target).zoom(zoom).bearing(newBearing).build();
			map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
		} else {
			map.moveCamera(CameraUpdateFactory.newLatLng(target));
		}
	}

	private void addFinishMarker(LatLng position) {
		if (map == null) {
			return;
		}
		map.addMarker(FinishMarkers.createFinishMarker(getContext(), position.latitude, position.longitude));
	}

	private void zoomTo(LatLng latLng, int zoomValue) {
		if (map == null) {
			return;
		}
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomValue));
	}

	private void applyMapStyle(Context context, GoogleMap googleMap) {
		if (context != null && googleMap != null) {
			// TextUtils.isEmpty treats null and "" the same way, so either one gives the plain
			// style with no overlay.
			boolean isOsmUrlExists = !TextUtils.isEmpty(osmUrl);
			if (isOsmUrlExists) {
				// An overlay is added on every call. reloadMap and updateMap call clear() first,
				// which removes the earlier one.
				googleMap.addTileOverlay(new TileOverlayOptions().tileProvider(new OsmTileProvider(osmUrl)));
			}

			try {
				int mapStyleId = isOsmUrlExists ? StyleResources.style_osm : StyleResources.style_google;
				boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, mapStyleId));
				if (!success) {
					Log.e("NAVIGATION", "Style parsing failed.");
				}
			} catch (RuntimeException e) {
				Log.e("NAVIGATION", "Can't find style. Error: ", e);
			} catch (Throwable throwable) {
				Log.e("NAVIGATION", "Can't find style. Error: ", throwable);
			}
		}
	}

	interface MapUpdateListener {
		void onUpdateMapAfterUserInteraction();
	}

	/**
	 * Watches touches without consuming them; each event is passed on to super, so map gestures
	 * still work.
	 */
	private class TouchInterceptLayout extends FrameLayout {
		private final MapUpdateListener listener;
		private long lastDownTime = 0;

		public TouchInterceptLayout(Context context, MapUpdateListener listener) {
			super(context);
			this.listener = listener;
		}

		@Override
		public boolean dispatchTouchEvent(MotionEvent ev) {
			if (ev == null) {
				return false;
			}
			switch (ev.getAction()) {
				case MotionEvent.ACTION_DOWN:
					lastDownTime = SystemClock.uptimeMillis();
					break;
				case MotionEvent.ACTION_UP:
					long upTime = SystemClock.uptimeMillis();
					// A press held for more than 200 ms counts as an interaction, and quick taps
					// do not. For example, down at 1000 and up at 1150 gives 150 ms and no
					// callback, while up at 1300 gives 300 ms and a callback.
					if (upTime - lastDownTime > 200) {
						listener.onUpdateMapAfterUserInteraction();
					}
					break;
				case MotionEvent.ACTION_MOVE:
					long moveTime = SystemClock.uptimeMillis();
					// A move that comes more than 200 ms after the press, such as a slow drag,
					// also counts as an interaction.
					if (moveTime - lastDownTime > 200) {
						listener.onUpdateMapAfterUserInteraction();
					}
					break;
				default:
					break;
			}
			return super.dispatchTouchEvent(ev);
		}
	}
}
