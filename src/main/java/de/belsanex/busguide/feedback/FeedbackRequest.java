/*
 * An immutable eight-string feedback form: create builds it through AutoValue_FeedbackRequest, and
 * jsonAdapter returns that class's Moshi adapter for reading and writing it.
 */
package de.belsanex.busguide.feedback;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * The feedback form as it is posted; app carries the app name and version.
 */
@AutoValue
public abstract class FeedbackRequest {

    /**
     * Email comes before feedback here, as in the constructor; FeedbackSender takes them in
     * another order and maps them by name.
     */
    public static FeedbackRequest create(String bundleIdentifier, String category, String topic, String email,
            String feedback, String name, String app, String os) {
        return new AutoValue_FeedbackRequest(bundleIdentifier, category, topic, email, feedback, name, app, os);
    }

    public static JsonAdapter<FeedbackRequest> jsonAdapter(Moshi moshi) {
        return new AutoValue_FeedbackRequest.MoshiJsonAdapter(moshi);
    }

    abstract String bundleIdentifier();

    abstract String category();

    abstract String topic();

    abstract String email();

    abstract String feedback();

    abstract String name();

    abstract String app();

    abstract String os();
}
