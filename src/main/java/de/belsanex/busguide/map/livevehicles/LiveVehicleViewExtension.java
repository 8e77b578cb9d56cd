/*
 * Draws live vehicles as markers on a Google map and keeps them in step with presenter updates.
 * bind() wires camera, click and update streams to the map and then registers this view with the
 * presenter, which pushes snapshots through showVehicles into a BehaviorSubject. Each snapshot is
 * paired with the one before it. Vehicles that vanished lose their marker, and the rest get the
 * previous last point prepended to their track before going to the animator. The animator's
 * per-frame callbacks then move existing markers or create new ones. The vehicleMarkers map is the
 * state these paths share, and the streams touch it only after switching to the main thread.
 */
package de.belsanex.busguide.map.livevehicles;

import android.support.v4.util.Pair;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.di.ViewScope;
import de.belsanex.busguide.core.models.GeoLocation;
import de.belsanex.busguide.map.ErrorViewExtension;
import de.belsanex.busguide.map.MapObservableProvider;
import de.belsanex.busguide.utils.RxFlowableUtils;
import de.belsanex.busguide.utils.Utils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import solid.collections.SolidList;

@ViewScope
public class LiveVehicleViewExtension implements
        LiveVehiclePresenter.LiveVehicleView, LiveVehicleAnimator.AnimationUpdateListener {

    private ErrorViewExtension errorViewExtension;
    private LiveVehiclePresenter liveVehiclePresenter;
    private LiveVehicleRenderer liveVehicleRenderer;
    private LiveVehicleAnimator vehicleAnimator;

    private GoogleMap googleMap;
    private MapObservableProvider mapObservableProvider;
    /**
     * Holds the latest snapshot from showVehicles and feeds the pairing stream.
     */
    private BehaviorSubject<LiveVehicleUpdates> liveVehicleUpdates = BehaviorSubject.create();
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Keys match by vehicleId, as defined in Vehicle.equals, so a newer snapshot of the same
     * vehicle finds the existing marker.
     */
    private Map<LiveVehicleUpdates.Vehicle, Marker> vehicleMarkers = new HashMap<>();
    /**
     * Zoom used when markers are created or re-rendered; it stays 0 until the first camera change
     * passes the filter.
     */
    private float lastZoomLevel = 0;
    /**
     * Stays true only until the first snapshot reaches the animator.
     */
    private boolean initialUpdate = true;
    private boolean continuous;
    /**
     * Starts disposed so the first error can be shown. While it is live, an error is on screen and
     * further errors are ignored.
     */
    private Disposable noInternetErrorSubscription = Disposables.disposed();

    public LiveVehicleViewExtension(ErrorViewExtension errorViewExtension,
                                    LiveVehiclePresenter liveVehiclePresenter,
                                    LiveVehicleRenderer liveVehicleRenderer,
                                    LiveVehicleAnimator vehicleAnimator) {
        this.errorViewExtension = errorViewExtension;
        this.liveVehiclePresenter = liveVehiclePresenter;
        this.liveVehicleRenderer = liveVehicleRenderer;
        this.vehicleAnimator = vehicleAnimator;
    }

    /**
     * The streams and the animator listener are set up before the presenter gets the view, so its
     * first snapshot finds them in place.
     */
    public void bind(GoogleMap googleMap, MapObservableProvider mapObservableProvider) {
        this.googleMap = googleMap;
        this.mapObservableProvider = mapObservableProvider;
        vehicleAnimator.setListener(this);
        observeCameraChanges();
        observeMarkerClicks();
        observeLiveVehicleChanges();
        liveVehiclePresenter.setView(this);
    }

    /**
     * Subscriptions are cleared before the markers are removed, so no stream touches
     * vehicleMarkers while it is emptied.
     */
    public void destroy() {
        vehicleAnimator.stopAnimating();
        liveVehiclePresenter.destroy();
        disposables.clear();
        clearMarkers();
    }

    /**
     * Re-renders every existing marker once the zoom settles. Changes are debounced by 200 ms, and
     * only a zoom different from the last one goes through, so plain panning does nothing.
     */
    private void observeCameraChanges() {
        Disposable zoomSubscription = mapObservableProvider.cameraChanges()
                .toFlowable(BackpressureStrategy.LATEST)
                .debounce(200, TimeUnit.MILLISECONDS)
                .map(cameraPosition -> cameraPosition.zoom)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(zoom -> zoom != lastZoomLevel)
                .doOnNext(zoom -> lastZoomLevel = zoom)
                .flatMap(zoom -> Flowable.fromIterable(vehicleMarkers.entrySet()))
                .subscribe(vehicleMarkerEntry -> {
                    Marker marker = vehicleMarkerEntry.getValue();
                    liveVehicleRenderer.updateVehicleMarker(marker, vehicleMarkerEntry.getKey(), lastZoomLevel);
                }, Throwable::printStackTrace);
        disposables.add(zoomSubscription);
    }

    /**
     * share() lets the removal and change streams use one pairing of snapshots. The code reads
     * first as the previous snapshot and second as the current one.
     */
    private void observeLiveVehicleChanges() {
        Flowable<Pair<LiveVehicleUpdates, LiveVehicleUpdates>> liveVehicleUpdateFlowable = liveVehicleUpdates
                .toFlowable(BackpressureStrategy.LATEST)
                .compose(RxFlowableUtils.lastTwoItems(LiveVehicleUpdates.empty()))
                .share();

        Disposable vehicleRemovals = liveVehicleUpdateFlowable
                .map(vehicleUpdates -> {
                    LinkedList<LiveVehicleUpdates.Vehicle> removedVehicles = new LinkedList<>(vehicleUpdates.first.vehicles());
                    removedVehicles.removeAll(vehicleUpdates.second.vehicles());
                    return removedVehicles;
                })
                .flatMap(Flowable::fromIterable)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(vehicleMarkers::containsKey)
                .map(vehicleMarkers::remove)
                .subscribe(Marker::remove, Throwable::printStackTrace);

        Disposable vehicleChanges = liveVehicleUpdateFlowable
                .flatMapSingle(vehicleUpdates -> Flowable.fromIterable(vehicleUpdates.second.vehicles())
                        .map(vehicle -> new Pair<>(
                                Utils.getFromList(vehicle, vehicleUpdates.first.vehicles()),
                                vehicle))
                        .flatMapSingle(this::getUpdatedVehicleFromLastTwo)
                        .toList()
                        .map(newVehicles -> vehicleUpdates.second.withVehicles(new SolidList<>(newVehicles)))
                )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateVehicleMarker, Throwable::printStackTrace);


        disposables.add(vehicleChanges);
        disposables.add(vehicleRemovals);

    }

    /**
     * Returns the current vehicle with a track that starts at the previous vehicle's last point,
     * so motion continues from where the old marker stood. With no previous vehicle, the track
     * keeps its points but is re-encoded.
     */
    private Single<LiveVehicleUpdates.Vehicle> getUpdatedVehicleFromLastTwo(
            Pair<LiveVehicleUpdates.Vehicle,
                    LiveVehicleUpdates.Vehicle> vehicleDiffPair) {
        // Prepend the last known position of the previous state, if there was one
        return Flowable.fromIterable(vehicleDiffPair.second.trackPoints())
                .startWith(vehicleDiffPair.first != null
                        ? Flowable.just(vehicleDiffPair.first)
                        .map(vehicle -> vehicle.trackPoints().get(vehicle.trackPoints().size() - 1))
                        : Flowable.<GeoLocation>empty())
                .toList()
                .map(vehicleDiffPair.second::withTrackPoints);
    }

    private void observeMarkerClicks() {
        // Any marker click first clears the selection. Only a marker that belongs to a vehicle
        // then centers the camera on it over 600 ms and selects that vehicle.
        Disposable markerClickSubscription = mapObservableProvider.markerClicks()
                .toFlowable(BackpressureStrategy.LATEST)
                .doOnNext(marker -> liveVehiclePresenter.unselectVehicle())
                .map(marker -> Utils.getFirstKeyToValue(vehicleMarkers, marker))
                .filter(vehicle -> vehicle != null)
                .doOnNext(vehicle ->
                        googleMap.animateCamera(CameraUpdateFactory.newLatLng(
                                vehicleMarkers.get(vehicle).getPosition()), 600, null))
                .subscribe(vehicle -> liveVehiclePresenter.selectVehicle(vehicle), Throwable::printStackTrace);
        disposables.add(markerClickSubscription);

        // Tapping the map outside a marker clears the selection.
        Disposable mapClickSubscription = mapObservableProvider.mapClicks()
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribe(latLng -> liveVehiclePresenter.unselectVehicle(), Throwable::printStackTrace);
        disposables.add(mapClickSubscription);
    }

    /**
     * Renders the marker at the current zoom and records it, so later frames move this marker
     * instead of adding another.
     */
    private void createVehicleMarker(LiveVehicleUpdates.Vehicle vehicle, GeoLocation pos) {
        MarkerOptions options = liveVehicleRenderer.generateVehicleMarker(vehicle, pos, lastZoomLevel);
        Marker marker = googleMap.addMarker(options);
        vehicleMarkers.put(vehicle, marker);
    }

    private void clearMarkers() {
        for (Marker marker : vehicleMarkers.values()) {
            marker.remove();
        }
        vehicleMarkers.clear();
    }

    /**
     * The continuous flag passed here is the one from the latest showVehicles call.
     */
    private void updateVehicleMarker(LiveVehicleUpdates liveVehicleUpdates) {
        vehicleAnimator.updateVehicles(liveVehicleUpdates, continuous, initialUpdate);
        initialUpdate = false;
    }

    @Override
    public void onVehicleAnimationUpdate(LiveVehicleUpdates.Vehicle vehicle, GeoLocation position) {
        Marker marker = vehicleMarkers.get(vehicle);
        if (marker != null) {
            marker.setPosition(new LatLng(position.latitude(), position.longitude()));
        } else {
            createVehicleMarker(vehicle, position);
        }
    }

    @Override
    public void showVehicles(LiveVehicleUpdates vehicles, boolean continuous) {
        // Each successful update disposes the error subscription, so the next failure can show its
        // error again.
        this.continuous = continuous;
        liveVehicleUpdates.onNext(vehicles);
        noInternetErrorSubscription.dispose();
    }

    @Override
    public void showNoInternetError() {
        // Both error methods share this guard, so only one error is shown at a time. An emission
        // from the error view triggers a presenter retry.
        if (noInternetErrorSubscription.isDisposed()) {
            noInternetErrorSubscription = errorViewExtension.showError(R.string.title_no_server_connection)
                    .subscribe(empty -> liveVehiclePresenter.retry());
            // Adding it to disposables means destroy() also ends it.
            disposables.add(noInternetErrorSubscription);
        }
    }

    @Override
    public void showNoLiveDataAvailableError() {
        if (noInternetErrorSubscription.isDisposed()) {
            noInternetErrorSubscription = errorViewExtension.showError(R.string.no_live_vehicles_error)
                    .subscribe(empty -> liveVehiclePresenter.retry());
            disposables.add(noInternetErrorSubscription);
        }
    }
}
