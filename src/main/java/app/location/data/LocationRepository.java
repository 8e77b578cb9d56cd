package app.location.data;

import android.location.Location;

import app.location.state.LocationState;

import io.reactivex.Observable;

public interface LocationRepository {
    Observable<LocationState> locationUpdates();

    Observable<Location> highFrequencyLocationUpdates();

    /**
     * Uses the legacy rx.Observable type, unlike the other members.
     */
    rx.Observable<Location> currentLocation();

    Observable<Boolean> locationSettingEnableWithSolution();
}
