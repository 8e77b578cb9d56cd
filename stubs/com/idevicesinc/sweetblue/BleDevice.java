/*
 * Stand-in for SweetBlue's BleDevice (stubs/, see README): one remote device, reached over the platform's
 * BluetoothGatt. connect() opens the GATT connection and discovers the services (CONNECTING, CONNECTED, then
 * INITIALIZED); write() writes a characteristic of an initialized device; disconnect_remote() closes the
 * connection. Each task gets the timeout the manager's config gives it; a failed or timed-out connection is told
 * to the ConnectionFailListener, whose answer decides whether to connect again. Work and listeners run on the main
 * thread; GATT callbacks of a connection that has since been closed are ignored.
 */
package com.idevicesinc.sweetblue;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Build;

import java.util.UUID;

public class BleDevice extends BleNode {

    /** How long a device waits before it connects again after a failed attempt. */
    private static final long RETRY_DELAY_MS = 1000;

    private final BleManager manager;
    private final BluetoothDevice device;
    private volatile BleDeviceState state = BleDeviceState.DISCONNECTED;
    private volatile StateListener stateListener;
    private volatile ConnectionFailListener connectionFailListener;
    private BluetoothGatt gatt;
    private ReadWriteListener pendingWrite;
    private Runnable timeout;

    BleDevice(BleManager manager, BluetoothDevice device) {
        this.manager = manager;
        this.device = device;
    }

    /** No device: the phone has no Bluetooth. */
    public boolean isNull() {
        return device == null;
    }

    public boolean is(BleDeviceState state) {
        return this.state == state;
    }

    public boolean isAny(BleDeviceState... states) {
        for (BleDeviceState one : states) {
            if (state == one) {
                return true;
            }
        }
        return false;
    }

    public void setListener_State(StateListener listener) {
        this.stateListener = listener;
    }

    public void setListener_ConnectionFail(ConnectionFailListener listener) {
        this.connectionFailListener = listener;
    }

    public void connect() {
        manager.handler.post(() -> {
            if (state != BleDeviceState.DISCONNECTED || device == null) {
                return;
            }
            enter(BleDeviceState.CONNECTING);
            gatt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? device.connectGatt(manager.context, manager.config.alwaysUseAutoConnect, callback, BluetoothDevice.TRANSPORT_LE)
                    : device.connectGatt(manager.context, manager.config.alwaysUseAutoConnect, callback);
            if (gatt == null) {
                manager.uhOh("no GATT connection could be opened to " + device.getAddress());
                failConnection(ConnectionFailListener.Status.NATIVE_CONNECTION_FAILED);
            } else {
                startTimeout(BleTask.CONNECT);
            }
        });
    }

    /** Ends the connection (or the attempt) from this side; no failure is reported for it. */
    public void disconnect_remote() {
        manager.handler.post(() -> {
            if (gatt != null) {
                closeGatt();
                enter(BleDeviceState.DISCONNECTED);
            }
        });
    }

    /** Writes the characteristic of the service; the listener hears whether the device took the value. */
    public void write(UUID serviceUuid, UUID characteristicUuid, byte[] data, ReadWriteListener listener) {
        manager.handler.post(() -> {
            if (state != BleDeviceState.INITIALIZED) {
                listener.onEvent(new ReadWriteListener.ReadWriteEvent(ReadWriteListener.Status.NOT_CONNECTED));
                return;
            }
            BluetoothGattService service = gatt.getService(serviceUuid);
            BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(characteristicUuid);
            if (characteristic == null) {
                listener.onEvent(new ReadWriteListener.ReadWriteEvent(ReadWriteListener.Status.NO_MATCHING_TARGET));
                return;
            }
            pendingWrite = listener;
            boolean sent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                sent = gatt.writeCharacteristic(characteristic, data, characteristic.getWriteType()) == BluetoothGatt.GATT_SUCCESS;
            } else {
                characteristic.setValue(data);
                sent = gatt.writeCharacteristic(characteristic);
            }
            if (!sent) {
                finishWrite(ReadWriteListener.Status.FAILED_TO_SEND_OUT);
            } else if (pendingWrite != null) {
                startTimeout(BleTask.WRITE);
            }
        });
    }

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt from, int status, int newState) {
            manager.handler.post(() -> {
                if (from != gatt) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    cancelTimeout();
                    enter(BleDeviceState.CONNECTED);
                    startTimeout(BleTask.DISCOVER_SERVICES);
                    if (!gatt.discoverServices()) {
                        failConnection(ConnectionFailListener.Status.DISCOVERING_SERVICES_FAILED);
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    if (state == BleDeviceState.INITIALIZED) {
                        finishWrite(ReadWriteListener.Status.NOT_CONNECTED);
                        closeGatt();
                        enter(BleDeviceState.DISCONNECTED);
                    } else {
                        failConnection(ConnectionFailListener.Status.NATIVE_CONNECTION_FAILED);
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt from, int status) {
            manager.handler.post(() -> {
                if (from != gatt || state != BleDeviceState.CONNECTED) {
                    return;
                }
                cancelTimeout();
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // INITIALIZED follows CONNECTED directly here, unlike SweetBlue, whose device
                    // also passes through service-discovery and initializing states, each told to
                    // the StateListener.
                    enter(BleDeviceState.INITIALIZED);
                } else {
                    failConnection(ConnectionFailListener.Status.DISCOVERING_SERVICES_FAILED);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt from, BluetoothGattCharacteristic characteristic, int status) {
            manager.handler.post(() -> {
                if (from == gatt) {
                    finishWrite(status == BluetoothGatt.GATT_SUCCESS
                            ? ReadWriteListener.Status.SUCCESS : ReadWriteListener.Status.REMOTE_GATT_FAILURE);
                }
            });
        }
    };

    private void enter(BleDeviceState entered) {
        state = entered;
        StateListener listener = stateListener;
        if (listener != null) {
            listener.onEvent(new StateListener.StateEvent(this, entered));
        }
    }

    private void failConnection(ConnectionFailListener.Status status) {
        closeGatt();
        enter(BleDeviceState.DISCONNECTED);
        ConnectionFailListener listener = connectionFailListener;
        BleNode.ConnectionFailListener.Please please = listener == null
                ? BleNode.ConnectionFailListener.Please.doNotRetry()
                : listener.onEvent(new ConnectionFailListener.ConnectionFailEvent(this, status));
        if (please != null && please.retry) {
            manager.handler.postDelayed(this::connect, RETRY_DELAY_MS);
        }
    }

    private void finishWrite(ReadWriteListener.Status status) {
        ReadWriteListener listener = pendingWrite;
        pendingWrite = null;
        if (listener != null) {
            cancelTimeout();
            listener.onEvent(new ReadWriteListener.ReadWriteEvent(status));
        }
    }

    private void closeGatt() {
        cancelTimeout();
        BluetoothGatt closing = gatt;
        gatt = null;
        if (closing != null) {
            closing.disconnect();
            closing.close();
        }
    }

    private void startTimeout(BleTask task) {
        cancelTimeout();
        BleNodeConfig.TaskTimeoutRequestFilter filter = manager.config.taskTimeoutRequestFilter;
        BleNodeConfig.TaskTimeoutRequestFilter.Please please = filter == null ? null
                : filter.onEvent(new BleNodeConfig.TaskTimeoutRequestFilter.TaskTimeoutRequestEvent(task));
        if (please == null || please.timeout == null) {
            return;
        }
        timeout = () -> {
            timeout = null;
            if (task == BleTask.WRITE) {
                finishWrite(ReadWriteListener.Status.TIMED_OUT);
            } else {
                failConnection(ConnectionFailListener.Status.TIMED_OUT);
            }
        };
        manager.handler.postDelayed(timeout, please.timeout.millis());
    }

    private void cancelTimeout() {
        if (timeout != null) {
            manager.handler.removeCallbacks(timeout);
            timeout = null;
        }
    }

    @Override
    public String toString() {
        return "BleDevice{" + (device == null ? "none" : device.getAddress()) + " " + state + "}";
    }

    /** Told each state the device enters. */
    public interface StateListener {
        void onEvent(StateEvent event);

        final class StateEvent {
            private final BleDevice device;
            private final BleDeviceState entered;

            StateEvent(BleDevice device, BleDeviceState entered) {
                this.device = device;
                this.entered = entered;
            }

            public boolean didEnter(BleDeviceState state) {
                return entered == state;
            }

            @Override
            public String toString() {
                return "StateEvent{" + device + " entered " + entered + "}";
            }
        }
    }

    /** Told how a write ended. */
    public interface ReadWriteListener {
        void onEvent(ReadWriteEvent event);

        enum Status { SUCCESS, NOT_CONNECTED, NO_MATCHING_TARGET, FAILED_TO_SEND_OUT, REMOTE_GATT_FAILURE, TIMED_OUT }

        final class ReadWriteEvent {
            private final Status status;

            ReadWriteEvent(Status status) {
                this.status = status;
            }

            public boolean wasSuccess() {
                return status == Status.SUCCESS;
            }

            @Override
            public String toString() {
                return "ReadWriteEvent{" + status + "}";
            }
        }
    }

    /** Told of a failed connection attempt; answers whether to try again. */
    public interface ConnectionFailListener extends BleNode.ConnectionFailListener {
        BleNode.ConnectionFailListener.Please onEvent(ConnectionFailEvent event);

        /** Why the attempt failed; a failure of the connection itself may be tried again. */
        enum Status {
            /**
             * Each status here allows a retry, while SweetBlue's own Status list is longer and has
             * cases, such as an explicit disconnect, where allowsRetry() is false.
             */
            NATIVE_CONNECTION_FAILED(true),
            DISCOVERING_SERVICES_FAILED(true),
            TIMED_OUT(true);

            private final boolean allowsRetry;

            Status(boolean allowsRetry) {
                this.allowsRetry = allowsRetry;
            }

            public boolean allowsRetry() {
                return allowsRetry;
            }
        }

        final class ConnectionFailEvent {
            private final BleDevice device;
            private final Status status;

            ConnectionFailEvent(BleDevice device, Status status) {
                this.device = device;
                this.status = status;
            }

            public Status status() {
                return status;
            }

            @Override
            public String toString() {
                return "ConnectionFailEvent{" + device + " " + status + "}";
            }
        }
    }
}
