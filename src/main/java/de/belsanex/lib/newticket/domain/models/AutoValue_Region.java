/*
 * Holds region data with a selected flag; withSelected returns a new instance that differs only in
 * that flag, leaving the receiver unchanged.
 */
package de.belsanex.lib.newticket.domain.models;

/**
 * The final value class of Region.
 */
final class AutoValue_Region extends $AutoValue_Region {

  AutoValue_Region(
      String pv,
      String viaTextLongName,
      String tariffID,
      String displayText,
      Boolean selected) {
    super(pv, viaTextLongName, tariffID, displayText, selected);
  }

  @Override
  public final Region withSelected(Boolean selected) {
    return new AutoValue_Region(pv(), viaTextLongName(), tariffID(), displayText(), selected);
  }
}
