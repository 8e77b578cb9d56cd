/*
 * Unchecked exception that carries a Type, an optional server error code and an optional
 * HttpException. The four-argument constructor fills all of these. The other constructors leave
 * errorCode and httpException null, which makes code() return -1.
 */
package de.belsanex.busguide.mrr.errorhanding;

import retrofit2.HttpException;

public class MrrRetrofitException extends RuntimeException {

    /**
     * Returns false for null and for throwables of any other class.
     */
    public static boolean isRetrofitExceptionOfType(Throwable throwable, Type retrofitExceptionType) {
        return throwable instanceof MrrRetrofitException &&
                retrofitExceptionType.equals(((MrrRetrofitException) throwable).getType());
    }

    /**
     * Server error code; null unless the four-argument constructor was used.
     */
    private Integer errorCode;
    private HttpException httpException;
    private final Type type;

    public MrrRetrofitException(Type type) {
        this.type = type;
    }

    /**
     * The cause is kept only as the Throwable cause and not as httpException, so code() returns -1
     * for network and timeout failures.
     */
    public MrrRetrofitException(Type type, Throwable cause) {
        super(cause);
        this.type = type;
        httpException = null;
    }

    public MrrRetrofitException(Type type, String message) {
        super(message);
        this.type = type;
    }

    public MrrRetrofitException(Integer errorCode, Type type, String message, HttpException cause) {
        super(message, cause);
        this.errorCode = errorCode;
        this.type = type;
        this.httpException = cause;
    }

    public enum Type {
        NETWORK, TIMEOUT, UNKNOWN_HTTP, UNHANDLED,
        LOGIN_FAILED, SESSION_INVALID, VALIDATION_FAILED,
        NO_CUSTOMER_SET, RETURN_TOO_FAR, ALREADY_RENTED, USER_LOCKED, ELECTRIC_LOCK
    }

    /**
     * HTTP status of the wrapped response, or -1 when there is none.
     */
    public int code() {
        return httpException != null ? httpException.code() : -1;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public HttpException getHttpException() {
        return httpException;
    }

    public Type getType() {
        return type;
    }

    @Override
    public String toString() {
        return "MrrRetrofitException{" +
                "type=" + type +
                ", errorCode=" + errorCode +
                ", httpException=" + httpException +
                "} " + super.toString();
    }
}
