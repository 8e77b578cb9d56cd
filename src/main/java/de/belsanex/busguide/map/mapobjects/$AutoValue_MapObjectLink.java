/*
 * Immutable link entry with a required text and optional url and deepLinkUrl; only text is
 * null-checked, and the constructor throws a NullPointerException for it. equals and hashCode use
 * all three fields, comparing each optional one null-safely and hashing it as 0 when null. A link
 * holding only a url therefore differs from one holding the same string only as deepLinkUrl.
 */
package de.belsanex.busguide.map.mapobjects;

abstract class $AutoValue_MapObjectLink extends MapObjectLink {
  private final String text;
  private final String url;
  private final String deepLinkUrl;

  $AutoValue_MapObjectLink(
      String text,
      String url,
      String deepLinkUrl) {
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    this.url = url;
    this.deepLinkUrl = deepLinkUrl;
  }

  @Override
  public String text() {
    return text;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public String deepLinkUrl() {
    return deepLinkUrl;
  }

  @Override
  public String toString() {
    return "MapObjectLink{"
        + "text=" + text + ", "
        + "url=" + url + ", "
        + "deepLinkUrl=" + deepLinkUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MapObjectLink) {
      MapObjectLink that = (MapObjectLink) o;
      return (this.text.equals(that.text()))
           && ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()))
           && ((this.deepLinkUrl == null) ? (that.deepLinkUrl() == null) : this.deepLinkUrl.equals(that.deepLinkUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both links null the result is ((1000003 ^ text.hashCode()) * 1000003) * 1000003,
    // because each null term XORs in 0; overflow wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= text.hashCode();
    h$ *= 1000003;
    h$ ^= (url == null) ? 0 : this.url.hashCode();
    h$ *= 1000003;
    h$ ^= (deepLinkUrl == null) ? 0 : this.deepLinkUrl.hashCode();
    return h$;
  }

}
