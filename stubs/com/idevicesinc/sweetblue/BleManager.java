/*
 * Stand-in for SweetBlue's BleManager (stubs/, see README): the entry to the phone's Bluetooth LE for the bus access
 * module's requests, over the platform's BluetoothAdapter (under Robolectric its shadow: ShadowBluetoothAdapter
 * sets the adapter on or off, ShadowBluetoothDevice and ShadowBluetoothGatt play the bus's side). Devices are kept
 * per address, so a second request to a bus finds the device as the first one left it. All device work runs on the
 * main thread, and the listeners are called there.
 */
package com.idevicesinc.sweetblue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class BleManager {

    private static BleManager instance;

    final Context context;
    final BleManagerConfig config;
    final Handler handler = new Handler(Looper.getMainLooper());
    private final BluetoothAdapter adapter;
    private final Map<String, BleDevice> devices = new HashMap<>();
    private UhOhListener uhOhListener;
    private long lastUhOh = -1;

    private BleManager(Context context, BleManagerConfig config) {
        this.context = context;
        this.config = config;
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        this.adapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
    }

    /** The one manager of the application; a new one when the application is a new one. */
    public static synchronized BleManager get(Context context, BleManagerConfig config) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new BleManager(application, config);
        }
        return instance;
    }

    public boolean isBleSupported() {
        return adapter != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /** Bluetooth is on. */
    public boolean isScanningReady() {
        return adapter != null && adapter.isEnabled();
    }

    /** The device of that address; throws IllegalArgumentException for a malformed address. */
    public synchronized BleDevice newDevice(String macAddress) {
        BleDevice device = devices.get(macAddress);
        if (device == null) {
            device = new BleDevice(this, adapter == null ? null : adapter.getRemoteDevice(macAddress));
            devices.put(macAddress, device);
        }
        return device;
    }

    public void setListener_UhOh(UhOhListener listener) {
        this.uhOhListener = listener;
    }

    /** Reports a problem of the Bluetooth stack, at most once per config.uhOhCallbackThrottle. */
    void uhOh(String problem) {
        long now = SystemClock.elapsedRealtime();
        if (uhOhListener == null || (config.uhOhCallbackThrottle != null && lastUhOh >= 0
                && now - lastUhOh < config.uhOhCallbackThrottle.millis())) {
            return;
        }
        lastUhOh = now;
        uhOhListener.onEvent(new UhOhListener.UhOhEvent(problem));
    }

    /** Told of problems of the Bluetooth stack that the manager cannot mend. */
    public interface UhOhListener {
        void onEvent(UhOhEvent event);

        final class UhOhEvent {
            private final String problem;

            UhOhEvent(String problem) {
                this.problem = problem;
            }

            @Override
            public String toString() {
                return "UhOhEvent{" + problem + "}";
            }
        }
    }
}
