/*
 * Value type for a rental bike entry, where uid and available may be null and the other fields are
 * required. jsonAdapter returns an AutoValue_RentalBike.MoshiJsonAdapter built from the given
 * Moshi, for reading and writing these objects as JSON.
 */
package de.belsanex.busguide.rentalbikes;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

@AutoValue
public abstract class RentalBike {

  public abstract @Nullable String uid();

  public abstract String id();

  public abstract String name();

  public abstract double latitude();

  public abstract double longitude();

  public abstract int distance();

  public abstract String externalLink();

  public abstract @Nullable Integer available();

  public static JsonAdapter<RentalBike> jsonAdapter(final Moshi moshi) {
    return new AutoValue_RentalBike.MoshiJsonAdapter(moshi);
  }
}
