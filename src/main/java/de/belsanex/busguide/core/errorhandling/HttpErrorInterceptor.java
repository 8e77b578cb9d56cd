/*
 * OkHttp interceptor that returns successful responses unchanged and throws for all others. It
 * reads the whole error body as text and tries to parse it as an ErrorResponse with the given
 * Moshi. It then maps the errorCode to a RetrofitException type and throws that, with the server's
 * message and an HttpException carrying the status and the body.
 */
package de.belsanex.busguide.core.errorhandling;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Turns every unsuccessful (non-2xx) response of the routing backend into a RetrofitException typed by the
 * server's errorCode; I/O failures become TIMEOUT or NETWORK.
 * <p>
 * Codes: 1001 OTP_OUTSIDE_MAP, 1002 EFA_ERROR, 1003 EFA_SESSION_EXPIRED, 1004
 * LINE_PLAN_EXCEPTION_ERROR, 1005 LIVE_UPDATE_ERROR, 1006 DEPRECATED. A body without a known code
 * gives SERVER_ERROR for a 5xx status and UNKNOWN_HTTP otherwise.
 */
public class HttpErrorInterceptor implements Interceptor {

    static final int OTP_OUTSIDE_MAP = 1001;
    static final int EFA_ERROR = 1002;
    static final int EFA_SESSION_EXPIRED = 1003;
    static final int LINE_PLAN_EXCEPTION_ERROR = 1004;
    static final int LIVE_UPDATE_ERROR = 1005;
    static final int DEPRECATED = 1006;

    private final Moshi moshi;

    public HttpErrorInterceptor(Moshi moshi) {
        this.moshi = moshi;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        okhttp3.Response httpResponse;
        try {
            httpResponse = chain.proceed(request);
        } catch (SocketTimeoutException e) {
            throw new RetrofitException(RetrofitException.Type.TIMEOUT, e);
        } catch (IOException e) {
            throw new RetrofitException(RetrofitException.Type.NETWORK, e);
        }

        final int httpStatus = httpResponse.code();
        if (httpResponse.isSuccessful()) {
            return httpResponse;
        }

        final ResponseBody errorBody = httpResponse.body();
        // string() consumes the body, so a new body with the same content type and text is built
        // for the HttpException below.
        final String body = errorBody != null ? errorBody.string() : "";
        final HttpException httpException = new HttpException(Response.error(
                ResponseBody.create(errorBody != null ? errorBody.contentType() : null, body), httpResponse));

        ErrorResponse error = null;
        try {
            // A body that is empty or not JSON makes fromJson throw. The catch then leaves error
            // null, so the code falls to 0.
            final JsonAdapter<ErrorResponse> jsonAdapter = moshi.adapter(ErrorResponse.class);
            error = jsonAdapter.fromJson(body);
        } catch (IOException | RuntimeException e) {
            // not an error body of ours: the status decides below
            Timber.w(e, "error body %s", body);
        }

        // Example: status 400 with {"errorCode":1003,"message":"x"} gives EFA_SESSION_EXPIRED with
        // message "x". Status 503 with an HTML page fails to parse, gives code 0 and so
        // SERVER_ERROR with a null message.
        final int errorCode = error != null ? error.errorCode() : 0;
        final String message = error != null ? error.message() : null;
        final RetrofitException.Type type;
        switch (errorCode) {
            case OTP_OUTSIDE_MAP:
                type = RetrofitException.Type.OTP_OUTSIDE_MAP;
                break;
            case EFA_ERROR:
                type = RetrofitException.Type.EFA_ERROR;
                break;
            case EFA_SESSION_EXPIRED:
                type = RetrofitException.Type.EFA_SESSION_EXPIRED;
                break;
            case LINE_PLAN_EXCEPTION_ERROR:
                type = RetrofitException.Type.LINE_PLAN_EXCEPTION_ERROR;
                break;
            case LIVE_UPDATE_ERROR:
                type = RetrofitException.Type.LIVE_UPDATE_ERROR;
                break;
            case DEPRECATED:
                type = RetrofitException.Type.DEPRECATED;
                break;
            default:
                // Only codes outside the known six reach this branch, and only here are the URL,
                // status and body logged.
                type = httpStatus >= 500 ? RetrofitException.Type.SERVER_ERROR : RetrofitException.Type.UNKNOWN_HTTP;
                Timber.e("URL %s", request.url());
                Timber.e("HTTP STATUS %s", httpStatus);
                Timber.e("BODY %s", body);
                break;
        }
        throw new RetrofitException(type, message, httpException);
    }
}
