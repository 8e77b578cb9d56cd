/*
 * A fare relation read from JSON. pv and tariffID are package-private, so code outside this
 * package reads only the other values. barTarif and zeitTarif are plain booleans, false when not
 * set.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * A fare relation between two zones or wabes with its price level.
 */
public abstract class TarifZoneRelation {

  abstract String pv();

  public abstract String priceLevel();

  public abstract String viaText();

  public abstract String startZoneName();

  public abstract String stopZoneName();

  abstract String tariffID();

  public abstract boolean barTarif();

  public abstract boolean zeitTarif();

  public abstract String startZoneId();

  public static JsonAdapter<TarifZoneRelation> jsonAdapter(Moshi moshi) {
    return new AutoValue_TarifZoneRelation.MoshiJsonAdapter(moshi);
  }
}
