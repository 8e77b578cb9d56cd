/*
 * Runs a route guidance session as an Android service: it drives a RouteController and turns the
 * controller's status callbacks into spoken text plus either an in-app popup or a notification.
 * onCreate injects the dependencies. onStartCommand registers the service as listener, lets the
 * controller switch location updates on and off, and passes it the route options from the intent
 * extras. Location fixes flow from the LocationRepository into the controller, which calls back
 * here on arrivals, departures, transfers and the destination. Clients bind through LocalBinder to
 * reach the service object directly, and stopRoute tears the whole session down and stops the
 * service.
 */
package de.belsanex.busguide.navigation;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busaccess.api.scanner.beans.BusWatch;
import de.belsanex.busguide.R;
import de.belsanex.busguide.busaccess.BusRepository;
import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.core.PopupDialogActivity;
import de.belsanex.busguide.core.StopRequestDialogActivity;
import de.belsanex.busguide.core.controller.BusNotificationController;
import de.belsanex.busguide.navigation.bluetooth.MatchRouteRepository;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.StationType;
import de.belsanex.busguide.routeselection.model.TransportType;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.utils.TtsPreferences;
import de.belsanex.busguide.utils.Utils;

import app.location.data.LocationRepository;
import app.util.cache.CollectionUtils;

import dagger.Lazy;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

import permissions.dispatcher.PermissionUtils;

import timber.log.Timber;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RouteService extends Service implements RouteController.OnRouteStatusChangeListener {
    @Inject
    WalkwayController walkwayController;
    @Inject
    BusNotificationController busNotificationController;
    @Inject
    RouteRepository routeRepository;
    @Inject
    NavigationRepository navigationRepository;
    @Inject
    TtsPreferences ttsPreferences;
    @Inject
    BusRepository repository;
    @Inject
    LocationRepository locationRepository;
    @Inject
    MatchRouteRepository matchRouteRepository;
    @Inject
    Lazy<MockLocationProvider> mockLocationProvider;
    @Inject
    RouteController routeController;
    /**
     * One binder per service instance; its getService returns this object, so bound callers in the
     * same process call the public methods directly.
     */
    private final LocalBinder mBinder = new LocalBinder();
    /**
     * Stays null until setTextToSpeechStatusListener creates it; while it is null, textToSpeech
     * does nothing and messages are only shown.
     */
    private TTSController ttsController;
    private CompositeDisposable disposable;
    /**
     * Starts as an already empty Disposable, so removeLocationListener and stopRoute can dispose
     * it before any subscription exists without a null check.
     */
    private Disposable locationDisposable = Disposables.empty();
    /**
     * Limits the next-stop prompt to one per route; it is set after the first prompt and reset
     * only in onStartCommand.
     */
    private boolean showStopRequestDialog;
    private Bus currentBus;
    private BusWatch currentBusWatch;

    private void addLocationListener() {
        // Without fine-location permission no subscription is made, and locationDisposable keeps
        // its previous value.
        if (!PermissionUtils.hasSelfPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        locationDisposable = locationRepository.highFrequencyLocationUpdates()
                .subscribe(this::onLocationUpdate, Throwable::printStackTrace);
    }

    /**
     * Builds a watch from the first partial route's short name, line direction and destination id;
     * it returns null when the controller is not injected yet or has no route info.
     */
    private BusWatch getCurrentBusWatch() {
        if (routeController == null) {
            return null;
        }

        final List<PartialRoute> routeInfos = routeController.getCurrentRouteInfo();
        if (CollectionUtils.isEmpty(routeInfos)) {
            return null;
        }

        PartialRoute routeInfo = routeInfos.get(0);

        return new BusWatch(routeInfo.getShortName(), routeInfo.getLineDirection(), routeInfo.getDestinationID());
    }

    public void continuePartialRoute(PartialRoute partialRoute) {
        routeController.continuePartialRoute(partialRoute);
    }

    private void findStationMatch(Pair<Pair, Pair> match) throws Exception {
        routeController.findStationMatch(match.first, match.second);
    }

    @Override
    public void findCurrentBus(Bus bus) {
        currentBus = bus;
    }

    public Bus getCurrentBus() {
        return currentBus;
    }

    /**
     * Returns an empty list instead of null before onCreate has injected the controller.
     */
    public List<PartialRoute> getRouteInfo() {
        if (routeController == null) {
            return new ArrayList<>();
        }
        return routeController.getCurrentRouteInfo();
    }

    public boolean hasRoute() {
        return routeController != null && routeController.hasRoute();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.mBinder;
    }

    @Override
    public void onBusArrived(Bus bus) {
        Timber.d("onBusArrived: %s -> %s", bus.getNextStop(), bus.getDestination());
        currentBus = bus;

        String destination = bus.getDestination();
        // With a null or empty destination, the template without a destination is filled with the
        // short line number only; otherwise the template receives both the line number and the
        // destination.
        String message = TextUtils.isEmpty(destination)
                ? String.format(getString(R.string.title_bus_arrived_no_destination), bus.getShortLineNumber())
                : String.format(getString(R.string.title_bus_arrived), bus.getShortLineNumber(), destination);
        showNotificationOrDialog(message);
    }

    @Override
    public void onBusDirectionChanged() {
        if (ttsController != null) {
            ttsController.clear();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppController.getInstance().rootComponent().inject(this);
    }

    @Override
    public void onDeparture(Station arrivalStation, Station departureStation, int transportType, String tts_text_id, String tts_suffix_text_id, String stationNameSuffix) {
        Timber.d("onDeparture %s", arrivalStation.getFullName());

        // Reaching the departure station ends any walking leg, so walkway navigation is stopped
        // before the departure is announced.
        onWalkwayDestination();

        waitForBusArrival(tts_text_id, tts_suffix_text_id, stationNameSuffix);

        // The bike template takes only the arrival station name; every other transport type also
        // gets the transport label, both tts text ids and the departure station name.
        String message = (transportType == TransportType.Bike.getValue()) ?
            getString(R.string.tts_text_on_departure_station_bike, arrivalStation.getFullName()) :
            getString(R.string.tts_text_on_departure_station, arrivalStation.getFullName(), TransportType.getString(this, transportType), tts_text_id, tts_suffix_text_id, departureStation.getFullName());

        showNotificationOrDialog(message);
    }

    @Override
    public void onDepartureLeft(Station station) {
        Timber.d("onDepartureLeft %s", station);
        watchForBusIfNeeded();
    }

    @Override
    public void onDestination(Station station) {
        Timber.d("onDestination %s", station.getFullName());
        stopRoute();
        String text = getString(R.string.tts_text_on_destination, station.getFullName());
        showNotificationOrDialog(text);
    }

    @Override
    public void onDestinationIsNextStop(String stationName, Bus bus) {
        // Only the first next-stop event of a route prompts the user; later events return here
        // until onStartCommand clears the flag.
        if (showStopRequestDialog) {
            return;
        }

        String text = getString(R.string.text_next_stop_get_off, stationName);
        textToSpeech(text);
        
        // In the foreground the stop-request dialog is shown, otherwise a notification carries the
        // same text; the text is spoken in both cases.
        if (Utils.isAppOnForeground(this)) {
            StopRequestDialogActivity.show(this, stationName, bus);
        } else {
            busNotificationController.showRouteInfoNotification(text);
        }

        showStopRequestDialog = true;
    }

    @Override
    public void onDestroy() {
        stopRoute();
        super.onDestroy();
    }

    private void onLocationUpdate(Location location) throws Exception {
        routeController.onLocationChange(location);
    }

    @Override
    public void onIntermediateStation(Station station) {
        Timber.d("onIntermediateStation %s", station);

        textToSpeech(getString(R.string.tts_text_on_left_intermediate_station, station.getFullName()));
        watchForBusIfNeeded();
    }

    @Override
    public void onLeftIntermediateStation(Station station, boolean isLastStation) {
        Timber.d("onLeftIntermediateStation %s, isLastStation %b", station.getFullName(), isLastStation);

        final int id = isLastStation ? R.string.tts_text_on_left_intermediate_station_get_off : R.string.tts_text_on_left_intermediate_station;
        textToSpeech(getString(id, station.getFullName()));

        watchForBusIfNeeded();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int command = super.onStartCommand(intent, flags, startId);
        Timber.d("onStartCommand %s", intent);

        navigationRepository.getRoute();

        Timber.d("Init RouteService...");
        // Each start creates a fresh CompositeDisposable, which stopRoute clears.
        disposable = new CompositeDisposable();
        showStopRequestDialog = false;
        boolean inclWalkway = true;
        boolean fromBusRadar = false;

        // Listener and location delegate are registered before setRoute, so any callback or GPS
        // request the controller issues from setRoute already reaches this service.
        routeController.setOnRouteStatusChangeListener(this);
        // The controller decides when GPS runs: onWaitForGps subscribes to high-frequency updates
        // and onShutdownGPS disposes that subscription.
        routeController.setLocationControllerDelegate(new RouteController.LocationControllerDelegate()  {
            @Override
            public void onShutdownGPS() { removeLocationListener(); }
            @Override
            public void onWaitForGps() { addLocationListener(); }
        });

        // Example: extras holding FROM_BUS_RADAR=false still give fromBusRadar true, because only
        // the key's presence is checked, and a missing ADD_WALKWAY gives true. A null intent or
        // one without extras keeps the defaults true and false.
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            inclWalkway = bundle.getBoolean("ADD_WALKWAY", true);
            fromBusRadar = bundle.containsKey("FROM_BUS_RADAR");
        }

        routeController.setRoute(inclWalkway, fromBusRadar);

        // Returns the start mode chosen by the superclass unchanged.
        return command;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Removing the app's task ends the route and, through stopRoute, the service itself.
        stopRoute();
        super.onTaskRemoved(rootIntent);
    }
    
    @Override
    public void onTransferStation(Station transferStation, Station departure, int transportType, String tts_text_id, String tts_suffix_text_id, String stationNameSuffix) {
        Timber.d("onTransferStation %s", transferStation.getFullName());
        waitForBusArrival(tts_text_id, tts_suffix_text_id, stationNameSuffix);
        String message = (transportType == TransportType.Bike.getValue()) ?
            getString(R.string.tts_text_on_departure_station_bike, transferStation.getFullName()) :
            getString(R.string.tts_text_on_transfer_station, transferStation.getFullName()
              ,TransportType.getString(this, transportType), tts_text_id, tts_suffix_text_id, departure.getFullName()
            );

        showNotificationOrDialog(message);
    }

    @Override
    public void onTransferStationWithoutChange(Station transferStation, Station departure, int transportType, String tts_text_id, String tts_suffix_text_id, String stationNameSuffix) {
        Timber.d("onTransferStationWithoutChange %s", transferStation.getFullName());
        
        waitForBusArrival(tts_text_id, tts_suffix_text_id, stationNameSuffix);
        String message = getString(R.string.tts_text_on_transfer_station_without_change, transferStation.getFullName(), tts_text_id, tts_suffix_text_id, departure.getFullName());

        showNotificationOrDialog(message);
    }

    @Override
    public void onWalkwayDestination() {
        stopWalkwayNavigation();
    }

    @Override
    public void onWalkwayStarted(PartialRoute partialRoute) {
        walkwayController.startNavigation(this, partialRoute);
    }

    @Override
    public void onWalkwayTransferStation(Station departureStation, Station arrivalStation) {
        Timber.d("onWalkwayTransferStation, departure %s, arrival %s", departureStation, arrivalStation);

        // When the route's destination is of the Stop type, the station-specific walkway text is
        // used; for any other destination the generic walkway transfer text is used.
        String message = StationType.Stop.getValue().equals(routeController.getDestination().getType())
                ? getString(R.string.tts_text_on_walkway_transfer_station, departureStation.getFullName(), arrivalStation.getFullName())
                : getString(R.string.tts_text_on_walkway_transfer, departureStation.getFullName(), arrivalStation.getFullName());

        showNotificationOrDialog(message);
    }

    @Override
    public void onRouteUpdated(Station station) {

    }

    public void setNavigationServiceMute() {
        if (walkwayController != null) {
            walkwayController.setNavigationServiceMute();
        }
    }

    public void setOnRouteInfoChangeListener(RouteController.OnRouteInfoChangeListener listener) {
        if (routeController != null) {
            routeController.setOnRouteInfoChangeListener(listener);
        }
    }

    public void setTextToSpeechStatusListener(TTSController.TextToSpeechStatusListener ttsStatusListener) {
        // Only the first call creates the controller, and later listeners are ignored until
        // stopRoute has released it.
        if (ttsController == null) {
            ttsController = new TTSController(this, ttsPreferences, ttsStatusListener);
        }
    }

    private void showNotificationOrDialog(String message) {
        textToSpeech(message);

        // The message is spoken first, if TTS exists, and then shown as a popup in the foreground
        // or as a route notification in the background.
        if (Utils.isAppOnForeground(this)) {
            showPopup(message);
        } else {
            busNotificationController.showRouteInfoNotification(message);
        }
    }

    private void showPopup(String message) {
        PopupDialogActivity.show(this, message);
    }

    private void removeLocationListener() {
        locationDisposable.dispose();
    }

    public void stopBusWatch() {
        currentBus = null;
        currentBusWatch = null;
    }

    public void stopRoute() {
        busNotificationController.removeAllMessage();
        removeLocationListener();
        onWalkwayDestination();
        routeController.clear();
        stopBusWatch();
        stopWalkwayNavigation();

        // disposable is null if onStartCommand never ran, for example when the service is
        // destroyed before being started.
        if (disposable != null) {
            disposable.clear();
        }
        locationDisposable.dispose();

        matchRouteRepository.clearCache();
        navigationRepository.stopRoute();

        // The TTS engine is released and the field is nulled, so a later
        // setTextToSpeechStatusListener builds a new controller.
        if (ttsController != null) {
            ttsController.onDestroy();
            ttsController = null;
        }
        // stopSelf ends the service; stopRoute is also reached from onDestroy and onDestination.
        stopSelf();
    }

    public void stopWalkwayNavigation() {
        if (walkwayController != null) {
            walkwayController.stopWalkwayNavigation(this);
            Timber.d("stopWalkwayNavigation");
        }
    }

    private void textToSpeech(String message) {
        if (ttsController != null) {
            ttsController.speak(message);
        }
    }

    private void waitForBusArrival(String tts_text_id, String tts_suffix_text_id, String stationNameSuffix) {
    }

    private void watchForBusIfNeeded() {
        // A bus is looked for only while a watch is set and no bus has been identified for it yet.
        if (currentBusWatch != null && currentBus == null) {
            watchForCurrentBus();
        }
    }

    @Override
    public void walkToFirstStation(Station walkToStation) {
        // A null station is ignored, so nothing is logged.
        if (walkToStation == null) {
            return;
        }

        Timber.d("walkToFirstStation: %s ", walkToStation.getFullName());
    }

    public void watchForCurrentBus() {
    }

    /**
     * Lets clients in the same process get the running service object through bindService.
     */
    public class LocalBinder extends Binder implements Serializable {
        private static final long serialVersionUID = -8994055028495966260L;

        public RouteService getService() {
            return RouteService.this;
        }
    }
}
