package app.bus.scan.error;

/**
 * The advertised data is too short or holds a field that cannot be read.
 */
public class InvalidDataException extends ScanException {
    public InvalidDataException(String message) {
        super(message);
    }

    public InvalidDataException(String message, Throwable cause) {
        super(message);
        initCause(cause);
    }
}
