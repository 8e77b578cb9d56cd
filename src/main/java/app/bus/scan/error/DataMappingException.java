package app.bus.scan.error;

/**
 * The lookup source does not support the requested kind of mapping.
 */
public class DataMappingException extends ScanException {
    public DataMappingException(String message) {
        super(message);
    }
}
