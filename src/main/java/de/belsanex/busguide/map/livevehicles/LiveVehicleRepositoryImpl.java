/*
 * Produces the live vehicle state stream by combining a retry signal, a reconnect signal and the
 * line filter, and restarts a polling pipeline whenever any of them emits. Each trigger from the
 * MQTT stream, or from the fallback stream after MQTT fails, causes one API call. Results become
 * idle or error states, are deduplicated by server timestamp, re-timed to the device clock,
 * filtered by line and flagged as continuous or not. lastState is shared across these steps: it
 * gates reconnect restarts, supplies data to the timeout fallback and is the baseline for
 * continuity. Selection is kept separately in a subject that replays the latest choice.
 */
package de.belsanex.busguide.map.livevehicles;

import android.net.NetworkInfo;
import android.support.v4.util.Pair;

import com.github.pwittchen.reactivenetwork.library.rx2.ConnectivityPredicate;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterRepository;
import de.belsanex.busguide.utils.RxFlowableUtils;
import de.belsanex.lib.newticket.utils.DateUtils;
import de.belsanex.lib.newticket.utils.Empty;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import retrofit2.Response;

import solid.optional.Optional;

import solid.collections.SolidList;

public class LiveVehicleRepositoryImpl implements LiveVehicleRepository {

    /**
     * Expected gap between updates; each snapshot stores it as a duration of 15000 ms.
     */
    private static final int UPDATE_INTERVAL_SECONDS = 15;
    private LiveVehicleTriggerProviderFallback liveVehicleTriggerProviderFallback;
    private LiveVehicleTriggerProviderMqtt liveVehicleTriggerProviderMqtt;
    private LiveVehicleApi liveVehicleApi;
    private VehicleFilterRepository vehicleFilterRepository;
    private Observable<com.github.pwittchen.reactivenetwork.library.rx2.Connectivity> networkStatus;
    private SchedulerProvider schedulerProvider;

    /**
     * Starts as loading, so a network reconnect before any error does not restart polling.
     */
    private State<LiveVehicleUpdates> lastState = State.loading();
    /**
     * Starts with an empty Optional, so a new subscriber sees no selection.
     */
    private BehaviorSubject<Optional<LiveVehicleUpdates.Vehicle>> selectedVehicle = BehaviorSubject.createDefault(Optional.empty());

    public LiveVehicleRepositoryImpl(LiveVehicleTriggerProviderFallback liveVehicleTriggerProviderFallback, LiveVehicleTriggerProviderMqtt liveVehicleTriggerProviderMqtt, VehicleFilterRepository vehicleFilterRepository, LiveVehicleApi liveVehicleApi, Observable<com.github.pwittchen.reactivenetwork.library.rx2.Connectivity> networkStatus, SchedulerProvider schedulerProvider) {
        this.liveVehicleTriggerProviderFallback = liveVehicleTriggerProviderFallback;
        this.liveVehicleTriggerProviderMqtt = liveVehicleTriggerProviderMqtt;
        this.vehicleFilterRepository = vehicleFilterRepository;
        this.liveVehicleApi = liveVehicleApi;
        this.networkStatus = networkStatus;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Flowable<State<LiveVehicleUpdates>> getLiveVehicleUpdates(Observable<Empty> retries) {

        // combineLatest emits only after every source has emitted once, hence both trigger streams
        // start with EMPTY, and defaultIfEmpty supplies Optional.empty() if the filter source
        // completes without a value. Reconnects count only while lastState is an error, so
        // connectivity changes during normal polling do not restart it.
        return Flowable.combineLatest(

                retries.toFlowable(BackpressureStrategy.LATEST)
                        .startWith(Empty.EMPTY),
                networkStatus
                        .filter(ConnectivityPredicate.hasState(NetworkInfo.State.CONNECTED))
                        .filter((networkState) -> lastState.type() == State.Type.ERROR)
                        .map((networkState) -> Empty.EMPTY)
                        .toFlowable(BackpressureStrategy.LATEST)
                        .startWith(Empty.EMPTY),
                vehicleFilterRepository.getVehicleFiltersAsLineList()
                        .map(Optional::of)
                        .defaultIfEmpty(Optional.empty()),
                (retryTrigger, networkTrigger, lines) -> lines)

                .switchMap(lines -> {

                    // switchMap disposes the previous polling stream. The new stream is built
                    // before lastState is reset, so its timeout fallback still captures the
                    // previous state's data; the reset then ignores reconnects until the next
                    // error.
                    Flowable<State<LiveVehicleUpdates>> updates = getLiveVehicleUpdatesPeriodically(lines);
                    lastState = State.loading();
                    return updates;
                });
    }

    private Flowable<State<LiveVehicleUpdates>> getLiveVehicleUpdatesPeriodically(Optional<List<String>> lines) {

        // Each trigger causes one API call and errors become error states, so a failed call does
        // not end the stream. Consecutive states with the same server timestamp are dropped. If
        // nothing arrives for 45 seconds, the stream switches to a single error state that carries
        // the data captured at assembly, and then completes.
        return getUpdateTrigger()
                .flatMapSingle(trigger -> liveVehicleApi.getVehicleLiveUpdates()
                        .map(response -> new Pair<>(response, trigger))
                        .map(State::idle)
                        .onErrorReturn(State::error))

                .distinctUntilChanged((newState) -> newState.mapDataIfPresent(liveVehicleUpdatesBooleanPair -> liveVehicleUpdatesBooleanPair.first.body().timestamp()))
                .map(newState -> newState.mapDataIfPresent(liveVehicleUpdatesBooleanPair -> adjustTimestamp(liveVehicleUpdatesBooleanPair.first, liveVehicleUpdatesBooleanPair.second)))
                .compose(RxFlowableUtils.flatMapStateData(updates -> filterByLine(updates, lines).toFlowable()))
                .timeout(45, TimeUnit.SECONDS, Flowable.just(
                        State.error(new TimeoutException(), lastState.data().orNull())))
                .map(newState -> newState.mapDataIfPresent(this::addContinuousFlag))
                .doOnNext((newState) -> lastState = newState)

                .compose(schedulerProvider.applySchedulers());
    }

    /**
     * For an MQTT-triggered update the timestamp moves by the gap between the device clock and the
     * response Date header, e.g. device 100000 ms, header 95000, body 93000 gives 98000; fallback
     * updates take the current device time.
     */
    private LiveVehicleUpdates adjustTimestamp(Response<LiveVehicleUpdates> response, boolean fromPollingFallback) {

        return response.body()
                // We use the server time, so the device calendar date doesn't matter
                .withTimestamp(fromPollingFallback ?
                        DateUtils.now() :
                        new Date(System.currentTimeMillis() - response.headers().getDate("Date").getTime() + response.body().timestamp().getTime()))
                .withDuration(UPDATE_INTERVAL_SECONDS *1000);
    }

    /**
     * Runs before doOnNext stores the new state, so lastState still holds the previous snapshot
     * here.
     */
    private LiveVehicleUpdates addContinuousFlag(LiveVehicleUpdates updates) {
        return updates.withContinuous(isContinuous(updates, lastState.data().orNull()));
    }

    /**
     * If either snapshot is missing, the update counts as continuous. With a 15000 ms duration,
     * gaps up to 18000 ms count as continuous, and 18001 does not.
     */
    private boolean isContinuous(LiveVehicleUpdates newUpdates, LiveVehicleUpdates lastUpdates) {

        return newUpdates == null || lastUpdates == null
                // Allow 20% tolerance over the expected update interval
                || Math.abs(newUpdates.timestamp().getTime() - lastUpdates.timestamp().getTime()) <= lastUpdates.duration() * 1.2;
    }

    private Single<LiveVehicleUpdates> filterByLine(LiveVehicleUpdates liveVehicleUpdates, Optional<List<String>> lines) {

        // An absent filter keeps every vehicle, and a present but empty list keeps none.
        return Flowable.fromIterable(liveVehicleUpdates.vehicles())

                .filter(vehicle -> !lines.isPresent() || lines.get().contains(vehicle.line()))
                .toList()
                .map(SolidList::new)
                .map(liveVehicleUpdates::withVehicles);
    }

    private Flowable<Boolean> getUpdateTrigger() {

        // MQTT triggers are tagged false and fallback triggers true. On any MQTT error this
        // subscription switches to the fallback stream for the rest of its life.
        return liveVehicleTriggerProviderMqtt.getTriggerStream()
                .map((trigger) -> false)
                .onErrorResumeNext(throwable -> {

                    timber.log.Timber.e(throwable, "Mqtt Error");

                    return liveVehicleTriggerProviderFallback.getTriggerStream()
                            .map((trigger) -> true);

                })
                .toFlowable(BackpressureStrategy.LATEST);
    }

    @Override
    public Flowable<Optional<LiveVehicleUpdates.Vehicle>> getSelectedVehicle() {
        // LATEST backpressure keeps only the newest selection when a consumer falls behind.
        return selectedVehicle.toFlowable(BackpressureStrategy.LATEST);
    }

    @Override
    public void selectVehicle(Optional<LiveVehicleUpdates.Vehicle> vehicle) {
        // The subject stores this value and replays it to anyone who subscribes later.
        selectedVehicle.onNext(vehicle);
    }

}
