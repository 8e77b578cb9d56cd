/*
 * Immutable value holder for a HEAG traffic report: title, description, affected lines and date,
 * each required non-null at construction. equals compares all four against any HeagTrafficReport
 * through its accessors, and hashCode combines the same four, so equal reports hash alike. The
 * lines list is stored and returned as passed in, so its equality, hash and printed form are those
 * of the list itself.
 */
package de.belsanex.busguide.trafficinfo.report.heag;

import java.util.Date;
import java.util.List;

@SuppressWarnings("all")
abstract class $AutoValue_HeagTrafficReport extends HeagTrafficReport {

  private final String title;
  private final String description;
  private final List<HeagTrafficReport.HeagLine> lines;
  private final Date date;

  $AutoValue_HeagTrafficReport(
      String title,
      String description,
      List<HeagTrafficReport.HeagLine> lines,
      Date date) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (lines == null) {
      throw new NullPointerException("Null lines");
    }
    // Only the reference is checked for null; an empty list is accepted, and elements are not
    // checked.
    this.lines = lines;
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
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
  public List<HeagTrafficReport.HeagLine> lines() {
    return lines;
  }

  @Override
  @HeagDateAdapter.HeagDate
  public Date date() {
    return date;
  }

  @Override
  public String toString() {
    return "HeagTrafficReport{"
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "lines=" + lines + ", "
        + "date=" + date
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HeagTrafficReport) {
      HeagTrafficReport that = (HeagTrafficReport) o;
      return (this.title.equals(that.title()))
           && (this.description.equals(that.description()))
           && (this.lines.equals(that.lines()))
           && (this.date.equals(that.date()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields fold in as (((1·1000003 ^ title)·1000003 ^ description)·1000003 ^ lines)·1000003 ^
    // date, so swapping two fields' values changes the hash.
    int h = 1;
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.description.hashCode();
    h *= 1000003;
    h ^= this.lines.hashCode();
    h *= 1000003;
    h ^= this.date.hashCode();
    return h;
  }

}
