/*
 * Immutable holder for one string that may not be null; equals, hashCode and toString rest on that
 * string alone, and equals accepts any HtmlContent, comparing through content().
 */
package de.belsanex.busguide.imprint;

abstract class $AutoValue_HtmlContent extends HtmlContent {

  private final String content;

  $AutoValue_HtmlContent(
      String content) {
    if (content == null) {
      throw new NullPointerException("Null content");
    }
    this.content = content;
  }

  @Override
  String content() {
    return content;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HtmlContent) {
      HtmlContent that = (HtmlContent) o;
      return this.content.equals(that.content());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fixed seed XOR the string's hash, so equal contents always give equal hashes, as equals
    // requires.
    int h = 1000003;
    h ^= content.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "HtmlContent{"
         + "content=" + content
        + "}";
  }

}
