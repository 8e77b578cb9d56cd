/*
 * Immutable value holder for one event made of four strings. The constructor throws a
 * NullPointerException naming the field when name, kurzbeschreibung or link is null, while
 * startDate may be null. equals, hashCode and toString all read the same four fields, and equals
 * and hashCode both treat a null startDate as a value of its own, so two events match only when
 * every field matches.
 */
package de.belsanex.busguide.map.mapobjects;

abstract class $AutoValue_GheEvent extends GheEvent {
  private final String name;
  private final String startDate;
  private final String kurzbeschreibung;
  private final String link;

  $AutoValue_GheEvent(
      String name,
      String startDate,
      String kurzbeschreibung,
      String link) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    // startDate is the only field stored without a null check, so its accessor, equals and
    // hashCode must all allow for null.
    this.startDate = startDate;
    if (kurzbeschreibung == null) {
      throw new NullPointerException("Null kurzbeschreibung");
    }
    this.kurzbeschreibung = kurzbeschreibung;
    if (link == null) {
      throw new NullPointerException("Null link");
    }
    this.link = link;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String startDate() {
    return startDate;
  }

  @Override
  public String kurzbeschreibung() {
    return kurzbeschreibung;
  }

  @Override
  public String link() {
    return link;
  }

  @Override
  public String toString() {
    return "GheEvent{"
        + "name=" + name + ", "
        + "startDate=" + startDate + ", "
        + "kurzbeschreibung=" + kurzbeschreibung + ", "
        + "link=" + link
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GheEvent) {
      GheEvent that = (GheEvent) o;
      // Compares through the other object's accessors rather than its fields, so any GheEvent
      // implementation can equal this one; only startDate needs the null-safe form.
      return (this.name.equals(that.name()))
           && ((this.startDate == null) ? (that.startDate() == null) : this.startDate.equals(that.startDate()))
           && (this.kurzbeschreibung.equals(that.kurzbeschreibung()))
           && (this.link.equals(that.link()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in that
    // field's hash, with a null startDate adding 0; int overflow simply wraps. For example, after
    // the name step h$ is 1000003 ^ name.hashCode().
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= (startDate == null) ? 0 : this.startDate.hashCode();
    h$ *= 1000003;
    h$ ^= kurzbeschreibung.hashCode();
    h$ *= 1000003;
    h$ ^= link.hashCode();
    return h$;
  }

}
