/*
 * Wraps RxLocation settings checks and location updates as RxJava streams. Each update method,
 * after any permission check, first checks location settings with the default request and only
 * then subscribes to updates with one of three requests held in fields: default, routing or
 * high-frequency. locationUpdates folds every outcome into a LocationState, while the other update
 * methods complete without items when the settings are not satisfied.
 */
package app.location.data;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.patloew.rxlocation.RxLocation;

import app.location.state.LocationState;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;

import permissions.dispatcher.PermissionUtils;

import rx.schedulers.Schedulers;

public class LocationRepositoryImpl implements LocationRepository {
    private final Context context;
    private final RxLocation rxLocation;
    private final LocationRequest locationRequest;
    private final LocationRequest routingRequest;
    private final LocationRequest highFrequencyRequest;

    public LocationRepositoryImpl(
            Context context,
            RxLocation rxLocation,
            LocationRequest locationRequest,
            LocationRequest routingRequest,
            LocationRequest highFrequencyRequest) {
        this.context = context;
        this.rxLocation = rxLocation;
        this.locationRequest = locationRequest;
        this.routingRequest = routingRequest;
        this.highFrequencyRequest = highFrequencyRequest;
    }

    @SuppressLint("MissingPermission")
    @Override
    public rx.Observable<Location> currentLocation() {
        // Without fine-location permission the caller gets an immediate error carrying a plain
        // Exception with no message, before any settings check runs.
        if (!PermissionUtils.hasSelfPermissions(context, ACCESS_FINE_LOCATION)) {
            return rx.Observable.error(new Exception());
        } else {
            // Bridges to the legacy type: BackpressureStrategy.LATEST keeps only the newest
            // location when the subscriber lags, and delivery moves to the io scheduler.
            return RxJavaInterop.toV1Observable(
                    // Checks if the location setting is enable or not
                    locationSettingEnableWithSolution()
                            .filter(settingsSatisfied -> settingsSatisfied)
                            .flatMap(settingsSatisfied -> rxLocation.location().updates(routingRequest)),
                    BackpressureStrategy.LATEST
            ).observeOn(Schedulers.io());
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public Observable<Location> highFrequencyLocationUpdates() {
        // There is no permission check here, unlike currentLocation, and a false settings result
        // again yields an empty stream.
        return locationSettingEnableWithSolution()
                .filter(settingsSatisfied -> settingsSatisfied)
                .flatMap(settingsSatisfied -> rxLocation.location().updates(highFrequencyRequest));
    }

    @Override
    public Observable<Boolean> locationSettingEnableWithSolution() {
        return rxLocation.settings().checkAndHandleResolution(locationRequest).toObservable();
    }

    @SuppressLint("MissingPermission")
    @Override
    public Observable<LocationState> locationUpdates() {
        // Outcomes: if GPS is not usable, the filter drops the settings result and the stream
        // would be empty, so switchIfEmpty emits DISABLED. Any error from the updates themselves
        // becomes a single PERMISSION_DENIED. An error from the settings check becomes DISABLED,
        // which is an item, so switchIfEmpty adds nothing more.
        return checkLocationSettings()
                .filter(result -> result.getLocationSettingsStates().isGpsUsable())
                .flatMap(__ -> rxLocation.location()
                        .updates(locationRequest)
                        .map(LocationState::idle)
                        .onErrorReturnItem(LocationState.permissionDenied()))
                .onErrorReturnItem(LocationState.disabled())
                .switchIfEmpty(Observable.just(LocationState.disabled()));
    }

    private Observable<LocationSettingsResult> checkLocationSettings() {
        return rxLocation.settings()
                .check(locationRequest)
                .toObservable();
    }
}
