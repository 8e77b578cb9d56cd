/*
 * Sends a stop, service or door-signal request to a bus over three channels at once (Bluetooth LE,
 * a Wi-Fi API and a server API) and completes as soon as any one of them succeeds. The Wi-Fi and
 * server legs share buildRequest. The BLE leg looks up the device, connects, and writes a single
 * command byte once the device reports INITIALIZED, with BleEventHandler calling back into
 * onDeviceState. Failures on every leg are turned into silence rather than errors, so only a
 * success or the overall ten-second timeout ends a request. Device listeners are cleared and the
 * device disconnected after a write, on a final connection failure, or on cancellation.
 */
package app.sender.ble;

import app.bus.error.BleNotSupportedException;
import app.bus.error.BusRuntimeException;
import app.net.error.RequestException;
import com.idevicesinc.sweetblue.BleDevice;
import com.idevicesinc.sweetblue.BleDeviceState;
import com.idevicesinc.sweetblue.BleManager;
import com.polidea.rxandroidble2.RxBleClient;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busaccess.api.sender.webApi.RequestApi;
import de.belsanex.busaccess.api.sender.webApi.RequestApiRequest;
import de.belsanex.busaccess.api.sender.webApi.RequestApiResponse;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

public class BleRequestSender {

    /**
     * Service and characteristic that writeCommand writes the command byte to.
     */
    private static final UUID bleServiceUuid = UUID.fromString("00001f1f-0000-1000-8000-00805f9b34fb");
    private static final UUID bleCharacteristicUuid = UUID.fromString("00001f20-0000-1000-8000-00805f9b34fb");

    private BleManager bleAdapter;
    private RequestApi wifiApi;
    private RequestApi serverApi;

    /**
     * Each type's byte is the whole BLE payload built in connectDevice; the HTTP channels use the
     * type only to pick an endpoint.
     */
    public enum RequestType {
        STOP((byte) 0x01),
        SERVICE((byte) 0x02),
        DOOR((byte) 0x03);

        private final byte characteristicByte;

        RequestType(byte characteristicByte) {
            this.characteristicByte = characteristicByte;
        }

        public byte getCharacteristicByte() {
            return characteristicByte;
        }
    }

    public BleRequestSender(RxBleClient rxBleClient, BleManager bleAdapter, RequestApi wifiApi, RequestApi serverApi) {
        this.bleAdapter = bleAdapter;
        this.wifiApi = wifiApi;
        this.serverApi = serverApi;

        AtomicInteger bleCount = new AtomicInteger(0);
        AtomicInteger wifiCount = new AtomicInteger(0);
        AtomicInteger serverCount = new AtomicInteger(0);
        AtomicInteger time = new AtomicInteger(0);
    }

    public Completable sendRequest(RequestType requestType, Bus bus) {
        // ambArray subscribes to all three legs, mirrors whichever terminates first and disposes
        // the others; because every leg fails silently, the winner is the first success. Example:
        // if the server answers with status true after 2 s while BLE is still connecting, the
        // request completes and the BLE leg's cancellable disconnects the device. If nothing
        // succeeds within 10 s, timeout signals a TimeoutException.
        return Completable.ambArray(
                requestViaBle(requestType, bus)
                        .onErrorResumeNext(error -> {
                            return Completable.never();
                        })
                        .doOnComplete(() -> Timber.tag("STAT").d("REQUEST COMPLETE BLE")),
                requestViaWifi(requestType, bus)
                        .doOnComplete(() -> Timber.tag("STAT").d("REQUEST COMPLETE WIFI")),
                requestViaServer(requestType, bus)
                        .doOnComplete(() -> Timber.tag("STAT").d("REQUEST COMPLETE SERVER")))
                .timeout(10, TimeUnit.SECONDS);
    }

    private Completable requestViaServer(RequestType requestType, Bus bus) {
        return buildRequest(requestType, bus, serverApi);
    }

    private Completable requestViaWifi(RequestType requestType, Bus bus) {
        return buildRequest(requestType, bus, wifiApi);
    }

    /**
     * The bus id is sent as the device MAC in the request body for both HTTP channels.
     */
    private Completable buildRequest(RequestType requestType, Bus bus, RequestApi requestApi) {
        String deviceMac = bus.getId();
        RequestApiRequest apiRequest = RequestApiRequest.Companion.create(deviceMac);

        Single<RequestApiResponse> requestSingle;
        switch (requestType) {
            case STOP:
                requestSingle = requestApi.stop(apiRequest);
                break;
            case SERVICE:
                requestSingle = requestApi.service(apiRequest);
                break;
            case DOOR:
            // DOOR and any other type fall through to the door-signal endpoint.
            default:
                requestSingle = requestApi.doorsignal(apiRequest);
                break;
        }

        // Network work runs on the IO scheduler and results arrive on the Android main thread.
        return requestSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturnItem(RequestApiResponse.Companion.create(false))
                .flatMapCompletable(response -> {
                    if (response.getStatus()) {
                        return Completable.complete();
                    }
                    // A false status keeps this leg pending instead of failing it, leaving the
                    // other channels to decide the outcome.
                    return Completable.never();
                });
    }


    /**
     * Set to true whenever a connection failure is retried; it is shared by every request made
     * through this instance and is not reset in this class.
     */
    AtomicBoolean connectionRetried = new AtomicBoolean(false);

    private void writeCommand(final BleDevice device, final byte[] payload, final SingleEmitter<byte[]> emitter) {
        // Listeners are removed and the device disconnected before the emitter is signalled, so no
        // later INITIALIZED event triggers a second write for this request; a failed write becomes
        // an IllegalStateException.
        device.write(bleServiceUuid, bleCharacteristicUuid, payload, writeResult -> {
            device.setListener_State(null);
            device.setListener_ConnectionFail(null);
            device.disconnect_remote();

            if (writeResult.wasSuccess()) {
                emitter.onSuccess(payload);
            } else {
                emitter.onError(new IllegalStateException("write to device not successful: " + writeResult.toString()));
            }
        });
    }

    private Completable requestViaBle(RequestType requestType, Bus bus) {
        // Without a manager the leg errors at once, and sendRequest turns that into a never-ending
        // leg.
        if (bleAdapter == null) return Completable.error(new BleNotSupportedException());

        // The lookup runs again on each subscription, so every retry rechecks support and scanning
        // readiness and asks the manager for the device afresh.
        return Single.fromCallable(() -> {
            if (!bleAdapter.isBleSupported()) {
                throw new BleNotSupportedException();
            } else if (!bleAdapter.isScanningReady()) {
                throw new BusRuntimeException();
            }

            final String macAddress = bus.getId();
            try {
                BleDevice device = bleAdapter.newDevice(macAddress);
                if (device.isNull()) {
                    throw new RequestException(macAddress + " device not found");
                }
                return device;
            } catch (IllegalArgumentException e) {
                throw new RequestException(macAddress + " is not a valid Bluetooth address");
            }
        })
                .doOnError(throwable -> {
                    Timber.tag("API-SENDER").w(throwable, "connection");
                })
                .flatMap(device -> connectDevice(device, requestType))
                .ignoreElement()
                // A second apart: an immediate retry of a check that fails at once would loop on the
                // subscribing thread and keep the Wi-Fi and server channels from being subscribed.
                .retryWhen(errors -> errors.delay(1, TimeUnit.SECONDS));
    }

    private Single<byte[]> connectDevice(final BleDevice device, RequestType requestType) {
        // The payload is the single request-type byte.
        final byte[] payload = new byte[]{requestType.getCharacteristicByte()};

        return Single.create(emitter -> {
            // Runs when the leg is disposed, for example when another channel wins or the timeout
            // fires, and detaches this request from the device.
            emitter.setCancellable(() -> {
                device.setListener_State(null);
                device.setListener_ConnectionFail(null);
                device.disconnect_remote();

            });

            device.setListener_State(new BleEventHandler(this, emitter, device, payload));

            device.setListener_ConnectionFail(connectionFailure -> {
                // After cancellation the library is told not to retry, so it does not reconnect
                // for a request nobody waits for.
                if (emitter.isDisposed()) {
                    return com.idevicesinc.sweetblue.BleNode.ConnectionFailListener.Please.doNotRetry();
                }

                Timber.tag("API-SENDER").e("device connect failed: " + connectionFailure.status().allowsRetry() + " :: " + connectionFailure.toString());
                // Retryable failures let the library reconnect while the emitter stays pending;
                // other failures clean up and error, which requestViaBle retries a second later.
                if (connectionFailure.status().allowsRetry()) {
                    connectionRetried.set(true);

                    return com.idevicesinc.sweetblue.BleNode.ConnectionFailListener.Please.retry();
                } else {
                    device.setListener_State(null);
                    device.setListener_ConnectionFail(null);
                    device.disconnect_remote();

                    emitter.onError(new IllegalStateException("device connect failed: " + connectionFailure.toString()));

                    return com.idevicesinc.sweetblue.BleNode.ConnectionFailListener.Please.doNotRetry();
                }
            });


            // Three cases: an initialized device is written at once; a connecting or connected one
            // is left for the state listener to write on INITIALIZED; otherwise connect() starts a
            // connection and the state listener takes over.
            if (device.is(BleDeviceState.INITIALIZED)) {
                Timber.tag("API-SENDER").e("device already initialized: " + device.toString());
                writeCommand(device, payload, emitter);

            } else if (device.isAny(BleDeviceState.CONNECTING, BleDeviceState.CONNECTED)) {
                Timber.tag("API-SENDER").e("device already connecting: " + device.toString());

            } else {
                Timber.tag("API-SENDER").e("connect to device: " + device.toString());
                device.connect();

            }
        });
    }



    /**
     * Called by BleEventHandler for every state change; only entering INITIALIZED triggers the
     * write, and events for a disposed request are ignored.
     */
    public void onDeviceState(final SingleEmitter emitter, BleDevice device, byte[] payload, BleDevice.StateListener.StateEvent event) {
        if (emitter.isDisposed()) {

            return;
        }

        if (event.didEnter(BleDeviceState.INITIALIZED)) {

            writeCommand(device, payload, emitter);
        }
    }
}
