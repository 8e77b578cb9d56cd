/*
 * Turns every HTTP response whose status is not 200, and every I/O failure while sending a
 * request, into a RetrofitException2 that carries an ErrorType. intercept runs the chain and
 * passes a 200 response through unchanged. For any other status it reads the body once as a string
 * and wraps the response in an HttpException. It then classifies the error: a status 500 body is
 * first checked with org.json, and any remaining body is parsed with Moshi into ErrorResponse,
 * whose errorCode is mapped by a switch. logErrors writes the failing exchange to Timber for the
 * cases that are logged.
 */
package app.error;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Ein Severe Error wird geloggt Anhand des JSON des Servers wird der ErrorType und der Fehlercode
 * ermittelt Die Fehlermeldung wird dem RetrofitException ebenfalls angehängt
 * <p>
 * Bekannte Fehlercodes und der daraus resultierende ErrorType steht im {@link RetrofitException2}
 */

public class ErrorInterceptor implements Interceptor {

    /**
     * Used only to get the ErrorResponse adapter in intercept, which is requested anew for each
     * error response.
     */
    private Moshi moshi;

    public ErrorInterceptor(Moshi moshi) {
        this.moshi = moshi;
    }

    /**
     * Writes one Timber error line each for URL, status, headers and body, then the HttpException
     * with its stack trace. It is called for every status 500, for unknown or zero error codes,
     * and for the switch cases that call it explicitly.
     */
    private void logErrors(Request request, okhttp3.Response response, int code, String errorString, HttpException httpException) {
        timber.log.Timber.e("URL " + request.url());
        timber.log.Timber.e("HTTP STATUS " + code);
        timber.log.Timber.e("HEADER " + response.headers());
        timber.log.Timber.e("BODY " + errorString);
        timber.log.Timber.e(httpException, "HttpException");
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        try {
            // Any IOException from here on, including one while reading the body, is caught at the
            // end and reported as TIMEOUT or NETWORK. RetrofitException2 is a RuntimeException, so
            // the ones thrown below pass those catches without being re-wrapped.
            okhttp3.Response response = chain.proceed(request);

            int statusCode = response.code();

            // Only exactly 200 counts as success. Any other code, including other 2xx codes, takes
            // the error path, which never returns a response.
            if (statusCode != 200) {
                ResponseBody errorBody = response.body();

                // The body is read once here, and errorString is reused by the JSON parsing and by
                // every logErrors call below.
                String errorString = errorBody.string();

                // This HttpException becomes the cause of every RetrofitException2 thrown for this
                // response.
                HttpException httpException = new HttpException(Response.error(errorBody, response));

                /**
                 * Im Fehlerfall
                 */
                RetrofitException2.ErrorType errorType = RetrofitException2.ErrorType.UNKNOWN_HTTP;

                // Bei Status 500 werden status und message aus dem JSON des Servers ausgewertet
                if (statusCode == 500) {
                    // A status 500 response is always logged before parsing. A body of
                    // {"status":500,"message":"TIMEOUT"} gives TAF_PAYPAL_TIMEOUT, and any other
                    // message with JSON status 500 gives TAF_SERVER_ERROR. A JSON status other
                    // than 500 leaves this block without throwing, and the body then goes through
                    // the Moshi path below like any other error.
                    logErrors(request, response, statusCode, errorString, httpException);
                    try {
                        JSONObject errorJson = new JSONObject(errorString);
                        int status = errorJson.getInt("status");
                        String message = errorJson.getString("message");
                        if (500 == status) {
                            if ("TIMEOUT".equals(message)) {
                                throw new RetrofitException2(RetrofitException2.ErrorType.TAF_PAYPAL_TIMEOUT, httpException);
                            }
                            throw new RetrofitException2(RetrofitException2.ErrorType.TAF_SERVER_ERROR, httpException);
                        }
                    } catch (JSONException e) {
                        // A body that is not a JSON object, or one that lacks status or message,
                        // makes JSONObject throw. The response is then reported as UNKNOWN_HTTP
                        // without reaching the Moshi path.
                        e.printStackTrace();
                        throw new RetrofitException2(RetrofitException2.ErrorType.UNKNOWN_HTTP, httpException);
                    }
                }

                ErrorResponse errorStatus;
                try {
                    // An IOException from the Moshi adapter, such as one for malformed JSON, is
                    // reported as UNKNOWN_HTTP.
                    errorStatus = moshi.adapter(ErrorResponse.class).fromJson(errorString);
                } catch (IOException e) {
                    throw new RetrofitException2(RetrofitException2.ErrorType.UNKNOWN_HTTP, httpException);
                }


                // errorCode selects the ErrorType. The final exception carries this code, the
                // chosen type and the message from ErrorResponse, with the HttpException as cause.
                // For example, HTTP 400 with errorCode 6013 gives CUSTOMER_NOT_MATCHING, the same
                // type as 6005.
                int errorCode = errorStatus.getErrorCode();
                if (errorCode != 0) {

                    // A code not listed here keeps the preset UNKNOWN_HTTP type and is logged by
                    // the default branch. Code 6910 shares TAF_SERVER_ERROR with the status 500
                    // path.
                    switch (errorCode) {
                        case 6000:
                            errorType = RetrofitException2.ErrorType.LOGIN_FAILED;
                            break;
                        case 6001:
                            errorType = RetrofitException2.ErrorType.SESSION_INVALID;
                            break;
                        case 6002:
                            errorType = RetrofitException2.ErrorType.VALIDATION_FAILED;
                            break;
                        case 6003:
                            errorType = RetrofitException2.ErrorType.REGISTRATION_EMAIL_EXISTS;
                            break;
                        case 6004:
                            logErrors(request, response, statusCode, errorString, httpException);
                            errorType = RetrofitException2.ErrorType.PRODUCT_NOT_FOUND;
                            break;
                        case 6005:
                        case 6013:
                            errorType = RetrofitException2.ErrorType.CUSTOMER_NOT_MATCHING;
                            break;
                        case 6006:
                            errorType = RetrofitException2.ErrorType.CHANGE_PASSWORD_WRONG_OLD;
                            break;
                        case 6007:
                            errorType = RetrofitException2.ErrorType.NEW_PASSWORD_CUSTOMER_NOT_FOUND;
                            break;
                        case 6008:
                            logErrors(request, response, statusCode, errorString, httpException);
                            errorType = RetrofitException2.ErrorType.BUY_TICKET_PRODUCT_NOT_FOUND;
                            break;
                        case 6009:
                            logErrors(request, response, statusCode, errorString, httpException);
                            errorType = RetrofitException2.ErrorType.TAF_PRICE_NOT_MATCHING;
                            break;
                        case 6010:
                            logErrors(request, response, statusCode, errorString, httpException);
                            errorType = RetrofitException2.ErrorType.TAF_SERVER_CONNECTION_ERROR;
                            break;
                        case 6011:
                            logErrors(request, response, statusCode, errorString, httpException);
                            errorType = RetrofitException2.ErrorType.TAF_NO_VALID_START_DAY_ERROR;
                            break;
                        case 6014:
                            logErrors(request, response, statusCode, errorString, httpException);
                            errorType = RetrofitException2.ErrorType.TAF_RUNNING_ORDER;
                            break;
                        case 6015:
                            logErrors(request, response, statusCode, errorString, httpException);
                            errorType = RetrofitException2.ErrorType.TAF_DUPLICATE_ORDER;
                            break;
                        case 6016:
                            logErrors(request, response, statusCode, errorString, httpException);
                            errorType = RetrofitException2.ErrorType.TAF_TICKET_OPTION_ERROR;
                            break;
                        case 6012:
                            logErrors(request, response, statusCode, errorString, httpException);
                            errorType = RetrofitException2.ErrorType.DIGITAL_DOWNLOAD_ERROR;
                            break;
                        case 6910:
                            logErrors(request, response, statusCode, errorString, httpException);
                            errorType = RetrofitException2.ErrorType.TAF_SERVER_ERROR;
                            break;
                        case 6017:
                            errorType = RetrofitException2.ErrorType.UNALLOWED_CHARACTER_EXCEPTION;
                            break;
                        case 6020:
                            errorType = RetrofitException2.ErrorType.COUPON_ERROR;
                            break;
                        case 2000:
                            errorType = RetrofitException2.ErrorType.EFA_ERROR;
                            break;
                        default:
                            logErrors(request, response, statusCode, errorString, httpException);
                            break;
                    }
                } else {
                    // A zero errorCode is typed UNHANDLED rather than UNKNOWN_HTTP, and the
                    // response is logged.
                    errorType = RetrofitException2.ErrorType.UNHANDLED;
                    logErrors(request, response, statusCode, errorString, httpException);
                }
                //Das Errorstatus Objekt enthält die Fehlernachricht
                throw new RetrofitException2(errorStatus.getErrorCode(), errorType, errorStatus.getMessage(), httpException);
            } else {
                // A 200 response is returned with its body still unread.
                return response;
            }

        } catch (SocketTimeoutException ste) {
            // SocketTimeoutException is a subclass of IOException, so Java requires this catch
            // first. A timeout thus becomes TIMEOUT, and every other I/O failure becomes NETWORK,
            // with the original exception kept as cause.
            throw new RetrofitException2(RetrofitException2.ErrorType.TIMEOUT, ste);
        } catch (IOException e) {
            throw new RetrofitException2(RetrofitException2.ErrorType.NETWORK, e);
        }
    }
}
