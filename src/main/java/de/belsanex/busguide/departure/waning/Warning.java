package de.belsanex.busguide.departure.waning;

import java.io.Serializable;

/**
 * A warning or info of a route, a partial route or a departure, as the routing server sends it:
 * a title and an optional text (both may hold HTML). Serializable because it travels in bundles
 * with the routes that carry it.
 */
public class Warning implements Serializable {

  private String title;
  private String text;

  public String getTitle() {
    return title;
  }

  public String getText() {
    return text;
  }
}
