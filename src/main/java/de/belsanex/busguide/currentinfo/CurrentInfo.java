/*
 * Public value type for one current-info entry, with a formatted publication date and a factory
 * for its Moshi adapter.
 */
package de.belsanex.busguide.currentinfo;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import de.belsanex.lib.newticket.utils.DateUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;

@AutoValue
public abstract class CurrentInfo implements Serializable {

    public abstract String title();

    public abstract String subTitle();

    public abstract String description();

    public abstract String category();

    public abstract Date publicationStartDate();

    public String dateString() {
        Date date = publicationStartDate();
        // Without a publication date, callers get an empty string rather than null.
        if (date == null) return "";

        String pattern = "dd.MM.yyyy";
        // Formats as two-digit day, two-digit month and four-digit year separated by dots, using
        // the formatter from DateUtils.germanyTimeZone with Locale.US.
        return DateUtils.germanyTimeZone(pattern, Locale.US).format(date);
    }

    public static JsonAdapter<CurrentInfo> jsonAdapter(Moshi moshi) {
        return new AutoValue_CurrentInfo.MoshiJsonAdapter(moshi);
    }
}
