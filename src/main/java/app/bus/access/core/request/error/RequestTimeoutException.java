package app.bus.access.core.request.error;

/**
 * A request to a bus got no answer in time.
 */
public class RequestTimeoutException extends RuntimeException {

}
