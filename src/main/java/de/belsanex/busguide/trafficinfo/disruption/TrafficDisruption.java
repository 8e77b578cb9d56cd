package de.belsanex.busguide.trafficinfo.disruption;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.Serializable;
import java.util.Date;

/**
 * One entry of the disruption feed: title, text (may hold HTML) and the date it was published.
 */
@AutoValue
public abstract class TrafficDisruption implements Serializable {

  public abstract String title();

  public abstract String description();

  public abstract Date pubDate();

  public static JsonAdapter<TrafficDisruption> jsonAdapter(Moshi moshi) {
    return new AutoValue_TrafficDisruption.MoshiJsonAdapter(moshi);
  }
}
