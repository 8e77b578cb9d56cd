package de.belsanex.lib.newticket.domain.models;

/**
 * Form of address of a customer; None when none was chosen.
 */
public enum Gender {
  None, Male, Female
}
