package de.belsanex.busguide.tutorial;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * One tutorial page: title, text and the name of its image.
 */
@AutoValue
public abstract class TutorialItem {

    public static JsonAdapter<TutorialItem> jsonAdapter(Moshi moshi) {
        return new AutoValue_TutorialItem.MoshiJsonAdapter(moshi);
    }

    public abstract String title();

    public abstract String text();

    public abstract String imageName();
}
