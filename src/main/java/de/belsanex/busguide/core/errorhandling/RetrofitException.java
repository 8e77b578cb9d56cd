/*
 * Unchecked exception that tags a failure with a Type category. It wraps either an HttpException,
 * whose status code code() then exposes, or any other throwable, in which case code() reports -1.
 * isRetrofitExceptionOfType lets callers test a caught throwable for one category without casting,
 * and it gives false for null or for other exception classes.
 */
package de.belsanex.busguide.core.errorhandling;

import retrofit2.HttpException;

public class RetrofitException extends RuntimeException {

    private final HttpException httpException;
    private final RetrofitException.Type type;

    /**
     * Package-private, so only code in this package can create the variant that carries an
     * HttpException.
     */
    RetrofitException(RetrofitException.Type type, String message, HttpException httpException) {
        super(message, httpException);
        this.type = type;
        this.httpException = httpException;
    }

    public RetrofitException(RetrofitException.Type type, Throwable throwable) {
        super(throwable);
        this.type = type;
        this.httpException = null;
    }

    public static boolean isRetrofitExceptionOfType(Throwable throwable, RetrofitException.Type type) {
        return throwable instanceof RetrofitException && type.equals(((RetrofitException) throwable).getType());
    }

    public int code() {
        return httpException != null ? httpException.code() : -1;
    }

    public HttpException getHttpException() {
        return httpException;
    }

    public RetrofitException.Type getType() {
        return type;
    }

    public enum Type {
        NETWORK, TIMEOUT, SERVER_ERROR, OTP_OUTSIDE_MAP, EFA_ERROR, EFA_SESSION_EXPIRED, LINE_PLAN_EXCEPTION_ERROR,
        LIVE_UPDATE_ERROR, DEPRECATED, UNKNOWN_HTTP
    }
}
