/*
 * Immutable value holding a line plan's id, title and date, each required non-null at
 * construction. Equality and hashing compare the three fields by value, so any two LinePlan
 * objects with equal fields count as equal.
 */
package de.belsanex.busguide.netplan;

import java.util.Date;

abstract class $AutoValue_LinePlan extends LinePlan {

  private final String id;

  private final String title;

  private final Date date;

  $AutoValue_LinePlan(
      String id,
      String title,
      Date date) {
    // The checks run in parameter order, so when several arguments are null the exception names
    // the first one: id, then title, then date.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
  }

  @Override
  String id() {
    return id;
  }

  @Override
  String title() {
    return title;
  }

  @Override
  Date date() {
    return date;
  }

  @Override
  public String toString() {
    return "LinePlan{"
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "date=" + date
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Testing against LinePlan instead of this class lets any LinePlan compare equal when its
    // three accessors return equal values.
    if (o instanceof LinePlan) {
      LinePlan that = (LinePlan) o;
      return (this.id.equals(that.id()))
           && (this.title.equals(that.title()))
           && (this.date.equals(that.date()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field hash is folded in as multiply-by-1000003 then XOR, in field order, so the same
    // values placed in different fields give different results.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.date.hashCode();
    return h;
  }

}
