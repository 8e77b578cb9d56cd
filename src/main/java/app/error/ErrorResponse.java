/*
 * Describes an error body from the server, made of an error code, an exception name, a message and
 * a client HTTP status; ErrorResponseValue holds the values and supplies the Moshi adapter.
 */
package app.error;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

@AutoValue
public abstract class ErrorResponse {

    /**
     * Returns the hand-written adapter from ErrorResponseValue, not one found by reflection.
     */
    public static JsonAdapter<ErrorResponse> jsonAdapter(Moshi moshi) {
        return new ErrorResponseValue.ErrorResponseJsonAdapter(moshi);
    }

    abstract int getErrorCode();

    abstract String getException();

    abstract String getMessage();

    abstract int getClientHttpStatus();
}
