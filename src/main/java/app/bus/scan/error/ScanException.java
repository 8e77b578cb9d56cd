/*
 * Checked exception carrying only a message. The parse methods declare it alongside
 * InvalidDataException.
 */
package app.bus.scan.error;

public class ScanException extends Exception {
    public ScanException(String message) {
        super(message);
    }
}
