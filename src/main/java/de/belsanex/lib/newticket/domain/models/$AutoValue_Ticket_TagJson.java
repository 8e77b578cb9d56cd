/*
 * Immutable value holding a single tag name, plus a Builder that is the way to create one. Null is
 * refused both by the constructor and by the builder's setter, so a built TagJson always has a
 * name.
 */
package de.belsanex.lib.newticket.domain.models;

abstract class $AutoValue_Ticket_TagJson extends Ticket.TagJson {

  private final String name;

  $AutoValue_Ticket_TagJson(
      String name) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Ticket.TagJson) {
      Ticket.TagJson that = (Ticket.TagJson) o;
      // Any Ticket.TagJson with an equal name matches, whatever its concrete class.
      return (this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    return h$;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "TagJson{"
         + "name=" + name
        + "}";
  }

  /**
   * The builder holds the name until build(), and name may be set again before then, with the last
   * value kept.
   */
  static final class Builder extends Ticket.TagJson.Builder {
    private String name;
    Builder() {
    }
    @Override
    public Ticket.TagJson build() {
      // Collects the names of unset properties, so calling build() without name() throws "Missing
      // required properties: name".
      String missing = "";
      if (name == null) {
        missing += " name";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Ticket_TagJson(
          name);
    }
    @Override
    public Ticket.TagJson.Builder name(String name) {
      // Null is refused here, so name can only still be null in build() if name() was never
      // called.
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
  }

}
