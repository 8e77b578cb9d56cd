/*
 * Holds a region entry as an immutable value of four required strings and an optional Boolean
 * selected flag. The constructor rejects a null for any of the four strings, so equals and
 * hashCode use them directly and selected is the only null-aware comparison.
 */
package de.belsanex.lib.newticket.domain.models;

abstract class $$AutoValue_Region extends Region {

  private final String pv;
  private final String viaTextLongName;
  private final String tariffID;
  private final String displayText;
  private final Boolean selected;

  $$AutoValue_Region(
      String pv,
      String viaTextLongName,
      String tariffID,
      String displayText,
      Boolean selected) {
    // The checks run in parameter order, so the first null wins: if both pv and displayText are
    // null, the message is "Null pv". No field is stored before a check passes.
    if (pv == null) {
      throw new NullPointerException("Null pv");
    }
    this.pv = pv;
    if (viaTextLongName == null) {
      throw new NullPointerException("Null viaTextLongName");
    }
    this.viaTextLongName = viaTextLongName;
    if (tariffID == null) {
      throw new NullPointerException("Null tariffID");
    }
    this.tariffID = tariffID;
    if (displayText == null) {
      throw new NullPointerException("Null displayText");
    }
    this.displayText = displayText;
    // Not null-checked, so selected has three states (true, false, null), and null equals only
    // null.
    this.selected = selected;
  }

  @Override public String displayText() {
    return displayText;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Region and compares through its accessors; && stops at the first mismatching
    // property.
    if (o instanceof Region) {
      Region that = (Region) o;
      return (this.pv.equals(that.pv()))
           && (this.viaTextLongName.equals(that.viaTextLongName()))
           && (this.tariffID.equals(that.tariffID()))
           && (this.displayText.equals(that.displayText()))
           && (this.selected == null ? that.selected() == null : this.selected.equals(that.selected()));
    }
    return false;
  }

  /**
   * Same multiply-by-1000003-then-XOR scheme as equals uses, field by field; only selected can add
   * 0 for null, and int overflow wraps silently.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.pv.hashCode();
    h *= 1000003;
    h ^= this.viaTextLongName.hashCode();
    h *= 1000003;
    h ^= this.tariffID.hashCode();
    h *= 1000003;
    h ^= this.displayText.hashCode();
    h *= 1000003;
    h ^= (selected == null) ? 0 : this.selected.hashCode();
    return h;
  }

  @Override public String pv() {
    return pv;
  }

  @Override public Boolean selected() {
    return selected;
  }

  @Override public String tariffID() {
    return tariffID;
  }

  /**
   * Prints all five properties in constructor order, with a null selected shown as "null".
   */
  @Override public String toString() {
    return "Region{"
         + "pv=" + pv + ", "
         + "viaTextLongName=" + viaTextLongName + ", "
         + "tariffID=" + tariffID + ", "
         + "displayText=" + displayText + ", "
         + "selected=" + selected
         + "}";
  }

  @Override public String viaTextLongName() {
    return viaTextLongName;
  }

}
