/*
 * Unchecked exception for bus code, declaring no constructors or fields of its own.
 */
package app.bus.error;

public class BusRuntimeException extends RuntimeException {

}
