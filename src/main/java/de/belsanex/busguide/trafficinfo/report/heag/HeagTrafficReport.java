package de.belsanex.busguide.trafficinfo.report.heag;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * One report of the report feed: title, text (may hold HTML), the affected lines and the report's
 * date, which the feed writes in its own format (HeagDateAdapter).
 */
@AutoValue
public abstract class HeagTrafficReport implements Serializable {

  public abstract String title();

  public abstract String description();

  public abstract List<HeagLine> lines();

  @HeagDateAdapter.HeagDate
  public abstract Date date();

  public static JsonAdapter<HeagTrafficReport> jsonAdapter(Moshi moshi) {
    return new AutoValue_HeagTrafficReport.MoshiJsonAdapter(moshi);
  }

  /**
   * An affected line: its transportation type (picks the icon) and its number.
   */
  @AutoValue
  public abstract static class HeagLine implements Serializable {

    public abstract int type();

    public abstract String number();

    public static JsonAdapter<HeagLine> jsonAdapter(Moshi moshi) {
      return new AutoValue_HeagTrafficReport_HeagLine.MoshiJsonAdapter(moshi);
    }
  }
}
