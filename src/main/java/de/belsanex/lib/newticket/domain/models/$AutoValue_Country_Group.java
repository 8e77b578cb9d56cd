/*
 * Immutable titled group of Country.Item entries, with both fields required to be non-null and
 * with value-based equals and hashCode.
 */
package de.belsanex.lib.newticket.domain.models;

import solid.collections.SolidList;

abstract class $AutoValue_Country_Group extends Country.Group {

  private final String title;
  private final SolidList<Country.Item> items;

  $AutoValue_Country_Group(
      String title,
      SolidList<Country.Item> items) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (items == null) {
      throw new NullPointerException("Null items");
    }
    // The list is stored as given, so equality and hashing below follow whatever SolidList.equals
    // and hashCode do for its elements.
    this.items = items;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public SolidList<Country.Item> items() {
    return items;
  }

  @Override
  public String toString() {
    return "Group{"
        + "title=" + title + ", "
        + "items=" + items
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Country.Group) {
      Country.Group that = (Country.Group) o;
      // Both fields are compared only through equals, so the result depends on the title and on
      // the items list as a whole.
      return (this.title.equals(that.title()))
           && (this.items.equals(that.items()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= items.hashCode();
    return h$;
  }

}
