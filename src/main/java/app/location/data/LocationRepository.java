package app.location.data;

import android.location.Location;

import app.location.state.LocationState;

import io.reactivex.Observable;

import legacy.V1Observable;

public interface LocationRepository {
    Observable<LocationState> locationUpdates();

    Observable<Location> highFrequencyLocationUpdates();

    /**
     * Uses the legacy V1Observable type, unlike the other members.
     */
    V1Observable<Location> currentLocation();

    Observable<Boolean> locationSettingEnableWithSolution();
}
