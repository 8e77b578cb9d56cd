package app.sender.error;

/**
 * A request of the same type to the same bus is still in flight.
 */
public class RequestUnavailableException extends RuntimeException {
    public RequestUnavailableException(String message) {
        super(message);
    }
}
