package de.belsanex.lib.newticket.domain.models;

import solid.collections.SolidList;

/**
 * The final value class of Country.Group.
 */
final class AutoValue_Country_Group extends $AutoValue_Country_Group {

  AutoValue_Country_Group(
      String title,
      SolidList<Country.Item> items) {
    super(title, items);
  }
}
