/*
 * Used as the onErrorReturn function, it never returns a value: two Bluetooth scan failure reasons
 * become the app's bus exceptions, and any other throwable is thrown again, so the stream always
 * still fails.
 */
package app.bus.access;

import app.bus.error.BusRuntimeException;
import app.bus.error.BusUnavailableException;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

/**
 * Turns scan errors with a known reason into dedicated exceptions and rethrows every other error.
 */
public final class RethrowFunction implements Function {
    /**
     * Stateless shared instance; the constructor is private.
     */
    public static final RethrowFunction INSTANCE = new RethrowFunction();

    private RethrowFunction() {
        super();
    }

    @Override
    public final Object apply(Object error) {
        try {
            Throwable throwable = (Throwable) error;
            // BLUETOOTH_DISABLED becomes BusRuntimeException and BLUETOOTH_NOT_AVAILABLE
            // BusUnavailableException; any other reason or error type is rethrown unchanged.
            if (throwable instanceof com.polidea.rxandroidble2.exceptions.BleScanException) {
                int reason = ((com.polidea.rxandroidble2.exceptions.BleScanException) throwable).getReason();
                if (reason == com.polidea.rxandroidble2.exceptions.BleScanException.BLUETOOTH_DISABLED) {
                    throw new BusRuntimeException();
                } else if (reason == com.polidea.rxandroidble2.exceptions.BleScanException.BLUETOOTH_NOT_AVAILABLE) {
                    throw new BusUnavailableException();
                }
            }
            // Throws RuntimeExceptions and Errors as they are and wraps checked ones in a
            // RuntimeException, so the next line is never reached.
            Exceptions.propagate(throwable);
            throw new NullPointerException();
        } catch (Throwable th) {
            // Everything thrown inside the try, including the two mapped exceptions, leaves
            // unchanged through rethrow.
            throw rethrow(th);
        }
    }

    /**
     * The unchecked cast to the type parameter lets any Throwable, checked or not, be thrown
     * without declaring it; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thTarget) throws T {
        throw (T) thTarget;
    }
}
