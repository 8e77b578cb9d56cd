package app.bus;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * A bus in Bluetooth reach, for tests and the launcher, over Robolectric's Bluetooth shadows: it advertises its
 * manufacturer data under the bus service UUID 0x1F1F to every running LE scan, accepts GATT connections with the
 * bus service and its request characteristic 0x1F20, and keeps what is written there.
 */
public final class AdvertisingBus {

    private static final UUID SERVICE = UUID.fromString("00001f1f-0000-1000-8000-00805f9b34fb");
    private static final UUID REQUEST = UUID.fromString("00001f20-0000-1000-8000-00805f9b34fb");

    private final BluetoothDevice device;
    private final byte[] manufacturerData;

    public AdvertisingBus(String address, byte[] manufacturerData) {
        this.device = adapter().getRemoteDevice(address);
        this.manufacturerData = manufacturerData;
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(REQUEST,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).notifyConnection(address);
        });
    }

    /** Bluetooth LE on or off. */
    public static void bluetooth(boolean on) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(adapter()).setEnabled(on);
    }

    /** Whether an LE scan is running. */
    public static boolean scanning() {
        return !shadowOf(adapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty();
    }

    /** One advertisement to every running scan. */
    public void advertise(int rssi) {
        byte[] bytes = scanRecord(manufacturerData);
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes", ClassParameter.from(byte[].class, bytes));
        ScanResult result = new ScanResult(device, record, rssi, SystemClock.elapsedRealtimeNanos());
        for (ScanCallback callback : shadowOf(adapter().getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** What phones wrote to the request characteristic, one entry a connection that wrote. */
    public List<byte[]> requests() {
        List<byte[]> written = new ArrayList<>();
        for (BluetoothGatt gatt : shadowOf(device).getBluetoothGatts()) {
            if (shadowOf(gatt).getLatestWrittenBytes() != null) {
                written.add(shadowOf(gatt).getLatestWrittenBytes());
            }
        }
        return written;
    }

    /** Flags, the complete list of 16-bit service UUIDs (0x1F1F) and the manufacturer data. */
    public static byte[] scanRecord(byte[] manufacturerData) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {2, 0x01, 0x06, 3, 0x03, 0x1F, 0x1F, (byte) (manufacturerData.length + 1), (byte) 0xFF}, 0, 9);
        out.write(manufacturerData, 0, manufacturerData.length);
        return out.toByteArray();
    }

    private static BluetoothAdapter adapter() {
        return ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }
}
