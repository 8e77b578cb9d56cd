/*
 * Unchecked exception for failed requests, carrying only a message.
 */
package app.net.error;

public class RequestException extends RuntimeException {
    public RequestException(String message) {
        super(message);
    }
}
