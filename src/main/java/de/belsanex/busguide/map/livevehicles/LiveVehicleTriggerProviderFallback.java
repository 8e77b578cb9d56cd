package de.belsanex.busguide.map.livevehicles;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * Polling trigger for the live vehicles, used when no MQTT connection can be had: fires at once
 * and then every 15 seconds.
 */
public class LiveVehicleTriggerProviderFallback {

    static final int UPDATE_INTERVAL_SECONDS = 15;

    public LiveVehicleTriggerProviderFallback() {
    }

    public Observable<Long> getTriggerStream() {
        return Observable.interval(0, UPDATE_INTERVAL_SECONDS, TimeUnit.SECONDS);
    }
}
