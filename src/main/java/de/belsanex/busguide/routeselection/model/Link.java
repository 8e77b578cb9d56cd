/*
 * Serializable pair of a display text and a URL, exposed read-only through getters.
 */
package de.belsanex.busguide.routeselection.model;

import java.io.Serializable;

public class Link implements Serializable {

  private String text;
  private String url;

  public String getText() {
    return text;
  }

  public String getUrl() {
    return url;
  }
}
