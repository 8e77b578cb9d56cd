/*
 * Passes each HTTP call on down the OkHttp chain and returns 2xx responses unchanged, while any
 * other status becomes a thrown MrrRetrofitException. The error body is read once as text, logged,
 * and parsed with Moshi into an ErrorResponse, whose errorCode picks the exception Type. A body
 * that cannot be parsed gives UNKNOWN_HTTP with code 0. Failures inside proceed or while reading
 * the body become TIMEOUT or NETWORK. MrrRetrofitException is a RuntimeException, so the
 * IOException catches below do not catch the exceptions thrown here.
 */
package de.belsanex.busguide.mrr.errorhanding;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import de.belsanex.busguide.core.errorhandling.ErrorResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Turns every non-2xx response into an MrrRetrofitException typed by the server's errorCode. I/O
 * failures become TIMEOUT or NETWORK instead.
 */
public class HttpErrorInterceptor implements Interceptor {

    /**
     * Supplies a fresh ErrorResponse adapter for each failed response.
     */
    private Moshi moshi;

    public HttpErrorInterceptor(Moshi moshi) {
        this.moshi = moshi;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();

        try {
            // An IOException thrown here, including a socket timeout, goes to the catch blocks at
            // the end of the method.
            okhttp3.Response httpResponse = chain.proceed(request);
            final int httpStatus = httpResponse.code();
            // Any 2xx status passes through; every other status takes the error path.
            if (httpResponse.isSuccessful()) {
                // no error
                return httpResponse;
            } else {
                final ResponseBody httpErrorResponseBody = httpResponse.body();
                // Reads the whole body into a string once; logging and parsing below both use this
                // text rather than the body stream.
                final String errorBody = httpErrorResponseBody.string();
                Timber.w("BODY %s", errorBody);
                // Wraps the raw response so the HTTP status can later be read through
                // MrrRetrofitException.code().
                final HttpException httpException = new HttpException(Response.error(httpErrorResponseBody, httpResponse));

                final JsonAdapter<ErrorResponse> jsonAdapter = moshi.adapter(ErrorResponse.class);
                ErrorResponse error;
                try {
                    // Malformed JSON or JSON that does not fit ErrorResponse leaves error as null.
                    error = jsonAdapter.fromJson(errorBody);
                } catch (IOException | JsonDataException e) {
                    error = null;
                }
                // Without a parsed payload the exception carries errorCode 0, no message and type
                // UNKNOWN_HTTP, and the full request and response are logged.
                if (error == null) {
                    logException(request, httpResponse, httpStatus, errorBody, httpException);
                    throw new MrrRetrofitException(0, MrrRetrofitException.Type.UNKNOWN_HTTP, null, httpException);
                }
                MrrRetrofitException.Type type;

                // Maps the server code to a Type: for example, 7001 gives SESSION_INVALID and
                // keeps the server message. Only code 0 and unlisted codes such as 7008 are logged
                // at error level; the known codes 7000 to 7007 get just the earlier warning.
                switch (error.errorCode()) {
                    case 0:
                        type = MrrRetrofitException.Type.UNHANDLED;
                        logException(request, httpResponse, httpStatus, errorBody, httpException);
                        break;
                    case 7000:
                        type = MrrRetrofitException.Type.LOGIN_FAILED;
                        break;
                    case 7001:
                        type = MrrRetrofitException.Type.SESSION_INVALID;
                        break;
                    case 7002:
                        type = MrrRetrofitException.Type.VALIDATION_FAILED;
                        break;
                    case 7003:
                        type = MrrRetrofitException.Type.NO_CUSTOMER_SET;
                        break;
                    case 7004:
                        type = MrrRetrofitException.Type.RETURN_TOO_FAR;
                        break;
                    case 7005:
                        type = MrrRetrofitException.Type.ALREADY_RENTED;
                        break;
                    case 7006:
                        type = MrrRetrofitException.Type.USER_LOCKED;
                        break;
                    case 7007:
                        type = MrrRetrofitException.Type.ELECTRIC_LOCK;
                        break;
                    default:
                        type = MrrRetrofitException.Type.UNKNOWN_HTTP;
                        logException(request, httpResponse, httpStatus, errorBody, httpException);
                        break;
                }
                // Every parsed error ends here, even code 0, carrying the server code, the mapped
                // type, the server message and the HttpException.
                throw new MrrRetrofitException(error.errorCode(), type, error.message(), httpException);
            }
        } catch (SocketTimeoutException e) {
            // SocketTimeoutException is a subclass of IOException, so this catch must stay before
            // the general one or timeouts would be reported as NETWORK.
            throw new MrrRetrofitException(MrrRetrofitException.Type.TIMEOUT, e);
        } catch (IOException e) {
            // Covers other connection failures and a failed read of the error body.
            throw new MrrRetrofitException(MrrRetrofitException.Type.NETWORK, e);
        }
    }

    /**
     * Logs URL, status, headers, body and the HttpException stack trace at error level for
     * responses the client cannot classify.
     */
    private void logException(okhttp3.Request request, okhttp3.Response httpResponse, int httpStatus, String errorBody, HttpException httpException) {
        Timber.e("URL %s", request.url());
        Timber.e("HTTP STATUS %s", httpStatus);
        Timber.e("HEADER %s", httpResponse.headers());
        Timber.e("BODY %s", errorBody);
        Timber.e(httpException, "HttpException");
    }

}
