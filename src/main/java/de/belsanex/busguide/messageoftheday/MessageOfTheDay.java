/*
 * Immutable value holding one url; jsonAdapter gives Moshi the adapter nested in
 * AutoValue_MessageOfTheDay so the value can be read from JSON.
 */
package de.belsanex.busguide.messageoftheday;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

@AutoValue
public abstract class MessageOfTheDay {
    public abstract String url();

    public static JsonAdapter<MessageOfTheDay> jsonAdapter(final  Moshi moshi) {
        return new AutoValue_MessageOfTheDay.MoshiJsonAdapter(moshi);
    }
}
