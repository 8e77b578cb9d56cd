package app.bus.scan.error;

/**
 * No parser or lookup source exists for the advertised protocol version or source name.
 */
public class UnknownProtocolException extends ScanException {
    public UnknownProtocolException(String message) {
        super(message);
    }
}
