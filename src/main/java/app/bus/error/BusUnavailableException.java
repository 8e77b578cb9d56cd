package app.bus.error;

/**
 * Bluetooth is not available on this device, so no bus can be scanned.
 */
public class BusUnavailableException extends RuntimeException {

}
