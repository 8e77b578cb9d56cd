/*
 * Immutable pair of two required strings, custom1 and name, with value-based equals, hashCode and
 * toString.
 */
package de.belsanex.lib.newticket.domain.models;

abstract class $AutoValue_Country_Item extends Country.Item {

  private final String custom1;
  private final String name;

  $AutoValue_Country_Item(
      String custom1,
      String name) {
    // Both fields are checked at construction, so equals and hashCode can dereference them
    // directly.
    if (custom1 == null) {
      throw new NullPointerException("Null custom1");
    }
    this.custom1 = custom1;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  public String custom1() {
    return custom1;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "Item{"
        + "custom1=" + custom1 + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Country.Item) {
      Country.Item that = (Country.Item) o;
      // Equality requires both strings to match; two items with the same name but different
      // custom1 values are not equal.
      return (this.custom1.equals(that.custom1()))
           && (this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= custom1.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    return h$;
  }

}
