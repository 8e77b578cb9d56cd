/*
 * Immutable MapFilter value in which only name is mandatory and the other five fields may be null.
 * equals accepts any MapFilter and compares all six fields null-safely through their accessors.
 * hashCode mixes the same fields, using 0 for null, so equal values hash alike. The nested Builder
 * collects fields one setter at a time and checks only name, in build.
 */
package de.belsanex.busguide.map.vehiclefilter;

import com.squareup.moshi.Json;

@SuppressWarnings("all")
abstract class MapFilterBase extends MapFilter {

  private final String name;
  private final Boolean hasSubFilter;
  private final String key;
  private final Boolean checked;
  private final String type;
  private final String image;

  MapFilterBase(
      String name,
      Boolean hasSubFilter,
      String key,
      Boolean checked,
      String type,
      String image) {
    // Name is the only field rejected when null; the other five are stored as given.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.hasSubFilter = hasSubFilter;
    this.key = key;
    this.checked = checked;
    this.type = type;
    this.image = image;
  }

  @Override
  Boolean checked() {
    return checked;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MapFilter) {
      MapFilter that = (MapFilter) o;
      // Each nullable field counts as equal when both sides are null or equals() agrees, so a null
      // checked matches only another null checked, not false.
      return (this.name.equals(that.name()))
           && ((this.hasSubFilter == null) ? (that.hasSubFilter() == null) : this.hasSubFilter.equals(that.hasSubFilter()))
           && ((this.key == null) ? (that.key() == null) : this.key.equals(that.key()))
           && ((this.checked == null) ? (that.checked() == null) : this.checked.equals(that.checked()))
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
           && ((this.image == null) ? (that.image() == null) : this.image.equals(that.image()));
    }
    return false;
  }

  @Override
  Boolean hasSubFilter() {
    return hasSubFilter;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    // Null fields contribute 0, so a null Boolean and a false Boolean hash differently (false
    // hashes to 1237).
    h ^= (hasSubFilter == null) ? 0 : this.hasSubFilter.hashCode();
    h *= 1000003;
    h ^= (key == null) ? 0 : this.key.hashCode();
    h *= 1000003;
    h ^= (checked == null) ? 0 : this.checked.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : this.type.hashCode();
    h *= 1000003;
    h ^= (image == null) ? 0 : this.image.hashCode();
    return h;
  }

  @Override
  String image() {
    return image;
  }

  @Json(name = "service")
  @Override
  String key() {
    return key;
  }

  @Override
  String name() {
    return name;
  }

  @Override
  public String toString() {
    return "MapFilter{"
        + "name=" + name + ", "
        + "hasSubFilter=" + hasSubFilter + ", "
        + "key=" + key + ", "
        + "checked=" + checked + ", "
        + "type=" + type + ", "
        + "image=" + image
        + "}";
  }

  @Override
  String type() {
    return type;
  }

  /**
   * Fields start null; the setters return this for chaining, and the last call for a field wins.
   */
  static final class Builder extends MapFilter.Builder {
    private String name;
    private Boolean hasSubFilter;
    private String key;
    private Boolean checked;
    private String type;
    private String image;
    @Override
    public MapFilter build() {
      // build throws IllegalStateException naming every unset required property; since only name
      // is required, the message is "Missing required properties: name".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The builder's values are passed positionally in constructor order: name, hasSubFilter,
      // key, checked, type, image.
      return new AutoValue_MapFilter(
          this.name,
          this.hasSubFilter,
          this.key,
          this.checked,
          this.type,
          this.image);
    }
    @Override
    public MapFilter.Builder checked(Boolean checked) {
      this.checked = checked;
      return this;
    }
    @Override
    public MapFilter.Builder hasSubFilter(Boolean hasSubFilter) {
      this.hasSubFilter = hasSubFilter;
      return this;
    }
    @Override
    public MapFilter.Builder image(String image) {
      this.image = image;
      return this;
    }
    @Override
    public MapFilter.Builder key(String key) {
      this.key = key;
      return this;
    }
    @Override
    public MapFilter.Builder name(String name) {
      // name(null) fails immediately with NullPointerException instead of waiting for build.
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public MapFilter.Builder type(String type) {
      this.type = type;
      return this;
    }
  }

}
