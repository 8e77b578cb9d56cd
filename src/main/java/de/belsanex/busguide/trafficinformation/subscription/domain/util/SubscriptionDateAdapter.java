/*
 * Moshi adapter that converts between JSON strings in "HH:mm" form and Date values, only where a
 * field or parameter carries the SubscriptionDate qualifier. Both directions build a new formatter
 * through DateUtils.germanyTimeZone with Locale.US.
 */
package de.belsanex.busguide.trafficinformation.subscription.domain.util;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.ToJson;

import de.belsanex.lib.newticket.utils.DateUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

public class SubscriptionDateAdapter {

  public static final String FORMAT = "HH:mm";

  /**
   * Input that does not match the pattern surfaces as a ParseException from the parse call.
   */
  @FromJson @SubscriptionDate public Date fromRaw(String rawDate) throws ParseException {
    return DateUtils.germanyTimeZone(FORMAT, Locale.US).parse(rawDate);
  }

  @ToJson public String toRaw(@SubscriptionDate Date date) {
    return DateUtils.germanyTimeZone(FORMAT, Locale.US).format(date);
  }

  /**
   * Runtime retention is required because Moshi finds JsonQualifier annotations reflectively while
   * it builds adapters.
   */
  @Retention(RetentionPolicy.RUNTIME)
  @JsonQualifier
  public @interface SubscriptionDate {
  }
}
