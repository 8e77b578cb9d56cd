/*
 * Keeps one long-press marker on a Google map in step with two preference entries that hold its
 * coordinates as strings. The constructor restores the marker when both entries exist.
 * onMapLongClick replaces the marker and stores the new point, and clearCustomMarker removes the
 * marker together with both entries. onInfoWindowClick turns a tapped marker into a custom station
 * and opens an action sheet whose listener receives the fragment, the trip presenter and that
 * station.
 */
package de.belsanex.busguide.map.mapobjects;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.map.MapFragment;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;
import de.belsanex.busguide.utils.ActionSheetUtil;

/**
 * The marker a long press drops on the map. Its info window offers the point as start,
 * intermediate stop or destination of a route search. At most one such marker exists; it is kept
 * in the preferences, so a map built again (the map tab's view is recreated) shows it again.
 */
public class CustomMarkerController {

    /**
     * Coordinates are stored with String.valueOf and read back with Double.parseDouble, so a
     * latitude of 53.5 is kept as "53.5" and restored exactly.
     */
    private static final String LATITUDE = "CUSTOM_MARKER_LATITUDE";
    private static final String LONGITUDE = "CUSTOM_MARKER_LONGITUDE";

    private final MapFragment mapFragment;
    private final GoogleMap googleMap;
    private final TripPresenter tripPresenter;
    private final PreferencesRepository preferencesRepository;
    /**
     * Null whenever no marker is on the map; it is set only by addMarker and cleared only by
     * clearCustomMarker.
     */
    private Marker customMarker;

    public CustomMarkerController(MapFragment mapFragment, GoogleMap googleMap, TripPresenter tripPresenter,
                                  PreferencesRepository preferencesRepository) {
        this.mapFragment = mapFragment;
        this.googleMap = googleMap;
        this.tripPresenter = tripPresenter;
        this.preferencesRepository = preferencesRepository;

        if (preferencesRepository.contains(LATITUDE) && preferencesRepository.contains(LONGITUDE)) {
            addMarker(new LatLng(Double.parseDouble(preferencesRepository.getString(LATITUDE, "0")),
                    Double.parseDouble(preferencesRepository.getString(LONGITUDE, "0"))));
        }
    }

    private void addMarker(LatLng latLng) {
        // Adds a marker without removing a previous one, so callers must clear first to keep only
        // one; the constructor can skip that step because customMarker is still null there.
        customMarker = googleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .title(mapFragment.getString(R.string.title_custom_marker))
                .snippet(mapFragment.getString(R.string.text_custom_marker)));
    }

    public boolean isCustomMarker(Marker marker) {
        return customMarker != null && customMarker.equals(marker);
    }

    public void onMapLongClick(LatLng latLng) {
        // Clearing first removes the old marker and its keys before the new keys are written.
        clearCustomMarker();
        addMarker(latLng);
        preferencesRepository.putString(LATITUDE, String.valueOf(latLng.latitude));
        preferencesRepository.putString(LONGITUDE, String.valueOf(latLng.longitude));
        customMarker.showInfoWindow();
    }

    public void onInfoWindowClick(Marker marker) {
        LatLng position = marker.getPosition();
        String title = marker.getTitle();
        Station station = Station.createCustomStation(title, position.latitude, position.longitude);
        ActionSheet.createBuilder(mapFragment.getContext(), mapFragment.getFragmentManager())
                .setCancelButtonTitle(mapFragment.getString(R.string.button_cancel))
                .setTitle(title)
                .setOtherButtonTitles(ActionSheetUtil.createButtons(mapFragment.getResources()))
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheetClickListener(mapFragment, tripPresenter, station))
                .show();
    }

    public void clearCustomMarker() {
        if (customMarker != null) {
            customMarker.remove();
            customMarker = null;
        }
        // The keys are removed even when no marker is shown, so a map built later restores
        // nothing.
        preferencesRepository.remove(LATITUDE);
        preferencesRepository.remove(LONGITUDE);
    }
}
