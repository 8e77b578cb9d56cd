/*
 * Immutable value holder for a location with a required name, optional strasse, plz and ort, and a
 * required list of GheEvent. The constructor throws a NullPointerException for a null name or
 * events list and stores the other three strings as given. equals and hashCode cover all five
 * fields and handle the optional ones null-safely. Because events take part, two locations are
 * equal only when their event lists are equal element by element in the same order, as List.equals
 * requires.
 */
package de.belsanex.busguide.map.mapobjects;

import java.util.List;

abstract class $AutoValue_GheLocation extends GheLocation {
  private final String name;
  private final String strasse;
  private final String plz;
  private final String ort;
  private final List<GheEvent> events;

  $AutoValue_GheLocation(
      String name,
      String strasse,
      String plz,
      String ort,
      List<GheEvent> events) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.strasse = strasse;
    this.plz = plz;
    this.ort = ort;
    if (events == null) {
      throw new NullPointerException("Null events");
    }
    // The reference is kept as passed, and events() returns this same list object.
    this.events = events;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String strasse() {
    return strasse;
  }

  @Override
  public String plz() {
    return plz;
  }

  @Override
  public String ort() {
    return ort;
  }

  @Override
  public List<GheEvent> events() {
    return events;
  }

  @Override
  public String toString() {
    return "GheLocation{"
        + "name=" + name + ", "
        + "strasse=" + strasse + ", "
        + "plz=" + plz + ", "
        + "ort=" + ort + ", "
        + "events=" + events
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GheLocation) {
      GheLocation that = (GheLocation) o;
      return (this.name.equals(that.name()))
           && ((this.strasse == null) ? (that.strasse() == null) : this.strasse.equals(that.strasse()))
           && ((this.plz == null) ? (that.plz() == null) : this.plz.equals(that.plz()))
           && ((this.ort == null) ? (that.ort() == null) : this.ort.equals(that.ort()))
           && (this.events.equals(that.events()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme over five fields. The events term is
    // List.hashCode, which depends on each GheEvent's hashCode in list order.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= (strasse == null) ? 0 : this.strasse.hashCode();
    h$ *= 1000003;
    h$ ^= (plz == null) ? 0 : this.plz.hashCode();
    h$ *= 1000003;
    h$ ^= (ort == null) ? 0 : this.ort.hashCode();
    h$ *= 1000003;
    h$ ^= events.hashCode();
    return h$;
  }

}
