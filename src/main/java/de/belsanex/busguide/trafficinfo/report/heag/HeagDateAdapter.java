/*
 * Converts the feed's date strings to Date and back for Moshi, wherever a Date property carries
 * the HeagDate qualifier; both directions use the one FORMAT pattern.
 */
package de.belsanex.busguide.trafficinfo.report.heag;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.ToJson;

import de.belsanex.lib.newticket.utils.DateUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

/**
 * Reads and writes the report feed's dates, which are local German time without a zone.
 */
public class HeagDateAdapter {

  public static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

  /**
   * Text that does not fit FORMAT throws ParseException.
   */
  @FromJson @HeagDate public Date fromRaw(String rawDate) throws ParseException {
    return DateUtils.germanyTimeZone(FORMAT, Locale.US).parse(rawDate);
  }

  @ToJson public String toRaw(@HeagDate Date date) {
    return DateUtils.germanyTimeZone(FORMAT, Locale.US).format(date);
  }

  /**
   * RUNTIME retention lets Moshi find the qualifier by reflection.
   */
  @Retention(RetentionPolicy.RUNTIME)
  @JsonQualifier
  public @interface HeagDate {
  }
}
