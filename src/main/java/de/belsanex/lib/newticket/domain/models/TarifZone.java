/*
 * A fare zone as read from and written to JSON. create builds one in code with city and enable
 * left null. withName gives a zone that differs only in its name.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * A fare zone.
 */
public abstract class TarifZone {

  /**
   * The AutoValue constructor takes the six properties in declaration order, which is why the
   * nulls sit in the city and enable positions.
   */
  public static TarifZone create(String foreignSystem, String foreignSystemID, String name, String priceLevel) {
    return new AutoValue_TarifZone(foreignSystem, foreignSystemID, name, null, priceLevel, null);
  }

  abstract String foreignSystem();

  public abstract String foreignSystemID();

  public abstract String name();

  public abstract String city();

  public abstract String priceLevel();

  /**
   * A boxed Boolean, null for zones made by create.
   */
  public abstract Boolean enable();

  public abstract TarifZone withName(String name);

  public static JsonAdapter<TarifZone> jsonAdapter(Moshi moshi) {
    return new AutoValue_TarifZone.MoshiJsonAdapter(moshi);
  }
}
