/*
 * Holds one tariff zone as an immutable value. The foreign system, its ID and the name are
 * required, while city, price level and the enable flag may be null. The constructor rejects a
 * null in any required field, and the accessors return the stored fields. equals, hashCode and
 * toString are all built from the same six fields, so zones that are equal also hash alike. The
 * priceLevel accessor carries a Moshi @Json name, so its JSON key is "pricelevel" rather than the
 * accessor name.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.Json;

abstract class $$AutoValue_TarifZone extends TarifZone {

  private final String foreignSystem;

  private final String foreignSystemID;

  private final String name;

  private final String city;

  private final String priceLevel;

  private final Boolean enable;

  /**
   * Checks each required argument before storing it, in order, so a null foreignSystem fails first
   * even when name is also null; the three optional fields are stored without any check.
   */
  $$AutoValue_TarifZone(
      String foreignSystem,
      String foreignSystemID,
      String name,
      String city,
      String priceLevel,
      Boolean enable) {
    if (foreignSystem == null) {
      throw new NullPointerException("Null foreignSystem");
    }
    this.foreignSystem = foreignSystem;
    if (foreignSystemID == null) {
      throw new NullPointerException("Null foreignSystemID");
    }
    this.foreignSystemID = foreignSystemID;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.city = city;
    this.priceLevel = priceLevel;
    this.enable = enable;
  }

  /**
   * This accessor is package-private, unlike the other five, so only code in this package can read
   * the foreign system.
   */
  @Override
  String foreignSystem() {
    return foreignSystem;
  }

  @Override
  public String foreignSystemID() {
    return foreignSystemID;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String city() {
    return city;
  }

  @Override
  @Json(name = "pricelevel")
  public String priceLevel() {
    return priceLevel;
  }

  @Override
  public Boolean enable() {
    return enable;
  }

  @Override
  public String toString() {
    return "TarifZone{"
         + "foreignSystem=" + foreignSystem + ", "
         + "foreignSystemID=" + foreignSystemID + ", "
         + "name=" + name + ", "
         + "city=" + city + ", "
         + "priceLevel=" + priceLevel + ", "
         + "enable=" + enable
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any TarifZone, not only this subclass, and reads the other side through its
    // accessors; two nullable fields count as equal when both are null.
    if (o instanceof TarifZone) {
      TarifZone that = (TarifZone) o;
      return (this.foreignSystem.equals(that.foreignSystem()))
           && (this.foreignSystemID.equals(that.foreignSystemID()))
           && (this.name.equals(that.name()))
           && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
           && ((this.priceLevel == null) ? (that.priceLevel() == null) : this.priceLevel.equals(that.priceLevel()))
           && ((this.enable == null) ? (that.enable() == null) : this.enable.equals(that.enable()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in the field's hash,
    // using 0 for null. After the first step, for example, h is 1000003 XOR
    // foreignSystem.hashCode(). Int overflow wraps silently.
    int h = 1;
    h *= 1000003;
    h ^= foreignSystem.hashCode();
    h *= 1000003;
    h ^= foreignSystemID.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= (city == null) ? 0 : city.hashCode();
    h *= 1000003;
    h ^= (priceLevel == null) ? 0 : priceLevel.hashCode();
    h *= 1000003;
    h ^= (enable == null) ? 0 : enable.hashCode();
    return h;
  }

}
