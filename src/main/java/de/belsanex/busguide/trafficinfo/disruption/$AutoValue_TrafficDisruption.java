/*
 * Immutable value holder for a traffic disruption's title, description and publication date. The
 * constructor rejects null for each of the three, so the accessors, equals, hashCode and toString
 * use the fields without null checks. Equality is by value, and hashCode folds in the same three
 * fields, so equal disruptions hash alike.
 */
package de.belsanex.busguide.trafficinfo.disruption;

import java.util.Date;

@SuppressWarnings("all")
abstract class $AutoValue_TrafficDisruption extends TrafficDisruption {

  private final String title;
  private final String description;
  private final Date pubDate;

  $AutoValue_TrafficDisruption(
      String title,
      String description,
      Date pubDate) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (pubDate == null) {
      throw new NullPointerException("Null pubDate");
    }
    this.pubDate = pubDate;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public Date pubDate() {
    return pubDate;
  }

  @Override
  public String toString() {
    return "TrafficDisruption{"
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "pubDate=" + pubDate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object is read through its accessors, not its fields, so an instance of any
    // TrafficDisruption subclass can compare equal.
    if (o instanceof TrafficDisruption) {
      TrafficDisruption that = (TrafficDisruption) o;
      return (this.title.equals(that.title()))
           && (this.description.equals(that.description()))
           && (this.pubDate.equals(that.pubDate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, so field order changes
    // the result; int overflow just wraps around.
    int h = 1;
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.description.hashCode();
    h *= 1000003;
    h ^= this.pubDate.hashCode();
    return h;
  }

}
