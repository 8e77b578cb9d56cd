/*
 * Combines a bus scanner, a bus watcher and a BLE request sender into the scan, watch and request
 * operations, delivering every result on the Android main thread to listeners or callbacks. The
 * shared state is a set of subscriptions: the current scan, a restart timer, one watch per
 * BusWatch key, and one request per request type and bus id. On Android versions before
 * Marshmallow the scan is restarted every 3 seconds, and a running request pauses the scan and
 * resumes it when it ends. stopScan relies on taking the same version branch that startScan took.
 */
package app.bus.access;

import android.os.Build;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busaccess.api.scanner.beans.BusWatch;

import app.bus.scan.BusScanner;
import app.bus.scan.BusWatcher;
import app.scanner.listener.BusListListener;
import app.scanner.listener.BusWatchListener;
import app.sender.ble.BleRequestSender;
import app.sender.ble.BleRequestSender.RequestType;
import app.net.callback.RequestCallback;
import app.net.error.RequestException;
import app.sender.error.RequestUnavailableException;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import solid.optional.Optional;

/**
 * An implementation for a bus access service (scan and watch).
 */
public class BusAccessServiceImpl implements BusAccessService {

    private BusScanner scannedBuses;
    private BusWatcher busWatcher;
    private BleRequestSender requestSender;

    /**
     * Starts empty, so the first dispose in startScanning or stopScanning has no effect.
     */
    private Disposable scanDisposable = Disposables.empty();
    /**
     * One live subscription per watched bus; watchBus and stopWatchBus keep at most one entry per
     * key, as decided by BusWatch equals and hashCode.
     */
    private HashMap<BusWatch, Disposable> watchDisposables = new HashMap<>();

    /**
     * Keyed first by request type, then by bus id; an entry that is not yet disposed means a
     * request of that type to that bus is still running, and sendRequest refuses a second one.
     * Inner maps are created on first use.
     */
    private HashMap<BleRequestSender.RequestType, HashMap<String, Disposable>> requestDisposables = new HashMap<>(3);
    /**
     * Restart timer used only before Marshmallow; sendRequest also checks whether it is disposed
     * to decide if a paused scan should resume.
     */
    private Disposable intervalDisposable = Disposables.empty();
    /**
     * Set by startScan and kept after stopScan, so a scan restarted later by the timer or by
     * sendRequest still reports to it.
     */
    private Optional<BusListListener> busListListener = Optional.<BusListListener>empty();

    public BusAccessServiceImpl(BusScanner scannedBuses, BusWatcher busWatcher, BleRequestSender requestSender) {
        this.scannedBuses = scannedBuses;
        this.busWatcher = busWatcher;
        this.requestSender = requestSender;
    }

    /**
     * True on API level 23 and above.
     */
    private boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Synchronized because it is called from the caller's thread, from the timer's thread and from
     * request stream callbacks; disposing first keeps at most one scan subscription alive.
     */
    private synchronized void startScanning() {
        timber.log.Timber.tag("API-SCANNER").d("Start scan...");
        scanDisposable.dispose();
        scanDisposable = scannedBuses.getScannedBuses()
                .compose(this.<List<Bus>>applyErrorHandling())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<Bus>>() {
                    @Override
                    public void accept(List<Bus> buses) throws Exception {

                        timber.log.Timber.tag("API-SCANNER").d("buses " + buses.size());

                    }
                })
                .subscribe(new Consumer<List<Bus>>() {
                    @Override
                    public void accept(List<Bus> buses) throws Exception {
                        // The field is read at delivery time, so a later startScan with another
                        // listener receives the results of this subscription too.
                        if (busListListener.isPresent()) {
                            // The list is copied before it is handed out, so the listener gets its
                            // own list.
                            busListListener.get().onBusListChanged(new ArrayList<>(buses));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error ends this scan subscription; a new scan starts only through the
                        // timer, sendRequest or another startScan.
                        if (busListListener.isPresent()) {
                            busListListener.get().onScanFailed(throwable);
                        }
                    }
                });
    }

    /**
     * Disposes only the scan subscription; before Marshmallow the timer keeps running and starts a
     * new scan on its next tick.
     */
    private synchronized void stopScanning() {
        timber.log.Timber.tag("API-SCANNER").d("Stop scan...");
        scanDisposable.dispose();
    }

    @Deprecated
    private <T> FlowableTransformer<T, T> applyErrorHandling() {
        return new FlowableTransformer<T, T>() {

            @Override
            public Flowable<T> apply(Flowable<T> upstream) {
                // RethrowFunction always throws, so onErrorReturn never produces a value here and
                // the stream still ends with an error, now carrying the mapped exception.
                return upstream.onErrorReturn(RethrowFunction.INSTANCE);
            }

        };
    }

    @Override
    public void sendDoorSignalServiceRequest(final Bus bus, final RequestCallback callback) {
        // On success the app's scanner singleton records the request for this bus before the
        // caller is told; failures go to the caller first and are logged afterwards.
        RequestCallback wrapper = new RequestCallback() {
            @Override
            public void onRequestSucceeded() {
                app.scanner.BusScanner.getInstance().updateBusDoorSignalRequestAvailableDate(bus);
                callback.onRequestSucceeded();
            }

            @Override
            public void onRequestFailed(Throwable reason) {
                callback.onRequestFailed(reason);
                timber.log.Timber.e(reason);
            }
        };

        // Buses without this service fail at once through the wrapper, without touching
        // requestDisposables.
        if (!bus.isDoorSignalRequestServiceAvailable()) {
            wrapper.onRequestFailed(new RequestException(String.format("Bus %s does not support door signal request.", bus.toString())));
            return;
        }
        sendRequest(RequestType.DOOR, bus, wrapper);
    }

    @Override
    public void sendServiceRequest(final Bus bus, final RequestCallback callback) {
        // Same wrapping as the door request, but success is recorded through
        // updateBusServiceRequestAvailableDate.
        RequestCallback wrapper = new RequestCallback() {
            @Override
            public void onRequestSucceeded() {
                app.scanner.BusScanner.getInstance().updateBusServiceRequestAvailableDate(bus);
                callback.onRequestSucceeded();
            }

            @Override
            public void onRequestFailed(Throwable reason) {
                callback.onRequestFailed(reason);
                timber.log.Timber.e(reason);
            }
        };

        // A bus without boarding help fails at once, before any BLE traffic.
        if (!bus.isBoardingHelpRequestServiceAvailable()) {
            wrapper.onRequestFailed(new RequestException(String.format("Bus %s does not support boarding request.", bus.toString())));
            return;
        }
        sendRequest(RequestType.SERVICE, bus, wrapper);

    }

    @Override
    public void sendStopRequest(final Bus bus, final RequestCallback callback) {
        // Same wrapping as the other requests, but success is recorded through
        // updateBusStopRequestServiceAvailableDate.
        RequestCallback wrapper = new RequestCallback() {
            @Override
            public void onRequestSucceeded() {
                app.scanner.BusScanner.getInstance().updateBusStopRequestServiceAvailableDate(bus);
                callback.onRequestSucceeded();
            }

            @Override
            public void onRequestFailed(Throwable reason) {
                callback.onRequestFailed(reason);
                timber.log.Timber.e(reason);
            }
        };

        if (!bus.isStopRequestServiceAvailable()) {
            wrapper.onRequestFailed(new RequestException(String.format("Bus %s does not support boarding request.", bus.toString())));
            return;
        }
        sendRequest(RequestType.STOP, bus, wrapper);
    }

    @Override
    public void startScan(BusListListener listListener) {
        busListListener = Optional.of(listListener);
        if (!busListListener.isPresent()) {
            // if there is no listener, then we can skip this scan.
            return;
        }
        // on Marshmallow and later the scan runs continuously
        if (isMarshmallowOrLater()) {
            startScanning();
        } else {
            // before Marshmallow the scan is restarted every 3 seconds
            intervalDisposable.dispose();
            // Flowable.interval first emits after 3 seconds, so doOnSubscribe starts the first
            // scan immediately. Each tick then stops and restarts the scan, and disposing the
            // timer runs doOnCancel, which stops the scan as well.
            intervalDisposable = Flowable.interval(3, TimeUnit.SECONDS)
                    .doOnSubscribe(new Consumer<Subscription>() {
                        @Override
                        public void accept(Subscription subscription) throws Exception {
                            startScanning();
                        }
                    })
                    .doOnCancel(new Action() {
                        @Override
                        public void run() {
                            stopScanning();
                        }
                    })
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            stopScanning();
                            startScanning();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable t) throws Exception {
                            // An exception thrown by stopScanning or startScanning in the tick
                            // consumer cancels the timer and is only printed here.
                            t.printStackTrace();
                        }
                    });
        }
    }

    @Override
    public void stopScan() {
        // On older versions, disposing the timer runs its doOnCancel, which also disposes the
        // current scan.
        if (isMarshmallowOrLater()) {
            stopScanning();
        } else {
            intervalDisposable.dispose();
        }
    }

    @Override
    public void stopWatch() {
        // Disposes every watch, then empties the map so that later stopWatchBus calls find
        // nothing.
        for (Disposable watchDisposable : watchDisposables.values()) {
            watchDisposable.dispose();
        }
        watchDisposables.clear();
    }

    @Override
    public void stopWatchBus(BusWatch busWatch) {
        Disposable watchDisposable = watchDisposables.remove(busWatch);
        if (watchDisposable != null) {
            watchDisposable.dispose();
        }
    }

    @Override
    public void watchBus(final BusWatch busWatch, final BusWatchListener listener) {
        // A previous watch under the same key is disposed first, so watching again never leaves
        // two subscriptions.
        stopWatchBus(busWatch);

        watchDisposables.put(busWatch, busWatcher.watchBus(busWatch)
                .compose(this.<Optional<Bus>>applyErrorHandling())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Optional<Bus>>() {
                    @Override
                    public void accept(Optional<Bus> bus) throws Exception {

                        // An empty Optional reaches the listener as null.
                        listener.onBusWatchUpdate(busWatch, bus.orNull());
                    }
                }, listener::onBusWatchFailed));
    }

    private void sendRequest(final RequestType requestType, final Bus bus, final RequestCallback callback) {
        HashMap<String, Disposable> disposableHashMap = requestDisposables.get(requestType);
        if (disposableHashMap == null) {
            disposableHashMap = new HashMap<>();
            requestDisposables.put(requestType, disposableHashMap);
        }

        // Per-bus guard: a subscription for this type and bus that is not yet disposed makes the
        // caller fail with RequestUnavailableException instead of sending twice. Requests of
        // different types to the same bus can run at the same time.
        Disposable disposable = disposableHashMap.get(bus.getId());
        if (disposable != null && !disposable.isDisposed()) {
            callback.onRequestFailed(new RequestUnavailableException("Stop request is not available yet."));
            return;
        }

        // Before Marshmallow the scan is paused while the request runs. It is restarted on cancel
        // every time, and on completion or error only if the 3-second timer is still active. The
        // emitted byte array is ignored; completion reports success and an error reports failure.
        disposable = requestSender.sendRequest(requestType, bus)
                .<byte[]>toFlowable()
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        if (!isMarshmallowOrLater()) {
                            timber.log.Timber.tag("API-SENDER").d("sendRequest doOnSubscribe, stop scan...");
                            stopScanning();
                        }
                    }
                })
                .doOnCancel(new Action() {
                    @Override
                    public void run() {
                        if (!isMarshmallowOrLater()) {

                            timber.log.Timber.tag("API-SENDER").d("sendRequest doOnCancel, start scan...");
                            startScanning();
                        }
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() {
                        if (!isMarshmallowOrLater() && !intervalDisposable.isDisposed()) {
                            timber.log.Timber.tag("API-SENDER").d("sendRequest doOnTerminate, start scan...");

                            startScanning();
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error both doOnError and doOnTerminate run, so startScanning is
                        // called twice; its dispose-first step keeps only one scan.
                        if (!isMarshmallowOrLater() && !intervalDisposable.isDisposed()) {
                            timber.log.Timber.tag("API-SENDER").d("sendRequest doOnError, start scan...");
                            startScanning();
                        }
                    }
                })
                .compose(this.<byte[]>applyErrorHandling())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<byte[]>() {
                               @Override
                               public void accept(byte[] bytes) throws Exception {
                                   // do nothing
                               }
                           }, callback::onRequestFailed,
                        callback::onRequestSucceeded);

        // Stored after subscribing; if the request already finished during subscribe, the stored
        // disposable is already disposed, so the guard above lets the next request through.
        disposableHashMap.put(bus.getId(), disposable);
    }
}
