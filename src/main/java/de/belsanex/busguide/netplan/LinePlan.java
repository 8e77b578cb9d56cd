package de.belsanex.busguide.netplan;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Date;

/**
 * A line or network plan offered as a PDF file; id names the file to download.
 */
@AutoValue
public abstract class LinePlan {

    public static LinePlan create(String id, String title, Date date) {
        return new AutoValue_LinePlan(id, title, date);
    }

    public static JsonAdapter<LinePlan> jsonAdapter(Moshi moshi) {
        return new AutoValue_LinePlan.MoshiJsonAdapter(moshi);
    }

    abstract String id();

    abstract String title();

    abstract Date date();
}
