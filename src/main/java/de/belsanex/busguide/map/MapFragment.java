/*
 * Hosts a Google map tab that shows stops and other map objects as markers, optional vehicle route
 * tiles, a long-press custom marker and popups for location and mobility-station markers. Once the
 * view exists, injection runs, a child SupportMapFragment is found or added, and its async
 * callback wires the map's camera, click and long-click streams into handlers kept in one
 * CompositeDisposable. Settled camera moves are debounced twice: once to switch marker and overlay
 * visibility by zoom, and once to ask MapObjectController for the visible region. The controller
 * reports new and deleted objects back here; stops get markers at once, while other objects wait
 * for MarkerImageLoader to call onLoaded. A set of loading flags keeps the toolbar spinner on
 * until every pending job has reported back.
 */
package de.belsanex.busguide.map;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;

import com.afollestad.materialdialogs.MaterialDialog;

import de.belsanex.busguide.Features;
import de.belsanex.busguide.R;
import de.belsanex.busguide.bikebox.BikeBoxDashboardPresenter;
import de.belsanex.busguide.bikebox.BikeBoxPresenter;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.domain.ConfigRepository;
import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.models.TransportType;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.map.availability.AvailabilityRepository;
import de.belsanex.busguide.map.livevehicles.LiveVehicleRepository;
import de.belsanex.busguide.map.livevehicles.LiveVehicleUpdates;
import de.belsanex.busguide.map.livevehicles.LiveVehicleViewExtension;
import de.belsanex.busguide.map.maplayer.MapViewExtension;
import de.belsanex.busguide.map.mapobjects.CustomMarkerController;
import de.belsanex.busguide.map.mapobjects.GheEvent;
import de.belsanex.busguide.map.mapobjects.GheEventAdapter;
import de.belsanex.busguide.map.mapobjects.GheLocationPopupWindow;
import de.belsanex.busguide.map.mapobjects.MapObject;
import de.belsanex.busguide.map.mapobjects.MapObjectController;
import de.belsanex.busguide.map.mapobjects.MapObjectExtension;
import de.belsanex.busguide.map.mapobjects.MapObjectInfoWindowAdapter;
import de.belsanex.busguide.map.mapobjects.MapObjectInfoWindowClickListener;
import de.belsanex.busguide.map.mapobjects.MapObjectLink;
import de.belsanex.busguide.map.mapobjects.MarkerImageLoader;
import de.belsanex.busguide.map.mapobjects.MarkerRenderer;
import de.belsanex.busguide.map.mapobjects.MobilStationAdapter;
import de.belsanex.busguide.map.mapobjects.MobilStationPopupWindow;
import de.belsanex.busguide.map.vehiclefilter.FilterRepository;
import de.belsanex.busguide.map.vehiclefilter.MapFilterFragment;
import de.belsanex.busguide.map.vehiclefilter.MapFilterRepository;
import de.belsanex.busguide.map.vehiclefilter.di.VehicleFilter;
import de.belsanex.busguide.map.vehicleroutes.VehicleRoutesController;
import de.belsanex.busguide.map.vehicleroutes.WebTileProvider;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;
import de.belsanex.busguide.utils.ChromeHelperKt;
import de.belsanex.busguide.utils.StyledDialogUtil;
import de.belsanex.lib.bikebox.domain.places.BikeBoxPlace;

import dagger.Lazy;

import app.location.data.LocationRepository;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import jonathanfinerty.once.Once;

import solid.optional.Optional;

import timber.log.Timber;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MapFragment extends TabFragment
        implements MapObjectController.OnMapObjectsChangedListener, MarkerImageLoader.Listener, GheEventAdapter.OnGheEventClickListener, BikeBoxPresenter.View {

    /**
     * Keys for loadingFlags; each async job adds its own flag, so the spinner stays on while
     * either the object load or the route drawing is still running.
     */
    public static final int LOADING_MAP_OBJECTS_FLAG = 0;
    public static final int LOADING_ROUTES_FLAG = 1;
    /**
     * Key passed to Once.beenDone each time the view is created; the notice dialog itself only
     * opens from the toolbar info button.
     */
    private static final String SHOW_LIVE_UPDATE_DIALOG = "SHOW_LIVE_UPDATE_DIALOG";

    @Inject
    LocationRepository locationRepository;

    @Inject
    LiveVehicleRepository liveVehicleRepository;

    @Inject
    LiveVehicleViewExtension liveVehicleViewExtension;

    @Inject
    AvailabilityRepository availabilityRepository;

    @VehicleFilter
    @Inject
    FilterRepository filterRepository;

    @Inject
    ConfigRepository configRepository;

    @Inject
    MarkerRenderer markerRenderer;

    @Inject
    MarkerImageLoader markerImageLoader;

    private GheLocationPopupWindow popupWindow;

    MobilStationPopupWindow mobilStationPopupWindow;

    @Inject
    MapViewExtension mapViewExtension;

    @Inject
    PreferencesRepository preferencesRepository;

    @Inject
    HtmlViewRepository htmlViewRepository;

    @Inject
    MapObjectExtension mapObjectExtension;

    @Inject
    MapObjectController mapObjectController;

    @Inject
    MapObjectInfoWindowAdapter mapObjectInfoWindowAdapter;

    @Inject
    DefaultErrorPresenter errorPresenter;

    @Inject
    MapFilterRepository mapFilterRepository;

    @Inject
    TripPresenter tripPresenter;

    @Inject
    MrrUserSessionRepository mrrUserSessionRepository;

    @Inject
    Lazy<BikeBoxPresenter> bikeBoxPresenter;

    @Inject
    Lazy<BikeBoxDashboardPresenter> bikeBoxDashboardPresenter;

    @Inject
    FabricPresenter fabric;

    private MapToolbar toolbar;
    private GoogleMap mGoogleMap;

    private CustomMarkerController customMarkerController;
    private Button zoomTooSmallButton;
    private TextView mapSwitcher;
    private TextView copyright;

    // zoom level
    private float lastZoomLevel = 0;

    /**
     * Holds the pending job flags; as a set, adding the same flag twice still needs only one
     * clear.
     */
    private Set<Integer> loadingFlags = new HashSet<>();

    /**
     * The single route tile overlay, or null when no routes are drawn; drawLines and removeLines
     * keep at most one on the map.
     */
    private TileOverlay routeOverlay;

    private VehicleRoutesController vehicleRoutesController;
    private MaterialDialog dialog;

    @SuppressWarnings("WeakerAccess")
    final Debouncer zoomDebouncer = new Debouncer();

    @SuppressWarnings("WeakerAccess")
    final Debouncer mapObjectLoadDebouncer = new Debouncer();

    private CompositeDisposable disposables = new CompositeDisposable();
    private Disposable runOnFirstFixed;

    /**
     * Camera target used with zoom 13 only when the map is set up for the first time.
     */
    private LatLng mapCenter = new LatLng(51.472306, 7.182883);

    /**
     * Opens MapFilterFragment with the MAP_FILTER flag set to true, and does nothing if the
     * fragment is not inside a tab container.
     */
    private final View.OnClickListener onFilterClickListener = view -> {
        final TabFragmentContainer container = getTabFragmentContainer();
        if (container == null) return;

        Bundle bundle = new Bundle();
        bundle.putBoolean("MAP_FILTER", true);
        container.openFragment(MapFilterFragment.class, bundle);
    };
    private final View.OnClickListener onInfoClickListener = view -> showLiveUpdateDialog();

    public MapFragment() {
    }

    /**
     * An empty selection clears the marked route with a null line and -1; otherwise the vehicle's
     * line is marked with 5 for a bus and 1 for any other transport type.
     */
    private void updateMarkedRoute(Optional<LiveVehicleUpdates.Vehicle> selectedVehicle) throws Exception {
        if (!selectedVehicle.isPresent()) {
            vehicleRoutesController.setMarkedRoute(null, -1);
        } else {
            vehicleRoutesController.setMarkedRoute(
                    selectedVehicle.get().line(),
                    selectedVehicle.get().type() == TransportType.BUS ? 5 : 1
            );
        }
    }

    /**
     * Runs from the getMapAsync callback; each subscription below is added to disposables, so
     * onDestroyView drops them all together.
     */
    private void setUpMap(final GoogleMap googleMap, boolean setCameraPosition) {
        // Must be set before the permission check below, since setMyLocationEnabled returns early
        // while mGoogleMap is null.
        mGoogleMap = googleMap;
        MapObservableProvider mapObservableProvider = new MapObservableProvider(mGoogleMap);

        mapViewExtension.bind(googleMap, mapSwitcher, copyright, this);
        final MapObjectInfoWindowClickListener mapObjectInfoWindowListener =
                new MapObjectInfoWindowClickListener(MapFragment.this, mrrUserSessionRepository, htmlViewRepository, tripPresenter, bikeBoxPresenter);

        mapObjectController.setUpdateListener(MapFragment.this);
        MapFragmentPermissionsDispatcher.setMyLocationEnabledWithPermissionCheck(this);

        mGoogleMap.setInfoWindowAdapter(mapObjectInfoWindowAdapter);

        // Reads the filter-changed flag once and resets it to false straight away, so a later
        // setup does not wipe the map again for the same change.
        disposables.add(
                mapFilterRepository.filterChanged().take(1)
                        .doOnNext(changed -> mapFilterRepository.filterChanged(false))
                        .subscribe(changed -> {
                            // This will be triggered once.
                            if (changed) {
                                // After the filter changes, the whole map is wiped, the marker
                                // bookkeeping and route overlay go with it, and the map view
                                // extension is rebound because clear() also removed what it had
                                // drawn.
                                googleMap.clear();

                                mapObjectExtension.destroy();
                                removeLines();

                                mapViewExtension.clear();
                                mapViewExtension.bind(googleMap, mapSwitcher, copyright, MapFragment.this);
                            }
                        })
        );

        // LATEST plus a one-second debounce means only the camera position reached after a
        // one-second pause reaches onCameraChange, which is then called on the main thread because
        // it touches views and the map.
        disposables.add(
                mapObservableProvider.cameraChanges()
                        .toFlowable(BackpressureStrategy.LATEST)
                        .debounce(1L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(MapFragment.this::onCameraChange, Throwable::printStackTrace)
        );

        disposables.add(
                mapObservableProvider.infoWindowClicks()
                        .toFlowable(BackpressureStrategy.LATEST)
                        .subscribe(marker -> {
                            // Custom markers are checked first; any other marker only reacts if it
                            // maps to a MapObject, so a marker without one is ignored.
                            if (customMarkerController != null && customMarkerController.isCustomMarker(marker)) {
                                customMarkerController.onInfoWindowClick(marker);
                            } else {
                                MapObject mo = mapObjectExtension.getMapObject(marker);
                                if (mo != null) {
                                    mapObjectInfoWindowListener.onItemInfoWindowClick(mo);
                                }
                            }
                        }, Throwable::printStackTrace)
        );

        disposables.add(
                mapObservableProvider.mapClicks()
                        .toFlowable(BackpressureStrategy.LATEST)
                        .subscribe(latLng -> {
                            // A tap on empty map removes the custom marker and unmarks any
                            // highlighted vehicle route; both controllers are null-checked because
                            // either may not exist yet.
                            if (customMarkerController != null) {
                                customMarkerController.clearCustomMarker();
                            }
                            if (vehicleRoutesController != null) {
                                vehicleRoutesController.setMarkedRoute(null, -1);
                            }
                        }, Throwable::printStackTrace)
        );

        // This and the next three subscriptions all listen to the same marker clicks, so a single
        // tap runs every one of them in turn.
        disposables.add(
                mapObservableProvider.markerClicks()
                        .toFlowable(BackpressureStrategy.LATEST)
                        .subscribe(marker -> {
                            if (customMarkerController != null) {
                                // Tapping the custom marker keeps it; tapping any other marker
                                // removes it.
                                if (customMarkerController.isCustomMarker(marker)) return;
                                customMarkerController.clearCustomMarker();
                            }
                        }, Throwable::printStackTrace)
        );

        // False when a map fragment already existed or state was restored, so the camera the user
        // left is kept.
        if (setCameraPosition) {
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mapCenter, 13));
        }

        // Created here, after the click subscriptions above, which is why they null-check it.
        customMarkerController = new CustomMarkerController(MapFragment.this, mGoogleMap, tripPresenter, preferencesRepository);
        disposables.add(
                mapObservableProvider.mapLongClicks()
                        .toFlowable(BackpressureStrategy.LATEST)
                        .subscribe(latLng -> {
                            customMarkerController.onMapLongClick(latLng);
                        }, Throwable::printStackTrace)
        );

        disposables.add(mapObservableProvider.markerClicks()
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribe(marker -> {
                    // For ordinary markers the camera glides to the marker in 500 ms and its info
                    // window opens; location and mobility-station markers skip this because the
                    // subscriptions below open popups for them.
                    MapObject mo = mapObjectExtension.getMapObject(marker);

                    // Locations and mobil stations open their own popup windows
                    if (mo != null
                            && ("gheLocation".equals(mo.type()) || "mobilstation".equals(mo.type()))) return;

                    // Move to the position of the marker
                    googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()), 500, null);
                    // we want to show the title of the marker
                    marker.showInfoWindow();
                }, Throwable::printStackTrace));

        disposables.add(
                mapObservableProvider.markerClicks()
                        .toFlowable(BackpressureStrategy.LATEST)
                        .subscribe(marker -> {
                            MapObject mo = mapObjectExtension.getMapObject(marker);
                            if (mo == null) return;

                            // Any popup already showing is dismissed before a new one is built for
                            // the tapped location, so only one is open at a time.
                            if ("gheLocation".equals(mo.type())) {
                                if (popupWindow != null && popupWindow.isShowing()) {
                                    popupWindow.dismiss();
                                }

                                popupWindow = new GheLocationPopupWindow(getContext(), mo, MapFragment.this, tripPresenter);
                                final View view = getView();
                                // Without a view the new popup is created but never shown.
                                if (view == null) return;
                                popupWindow.show(view.findViewById(R.id.map_fragment_container), offset -> {
                                    // The callback receives the popup's offset and moves the
                                    // camera to a point above the marker; with the marker at y =
                                    // 800, an offset of 600 and a marker height of 40, the new
                                    // center is y = 800 - 300 - 40 = 460, leaving the marker 340
                                    // px below the screen center.
                                    Point ogPosition = mGoogleMap.getProjection().toScreenLocation(marker.getPosition());
                                    // Fit the point to the window
                                    ogPosition.set(ogPosition.x, ogPosition.y - offset / 2 - markerRenderer.getHeight());
                                    // Move a little bit
                                    CameraUpdate update = CameraUpdateFactory.newLatLng(mGoogleMap.getProjection().fromScreenLocation(ogPosition));
                                    mGoogleMap.moveCamera(update);
                                });
                            }
                        }, Throwable::printStackTrace)
        );

        disposables.add(
                mapObservableProvider.markerClicks()
                        .toFlowable(BackpressureStrategy.LATEST)
                        .subscribe(marker -> {
                            MapObject mo = mapObjectExtension.getMapObject(marker);
                            if (mo == null) return;

                            // Same flow as the location popup, but the popup also queries
                            // availability and reports item and link taps through the listener
                            // below.
                            if ("mobilstation".equals(mo.type())) {
                                if (mobilStationPopupWindow != null && mobilStationPopupWindow.isShowing()) {
                                    mobilStationPopupWindow.dismiss();
                                }

                                mobilStationPopupWindow = new MobilStationPopupWindow(getContext(), mo, MapFragment.this, availabilityRepository, new MobilStationAdapter.Listener() {
                                    @Override
                                    public void onMobilStationClicked(MapObject mapObject) {
                                        // The popup is closed before the tapped station is handed
                                        // to the info-window handler, so the two do not overlap.
                                        mobilStationPopupWindow.dismiss();
                                        mapObjectInfoWindowListener.onItemInfoWindowClick(mapObject);
                                    }

                                    @Override
                                    public void onMobilStationLinkClicked(MapObjectLink link) {
                                        ChromeHelperKt.openUrl(getContext(), link.url());
                                    }
                                }, tripPresenter, markerImageLoader);

                                final View view = getView();
                                if (view == null) return;
                                mobilStationPopupWindow.show(view.findViewById(R.id.map_fragment_container), offset -> {
                                    Point ogPosition = mGoogleMap.getProjection().toScreenLocation(marker.getPosition());
                                    // Fit the point to the window
                                    ogPosition.set(ogPosition.x, ogPosition.y - offset / 2 - markerRenderer.getHeight());
                                    // Move a little bit
                                    CameraUpdate update = CameraUpdateFactory.newLatLng(mGoogleMap.getProjection().fromScreenLocation(ogPosition));
                                    mGoogleMap.moveCamera(update);
                                });
                            }
                        }, Throwable::printStackTrace)
        );
    }

    /**
     * Looks up the child map by tag so a fragment kept across recreation is reused instead of a
     * second one being added.
     */
    private void setUpMapFragment(boolean firstTime) {
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentByTag("mapFragment");
        if (mapFragment == null) {
            mapFragment = new SupportMapFragment();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.map_fragment_container, mapFragment, "mapFragment");
            transaction.commit();
        } else {
            // An existing map fragment already has a camera position, so the initial zoom to
            // mapCenter is suppressed even if the caller asked for it.
            firstTime = false;
        }

        final boolean setCameraPosition = firstTime;
        // The map arrives later through this callback; nothing that needs mGoogleMap may run
        // before setUpMap.
        mapFragment.getMapAsync(googleMap -> setUpMap(googleMap, setCameraPosition));
    }

    private void showLiveUpdateDialog() {
        StyledDialogUtil.displayNoticeDialog(getContext(), R.string.dialog_text_live_update_info);
    }

    /**
     * True only when a "bike_box" tab is configured; this gates every use of the lazy bike box
     * presenter, so that presenter is only built when the feature is on.
     */
    private boolean useRadbox() {
        return Arrays.asList(Features.CORE.allNavigationTabs).contains("bike_box");
    }

    /**
     * Does nothing until the map is ready; otherwise replaces any previous overlay with one tile
     * provider built from the lines and the selected line.
     */
    public void drawLines(List<String> lines, String selectedLine, int selectedLineType) {

        if (mGoogleMap == null) return;

        removeLines();

        final TileProvider tp = new WebTileProvider(configRepository, lines, selectedLine, selectedLineType);
        routeOverlay = mGoogleMap.addTileOverlay(new TileOverlayOptions().tileProvider(tp));
        // The overlay follows the same zoom rule as the markers, so after zooming out past the
        // marker threshold the routes are hidden too.
        routeOverlay.setVisible(markerRenderer.shouldShowMarkers(lastZoomLevel));

        // Drawing clears only the routes flag; the spinner stays on if map objects are still
        // loading.
        setLoading(false, LOADING_ROUTES_FLAG);
    }

    /**
     * Receives the debounced camera position and runs two separate debounced jobs: a zoom update
     * and a reload of objects for the visible area.
     */
    public void onCameraChange(CameraPosition cameraPosition) {
        if (mapObjectController == null) return;

        // handle zoom level
        zoomDebouncer.debounce(() -> {

            float zoom = cameraPosition.zoom;
            boolean show = markerRenderer.shouldShowMarkers(zoom);

            // Overlay visibility and markers are refreshed only when the zoom really changed;
            // since lastZoomLevel starts at 0, the first settled position at zoom 13 always
            // triggers them.
            if (zoom != lastZoomLevel) {
                if (routeOverlay != null) routeOverlay.setVisible(show);

                mapObjectExtension.addMarkers(zoom);
            }

            lastZoomLevel = zoom;

            // The zoom-too-small button shows whenever markers are hidden, giving the user a
            // one-tap way back to the default zoom.
            if (markerRenderer.shouldShowMarkers(zoom)) {
                zoomTooSmallButton.setVisibility(View.GONE);
            } else {
                zoomTooSmallButton.setVisibility(View.VISIBLE);
            }

        }, 200, 1000);

        // reload the stations of the visible region
        mapObjectLoadDebouncer.debounce(() -> {
            float zoom = cameraPosition.zoom;
            // Stations are loaded only at zooms where markers are shown; the map and controller
            // are checked again because this job runs later and the view may be gone.
            if (markerRenderer.shouldShowMarkers(zoom)) {
                final GoogleMap googleMap = mGoogleMap;
                if (googleMap == null) return;
                if (mapObjectController == null) return;
                LatLngBounds bounds = googleMap.getProjection().getVisibleRegion().latLngBounds;
                mapObjectController.loadStations(bounds);
            }
        }, 500, 2000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A failure to initialize maps is only printed; view creation goes on regardless.
        try {
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map, container, false);
    }

    /**
     * Called by MapObjectController when objects leave the data set; objects that have no marker
     * registered are skipped.
     */
    @Override
    public void onDeleteMapObjects(final List<MapObject> mapObjects) {
        for (final MapObject mapObject : mapObjects) {

            final Marker marker = mapObjectExtension.remove(mapObject);
            if (marker == null) continue;
            marker.remove();
        }
    }

    /**
     * Tears down what the map holds; the subscriptions and presenters were already released in
     * onDestroyView.
     */
    @Override
    public void onDestroy() {
        removeLines();
        if (mapObjectExtension != null) {
            mapObjectExtension.destroy();
        }

        if (mGoogleMap != null) {
            mGoogleMap.clear();
            mGoogleMap = null;
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The update listener is detached before destroying the controller, so no late callbacks
        // reach this fragment after its view is gone.
        if (mapObjectController != null) {
            mapObjectController.setUpdateListener(null);
            mapObjectController.destroy();
        }

        liveVehicleViewExtension.destroy();

        // clear() rather than dispose() leaves the CompositeDisposable usable, so setUpMap can add
        // subscriptions again when the view is recreated.
        disposables.clear();

        if (runOnFirstFixed != null) {
            runOnFirstFixed.dispose();
        }

        errorPresenter.destroy();
        tripPresenter.destroy();

        if (useRadbox()) {
            bikeBoxPresenter.get().destroy();
        }

        mapViewExtension.clear();
        mapViewExtension.destroy();

        super.onDestroyView();
    }

    /**
     * Called by MarkerImageLoader when an image load fails; the error is only logged and that
     * object gets no marker.
     */
    @Override
    public void onError(final Throwable error) {
        error.printStackTrace();
        Timber.e(error, "MarkerImageLoader");
    }

    @Override
    public void onGheEventClicked(GheEvent event) {
        ChromeHelperKt.openUrl(getContext(), event.link());
    }

    /**
     * Called by MarkerImageLoader once an image is ready; the marker is sized for the last known
     * zoom and added only if the map still exists, since the load may finish after teardown.
     */
    @Override
    public void onLoaded(final MapObject mapObject, final Bitmap loadedImage) {
        final MarkerOptions options = markerRenderer.generateMapObjectMarker(mapObject, loadedImage, lastZoomLevel);
        options.position(new LatLng(mapObject.latitude(), mapObject.longitude()));

        final GoogleMap googleMap = mGoogleMap;
        if (googleMap == null) return;

        final Marker marker = googleMap.addMarker(options);

        mapObjectExtension.addMarkerToMap(mapObject, marker);
    }

    @Override
    public void onLoadingMapObjects(boolean loading) {
        setLoading(loading, LOADING_MAP_OBJECTS_FLAG);
    }

    /**
     * Stops get their marker right away with the default image; every other type goes through the
     * async image loader, which ends in onLoaded or onError.
     */
    @Override
    public void onNewMapObjects(final List<MapObject> mapObjects) {
        if (mGoogleMap == null) return;
        if (markerRenderer == null) return;

        for (final MapObject mapObject : mapObjects) {
            if (mapObject.type().equals("stop")) {
                // Stops can only have the default image.
                final MarkerOptions options = markerRenderer.generateMapObjectMarker(mapObject, null, lastZoomLevel);
                options.position(new LatLng(mapObject.latitude(), mapObject.longitude()));

                Marker marker = mGoogleMap.addMarker(options);
                mapObjectExtension.addMarkerToMap(mapObject, marker);
            } else {
                // Additional marker icon
                markerImageLoader.load(mapObject, this);
            }
        }
    }

    /**
     * Hands the result to the permission dispatcher, which decides whether setMyLocationEnabled
     * runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to the dispatcher
        MapFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The filter button shows as active if either filter repository has a filter set, so changes
     * made in MapFilterFragment show up when returning here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (toolbar != null) {
            toolbar.setFilterActive(filterRepository.isFilterActive() || mapFilterRepository.isFilterActive());
        }

        if (vehicleRoutesController != null) {
            vehicleRoutesController.update();
        }
    }

    /**
     * Marks the saved state so that, after recreation, onViewCreated skips the initial camera move
     * to mapCenter.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("firstTime", false);
        super.onSaveInstanceState(outState);
    }

    /**
     * Injection must come first because every injected field below, and later setUpMap, depends on
     * it.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(MapFragment.this);

        fabric.logShowMap();

        toolbar = view.findViewById(de.ivanto.bogestra.R.id.toolbar);
        mapSwitcher = view.findViewById(R.id.map_switcher);
        copyright = view.findViewById(R.id.copyright);

        // toolbar back button
        final TabFragmentContainer container = getTabFragmentContainer();
        // The back button is shown and the branding logo hidden only when this map is not the
        // container's main fragment.
        if (container != null && !container.isMainFragment()) {
            toolbar.setBackButton(getOnBackClickListener());
            toolbar.hideBrandingLogo();
        }
        toolbar.setOnFilterButtonClickListener(onFilterClickListener);
        toolbar.setInfoButtonClickListener(onInfoClickListener);

        zoomTooSmallButton = view.findViewById(R.id.zoomTooSmallButton);
        zoomTooSmallButton.setVisibility(View.GONE);
        // Zooms to the renderer's default zoom; it does nothing if the map or renderer is missing.
        zoomTooSmallButton.setOnClickListener((v) -> {
            final GoogleMap googleMap = mGoogleMap;
            final MarkerRenderer mapRenderer = markerRenderer;
            if (googleMap == null || mapRenderer == null) return;

            googleMap.animateCamera(CameraUpdateFactory.zoomTo(mapRenderer.getDefaultZoom()));
        });

        // True on a fresh start or when the saved state lacks the flag, so only then does the
        // camera start at mapCenter.
        boolean setZoomLevel = savedInstanceState == null || savedInstanceState.getBoolean("firstTime", true);
        setUpMapFragment(setZoomLevel);

        Once.beenDone(Once.THIS_APP_INSTALL, SHOW_LIVE_UPDATE_DIALOG);

        errorPresenter.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));

        // The bike box presenter is only resolved and bound when the feature is on, matching the
        // check in onDestroyView.
        if (useRadbox()) {
            bikeBoxPresenter.get().setView(MapFragment.this);
        }
    }

    /**
     * Removes the overlay, drops its cached tiles and nulls the field, so later zoom updates skip
     * it.
     */
    public void removeLines() {
        if (routeOverlay != null) {
            routeOverlay.remove();
            routeOverlay.clearTileCache();
            routeOverlay = null;
        }
    }

    /**
     * Shows the spinner as soon as any flag is added and hides it only when the set becomes empty.
     * With both jobs running the set is {0, 1}; clearing 0 leaves {1} and the spinner stays;
     * clearing 1 empties it and hides the spinner. Clearing a flag that was never set changes
     * nothing.
     */
    public void setLoading(boolean loading, int flag) {
        if (loading) {
            loadingFlags.add(flag);
            toolbar.showProgressLoading(true);
        } else {
            if (loadingFlags.contains(flag)) {
                loadingFlags.remove(flag);

                if (loadingFlags.size() <= 0) {
                    toolbar.showProgressLoading(false);
                }
            }
        }
    }


    /**
     * Turns on the blue location dot and subscribes once to the location stream; every location it
     * emits moves the camera there at zoom 15.
     */
    @SuppressLint("MissingPermission")
    void setMyLocationEnabled() {
        if (mGoogleMap == null) return;
        //noinspection MissingPermission
        mGoogleMap.setMyLocationEnabled(true);
        if (runOnFirstFixed == null) {
            runOnFirstFixed = RxJavaInterop.toV2Observable(locationRepository.currentLocation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(location -> {
                        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                new LatLng(location.getLatitude(), location.getLongitude()), 15));
                    }, Throwable::printStackTrace);
        }
    }

    @Override
    public void showData(BikeBoxPlace bikeBoxPlace) {
        bikeBoxDashboardPresenter.get().showDetail(getActivity(), bikeBoxPlace);
    }

    @Override
    public void showError(Throwable throwable) {
        errorPresenter.handleError(throwable);
    }

    /**
     * Any open loading dialog is dismissed first, so repeated calls never stack dialogs; passing
     * true then opens a new spinner that a touch outside cannot close.
     */
    @Override
    public void showLoading(boolean shouldShowLoading) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (shouldShowLoading) {
            dialog = new MaterialDialog.Builder(getContext())
                    .content(getString(R.string.title_loading))
                    .canceledOnTouchOutside(false)
                    .progress(true, 0)
                    .show();
        }
    }

    /**
     * Each bike box error case opens an error dialog with its own message.
     */
    @Override
    public void showNoInternetError() {
        StyledDialogUtil.displayErrorDialog(getContext(), R.string.error_retrofit_network).show();
    }

    @Override
    public void showPlaceNotFoundError() {
        StyledDialogUtil.displayErrorDialog(getContext(), R.string.loading_error).show();
    }

    @Override
    public void showTimeoutError() {
        StyledDialogUtil.displayErrorDialog(getContext(), R.string.error_retrofit_time_out).show();
    }
}
