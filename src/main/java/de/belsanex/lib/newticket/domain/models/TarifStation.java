package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * A stop of the fare system with its zone and wabe.
 */
public abstract class TarifStation {

  public static Builder builder() {
    return new $AutoValue_TarifStation.Builder();
  }

  public abstract String id();

  public abstract String name();

  public abstract String locality();

  public abstract Double latitude();

  public abstract Double longitude();

  public abstract String zone();

  public abstract String wabe();

  public abstract String layer();

  public abstract TarifZone tarifZone();

  /**
   * The name with its locality in front, e.g. "Bochum, Hauptbahnhof"; the name alone when the
   * locality is empty or already part of the name.
   */
  public String fullName() {
    if (locality() == null || locality().isEmpty() || name().startsWith(locality())) {
      return name();
    }
    return locality() + ", " + name();
  }

  public abstract static class Builder {

    public abstract TarifStation build();

    public abstract Builder id(String id);

    public abstract Builder latitude(Double latitude);

    public abstract Builder layer(String layer);

    public abstract Builder locality(String locality);

    public abstract Builder longitude(Double longitude);

    public abstract Builder name(String name);

    public abstract Builder tarifZone(TarifZone tarifZone);

    public abstract Builder wabe(String wabe);

    public abstract Builder zone(String zone);

  }

  public static JsonAdapter<TarifStation> jsonAdapter(Moshi moshi) {
    return new AutoValue_TarifStation.MoshiJsonAdapter(moshi);
  }
}
