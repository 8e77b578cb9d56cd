package de.belsanex.busguide.imprint;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * A piece of HTML delivered by the server, such as an imprint or terms page.
 */
@AutoValue
public abstract class HtmlContent {

    public static JsonAdapter<HtmlContent> jsonAdapter(Moshi moshi) {
        return new AutoValue_HtmlContent.MoshiJsonAdapter(moshi);
    }

    abstract String content();
}
