/*
 * Response model holding the points string, with a generated Moshi adapter for JSON parsing.
 */
package de.belsanex.busguide.routeselection.a2b;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

@AutoValue
public abstract class A2bRequest {
    abstract String points();

    /**
     * Returns the generated adapter that Moshi uses to read this type.
     */
    public static JsonAdapter<A2bRequest> jsonAdapter(Moshi moshi) {
        return new AutoValue_A2bRequest.MoshiJsonAdapter(moshi);
    }
}
