package app.bus.error;

/**
 * The device has no Bluetooth LE, so nothing can be sent to a bus over BLE.
 */
public class BleNotSupportedException extends RuntimeException {

}
