/*
 * Immutable pair of a required text and an optional html string; the constructor throws a
 * NullPointerException naming text when it is null. equals compares both values through the other
 * object's accessors and treats two null html values as equal. hashCode mixes the two with the
 * 1000003 multiply-and-XOR scheme and adds 0 for a null html.
 */
package de.belsanex.busguide.map.mapobjects;

abstract class $AutoValue_MapObjectHtml extends MapObjectHtml {
  private final String text;
  private final String html;

  $AutoValue_MapObjectHtml(
      String text,
      String html) {
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    // html is stored without a check and may be null.
    this.html = html;
  }

  @Override
  public String text() {
    return text;
  }

  @Override
  public String html() {
    return html;
  }

  @Override
  public String toString() {
    return "MapObjectHtml{"
        + "text=" + text + ", "
        + "html=" + html
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MapObjectHtml) {
      MapObjectHtml that = (MapObjectHtml) o;
      return (this.text.equals(that.text()))
           && ((this.html == null) ? (that.html() == null) : this.html.equals(that.html()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= text.hashCode();
    h$ *= 1000003;
    h$ ^= (html == null) ? 0 : this.html.hashCode();
    return h$;
  }

}
