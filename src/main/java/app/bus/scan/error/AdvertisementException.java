package app.bus.scan.error;

/**
 * The raw scan record is not a valid sequence of length-type-data structures.
 */
public class AdvertisementException extends ScanException {
    public AdvertisementException(String message) {
        super(message);
    }
}
