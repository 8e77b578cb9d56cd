/*
 * A region ticket area as read from and written to JSON through Moshi. selected is a boxed
 * Boolean, so besides true and false it can be null, which throws on unboxing.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * A region ticket area.
 */
public abstract class Region {

  public abstract String pv();

  public abstract String viaTextLongName();

  public abstract String tariffID();

  public abstract String displayText();

  public abstract Boolean selected();

  public abstract Region withSelected(Boolean selected);

  public static JsonAdapter<Region> jsonAdapter(Moshi moshi) {
    return new AutoValue_Region.MoshiJsonAdapter(moshi);
  }
}
