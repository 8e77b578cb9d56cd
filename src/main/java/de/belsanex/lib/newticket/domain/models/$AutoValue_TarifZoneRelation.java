/*
 * Immutable tariff zone relation: nine fields set once in the constructor, exposed through
 * accessor overrides, with value-based toString, equals and hashCode. The constructor rejects null
 * for pv, priceLevel and tariffID. equals and hashCode rely on that by calling methods on those
 * three fields directly, while null-checking the four other String fields. The @Json annotations
 * on three accessors set the JSON key names Moshi uses for those properties.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.Json;

@SuppressWarnings("all")
abstract class $AutoValue_TarifZoneRelation extends TarifZoneRelation {

  private final String pv;

  private final String priceLevel;

  private final String viaText;

  private final String startZoneName;

  private final String stopZoneName;

  private final String tariffID;

  private final boolean barTarif;

  private final boolean zeitTarif;

  private final String startZoneId;

  $AutoValue_TarifZoneRelation(
      String pv,
      String priceLevel,
      String viaText,
      String startZoneName,
      String stopZoneName,
      String tariffID,
      boolean barTarif,
      boolean zeitTarif,
      String startZoneId) {
    // Each required field is checked before it is stored, so construction fails with a
    // NullPointerException naming the first null required argument, in the order pv, priceLevel,
    // tariffID.
    if (pv == null) {
      throw new NullPointerException("Null pv");
    }
    this.pv = pv;
    if (priceLevel == null) {
      throw new NullPointerException("Null priceLevel");
    }
    this.priceLevel = priceLevel;
    this.viaText = viaText;
    this.startZoneName = startZoneName;
    this.stopZoneName = stopZoneName;
    if (tariffID == null) {
      throw new NullPointerException("Null tariffID");
    }
    this.tariffID = tariffID;
    this.barTarif = barTarif;
    this.zeitTarif = zeitTarif;
    this.startZoneId = startZoneId;
  }

  /**
   * Package-private like tariffID, so only code in this package can read it.
   */
  @Override
  String pv() {
    return pv;
  }

  /**
   * Moshi reads and writes this property under the lower-case key "pricelevel"; barTarif and
   * zeitTarif below are mapped the same way to "bartarif" and "zeittarif".
   */
  @Override
  @Json(name = "pricelevel")
  public String priceLevel() {
    return priceLevel;
  }

  @Override
  public String viaText() {
    return viaText;
  }

  @Override
  public String startZoneName() {
    return startZoneName;
  }

  @Override
  public String stopZoneName() {
    return stopZoneName;
  }

  @Override
  String tariffID() {
    return tariffID;
  }

  @Override
  @Json(name = "bartarif")
  public boolean barTarif() {
    return barTarif;
  }

  @Override
  @Json(name = "zeittarif")
  public boolean zeitTarif() {
    return zeitTarif;
  }

  @Override
  public String startZoneId() {
    return startZoneId;
  }

  @Override
  public String toString() {
    return "TarifZoneRelation{"
        + "pv=" + pv + ", "
        + "priceLevel=" + priceLevel + ", "
        + "viaText=" + viaText + ", "
        + "startZoneName=" + startZoneName + ", "
        + "stopZoneName=" + stopZoneName + ", "
        + "tariffID=" + tariffID + ", "
        + "barTarif=" + barTarif + ", "
        + "zeitTarif=" + zeitTarif + ", "
        + "startZoneId=" + startZoneId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any TarifZoneRelation, not only this class, and compares through the other object's
    // accessors; the two booleans compare with ==.
    if (o instanceof TarifZoneRelation) {
      TarifZoneRelation that = (TarifZoneRelation) o;
      return (this.pv.equals(that.pv()))
           && (this.priceLevel.equals(that.priceLevel()))
           && ((this.viaText == null) ? (that.viaText() == null) : this.viaText.equals(that.viaText()))
           && ((this.startZoneName == null) ? (that.startZoneName() == null) : this.startZoneName.equals(that.startZoneName()))
           && ((this.stopZoneName == null) ? (that.stopZoneName() == null) : this.stopZoneName.equals(that.stopZoneName()))
           && (this.tariffID.equals(that.tariffID()))
           && (this.barTarif == that.barTarif())
           && (this.zeitTarif == that.zeitTarif())
           && ((this.startZoneId == null) ? (that.startZoneId() == null) : this.startZoneId.equals(that.startZoneId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field in declaration order, letting int overflow
    // wrap. For example, pv "a" (hash 97) makes the first step 1000003 ^ 97 = 999970. Null fields
    // contribute 0, which fits equals treating two nulls as equal.
    int h = 1;
    h *= 1000003;
    h ^= this.pv.hashCode();
    h *= 1000003;
    h ^= this.priceLevel.hashCode();
    h *= 1000003;
    h ^= (viaText == null) ? 0 : this.viaText.hashCode();
    h *= 1000003;
    h ^= (startZoneName == null) ? 0 : this.startZoneName.hashCode();
    h *= 1000003;
    h ^= (stopZoneName == null) ? 0 : this.stopZoneName.hashCode();
    h *= 1000003;
    h ^= this.tariffID.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= this.barTarif ? 1231 : 1237;
    h *= 1000003;
    h ^= this.zeitTarif ? 1231 : 1237;
    h *= 1000003;
    h ^= (startZoneId == null) ? 0 : this.startZoneId.hashCode();
    return h;
  }

}
