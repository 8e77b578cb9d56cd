/*
 * An immutable value holder for one car-sharing entry: id, name and text fields, a coordinate pair
 * and a distance. The constructor rejects null strings. equals, hashCode and toString are all
 * derived from the seven fields, so two entries with equal fields behave as the same key in sets
 * and maps.
 */
package de.belsanex.busguide.carsharing;

abstract class $$AutoValue_CarSharing extends CarSharing {

  private final String id;
  private final String name;
  private final double latitude;
  private final double longitude;
  private final double distance;
  private final String externalLink;
  private final String html;

  $$AutoValue_CarSharing(
      String id,
      String name,
      double latitude,
      double longitude,
      double distance,
      String externalLink,
      String html) {
    // The checks run in field order, so when both id and name are null the message is "Null id".
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.latitude = latitude;
    this.longitude = longitude;
    this.distance = distance;
    if (externalLink == null) {
      throw new NullPointerException("Null externalLink");
    }
    this.externalLink = externalLink;
    if (html == null) {
      throw new NullPointerException("Null html");
    }
    this.html = html;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public double latitude() {
    return latitude;
  }

  @Override
  public double longitude() {
    return longitude;
  }

  @Override
  public double distance() {
    return distance;
  }

  @Override
  public String externalLink() {
    return externalLink;
  }

  @Override
  public String html() {
    return html;
  }

  @Override
  public String toString() {
    return "CarSharing{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude + ", "
        + "distance=" + distance + ", "
        + "externalLink=" + externalLink + ", "
        + "html=" + html
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CarSharing) {
      CarSharing that = (CarSharing) o;
      // Accepts any CarSharing and reads the other side through its accessors. Doubles are
      // compared by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ, which keeps equals
      // consistent with hashCode.
      return (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude()))
           && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude()))
           && (Double.doubleToLongBits(this.distance) == Double.doubleToLongBits(that.distance()))
           && (this.externalLink.equals(that.externalLink()))
           && (this.html.equals(that.html()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field, letting int overflow wrap. For a double, (bits
    // >>> 32) ^ bits is narrowed to int by the compound assignment, so its high half XOR its low
    // half is mixed in. For example, 0.0 adds 0 while -0.0 adds 0x80000000.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= (Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(distance) >>> 32) ^ Double.doubleToLongBits(distance);
    h *= 1000003;
    h ^= externalLink.hashCode();
    h *= 1000003;
    h ^= html.hashCode();
    return h;
  }

}
