package de.belsanex.busguide.core.errorhandling;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * Error body of the app's backends: an error code (0 when the server sends none) and a message.
 */
@AutoValue
public abstract class ErrorResponse {

    public static JsonAdapter<ErrorResponse> jsonAdapter(Moshi moshi) {
        return new AutoValue_ErrorResponse.MoshiJsonAdapter(moshi);
    }

    public abstract int errorCode();

    @Nullable
    public abstract String message();
}
