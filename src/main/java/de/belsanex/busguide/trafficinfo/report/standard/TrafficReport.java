package de.belsanex.busguide.trafficinfo.report.standard;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.Serializable;

/**
 * The warnings of one line: the line's name, how many warnings it has, all their texts in one
 * string, and the line's transportation type.
 */
@AutoValue
public abstract class TrafficReport implements Serializable {

  public abstract String lineName();

  public abstract int warningsCount();

  public abstract String allWarnings();

  public abstract int type();

  public static JsonAdapter<TrafficReport> jsonAdapter(Moshi moshi) {
    return new AutoValue_TrafficReport.MoshiJsonAdapter(moshi);
  }
}
