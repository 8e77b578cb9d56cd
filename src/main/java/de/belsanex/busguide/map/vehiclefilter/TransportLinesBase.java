/*
 * Immutable record of a titled set of line names with an integer transport type;
 * FilterRepositoryImpl reads its title, type and line names to build one filter group per record.
 * Title and objects must be non-null, while type is a primitive. equals and hashCode cover all
 * three fields.
 */
package de.belsanex.busguide.map.vehiclefilter;

import java.util.List;

@SuppressWarnings("all")
abstract class TransportLinesBase extends TransportLines {

  private final String title;
  private final int type;
  private final List<String> objects;

  TransportLinesBase(
      String title,
      int type,
      List<String> objects) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.type = type;
    if (objects == null) {
      throw new NullPointerException("Null objects");
    }
    // The list is stored by reference, so later changes made by the caller show through objects().
    this.objects = objects;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TransportLines) {
      TransportLines that = (TransportLines) o;
      return (this.title.equals(that.title()))
           && (this.type == that.type())
           && (this.objects.equals(that.objects()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.type;
    h *= 1000003;
    h ^= this.objects.hashCode();
    return h;
  }

  @Override
  public List<String> objects() {
    return objects;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String toString() {
    return "TransportLines{"
        + "title=" + title + ", "
        + "type=" + type + ", "
        + "objects=" + objects
        + "}";
  }

  @Override
  public int type() {
    return type;
  }

}
