/*
 * Adapts the listener- and callback-based BusAccessService to RxJava streams. A single shared scan
 * stream is built in the constructor and handed out by scan() only after the location check
 * passes. The three request methods wrap one service call each into a Flowable of State that
 * starts with a loading item. watchBus turns watch updates into a Maybe. All streams, except the
 * loading item, go through the schedulers supplied by SchedulerProvider.
 */
package de.belsanex.busguide.busaccess;

import android.support.v4.util.Pair;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busaccess.api.scanner.beans.BusWatch;
import de.belsanex.busguide.busaccess.error.LocationServiceNotEnabled;
import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;

import app.bus.access.BusAccessService;
import app.net.callback.RequestCallback;
import app.scanner.listener.BusWatchListener;
import app.scanner.listener.BusListListener;
import app.location.data.LocationRepository;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public class BusRepositoryImpl implements BusRepository {

    private final BusAccessService busAccessApi;
    private final LocationRepository locationRepository;
    private final SchedulerProvider schedulerProvider;

    /**
     * Built once per repository and shared, so every scan() subscriber sees the same underlying
     * scan instead of starting its own.
     */
    private Flowable<List<Bus>> status;

    public BusRepositoryImpl(BusAccessService busAccessApi, LocationRepository locationRepository, SchedulerProvider schedulerProvider){
        this.busAccessApi = busAccessApi;
        this.locationRepository = locationRepository;
        this.schedulerProvider = schedulerProvider;

        // The first subscriber triggers startScan. Because of share(), later subscribers join that
        // scan. Cancelling the last one runs the cancellable and stops the scan, and a new
        // subscriber after that starts a fresh one. LATEST keeps only the newest bus list when the
        // consumer falls behind.
        status = Flowable.<List<Bus>>create(emitter -> {
            busAccessApi.startScan(new BusListListener() {
                @Override
                public void onBusListChanged(List<Bus> list) {
                    emitter.onNext(list);
                }

                @Override
                public void onScanFailed(Throwable throwable) {
                    // tryOnError does not throw when the stream has already been cancelled or has
                    // ended, so a late scan failure is dropped.
                    emitter.tryOnError(throwable);
                }
            });

            // Registered after startScan, so stopScan runs whenever the shared stream is cancelled
            // or ends with an error.
            emitter.setCancellable(busAccessApi::stopScan);
        }, BackpressureStrategy.LATEST)
                .share();
    }

    /**
     * Each value from the location check is mapped on its own. True switches to the shared scan
     * stream, false fails the stream with LocationServiceNotEnabled. The scan does not start while
     * the check is pending or negative.
     */
    @Override
    public Flowable<List<Bus>> scan(){
        return locationRepository.locationSettingEnableWithSolution()
                .toFlowable(BackpressureStrategy.LATEST)
                .flatMap(enabled -> {
                    if(enabled) {
                        return status;
                    }
                    return Flowable.error(new LocationServiceNotEnabled());
                })
                .compose(schedulerProvider.applySchedulers());
    }

    /**
     * A successful request wraps the passed bus with State::idle. onErrorReturn turns a failure
     * into a State::error item, so the Flowable completes normally instead of signalling an error.
     * startWith is applied after the schedulers, so the loading item is emitted at once on the
     * subscribing thread, ahead of the result. A typical sequence is loading followed by
     * idle(bus), or loading followed by error(throwable).
     */
    @Override
    public Flowable<State<Bus>> sendDoorSignalRequest(Bus bus){
        return
             Single.<Bus>create(emitter -> busAccessApi.sendDoorSignalServiceRequest(bus, new RequestCallback() {
                    @Override
                    public void onRequestSucceeded() {
                        // No cancellable is set, so disposing does not stop the request itself.
                        // These checks only drop results that arrive after disposal.
                        if(emitter.isDisposed()) {
                            return;
                        }

                        emitter.onSuccess(bus);
                    }

                    @Override
                    public void onRequestFailed(Throwable throwable) {
                        if(emitter.isDisposed()) {
                            return;
                        }

                        emitter.onError(throwable);
                    }
                }))
            .map(State::idle)
            .onErrorReturn(State::error)
            .compose(schedulerProvider.applySchedulers())
            .toFlowable()
            .startWith(State.loading() );
    }

    /**
     * Same chain as sendDoorSignalRequest, but it calls sendServiceRequest on the service.
     */
    @Override
    public Flowable<State<Bus>> sendServiceRequest(Bus bus){
        return
            Single.<Bus>create(emitter -> busAccessApi.sendServiceRequest(bus, new RequestCallback() {
                @Override
                public void onRequestSucceeded() {
                    if(emitter.isDisposed()) {
                        return;
                    }

                    emitter.onSuccess(bus);
                }

                @Override
                public void onRequestFailed(Throwable throwable) {
                    if(emitter.isDisposed()) {
                        return;
                    }

                    emitter.onError(throwable);
                }
            }))
            .map(State::idle)
            .onErrorReturn(State::error)
            .compose(schedulerProvider.applySchedulers())
            .toFlowable()
            .startWith(State.loading() );
    }

    /**
     * Same chain as sendDoorSignalRequest, but it calls sendStopRequest on the service.
     */
    @Override
    public Flowable<State<Bus>> sendStopRequest(Bus bus){
        return
            Single.<Bus>create(emitter -> busAccessApi.sendStopRequest(bus, new RequestCallback() {
                @Override
                public void onRequestSucceeded() {
                    if(emitter.isDisposed()) {
                        return;
                    }

                    emitter.onSuccess(bus);
                }

                @Override
                public void onRequestFailed(Throwable throwable) {
                    if(emitter.isDisposed()) {
                        return;
                    }

                    emitter.onError(throwable);
                }
            }))
            .map(State::idle)
            .onErrorReturn(State::error)
            .compose(schedulerProvider.applySchedulers())
            .toFlowable()
            .startWith(State.loading() );
    }

    /**
     * Delegates to the service-wide stopWatch, unlike the per-watch stopWatchBus that watchBus
     * runs on disposal.
     */
    @Override
    public void stopWatch(){
        busAccessApi.stopWatch();
    }

    /**
     * A Maybe ends after its first success or error, so this emits only the first update for the
     * watch.
     */
    @Override
    public Maybe<Pair<BusWatch, Bus>> watchBus(final BusWatch watch){
        return
            Maybe.<Pair<BusWatch, Bus>>create(emitter -> {
                busAccessApi.watchBus(watch, new BusWatchListener() {
                    @Override
                    public void onBusWatchUpdate(BusWatch watch, Bus bus) {
                        if(emitter.isDisposed()) {
                            return;
                        }

                        // Pairs the watch passed to the listener, which shadows the method
                        // parameter, with the updated bus.
                        emitter.onSuccess(new Pair<BusWatch, Bus>(watch, bus));
                    }

                    @Override
                    public void onBusWatchFailed(Throwable throwable) {
                        if(emitter.isDisposed()) {
                            return;
                        }

                        emitter.onError(throwable);
                    }
                });

                // Runs on disposal and also once the Maybe has emitted or failed, so the watch is
                // stopped right after its first update.
                emitter.setCancellable( () -> {
                    busAccessApi.stopWatchBus(watch);
                });
            })
            .compose(schedulerProvider.applySchedulers());
    }

}
