/*
 * Serializable holder of a single line name, exposed read-only.
 */
package de.belsanex.busguide.routeselection.model;

import java.io.Serializable;

public class AccessibilityLine implements Serializable {

  private String name;

  public String getName() {
    return name;
  }
}
