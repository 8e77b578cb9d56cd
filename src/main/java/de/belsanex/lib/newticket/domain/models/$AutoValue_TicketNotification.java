/*
 * Immutable notification value holding a title, content and a numeric content type id, with
 * value-based equality, hashing and toString. The constructor rejects a null title or content, so
 * equals and hashCode can call methods on both fields without null checks.
 */
package de.belsanex.lib.newticket.domain.models;

abstract class $AutoValue_TicketNotification extends TicketNotification {

  private final String title;

  private final String content;

  private final int contentTypeId;

  $AutoValue_TicketNotification(
      String title,
      String content,
      int contentTypeId) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (content == null) {
      throw new NullPointerException("Null content");
    }
    this.content = content;
    this.contentTypeId = contentTypeId;
  }

  @Override
  public String content() {
    return content;
  }

  @Override
  public int contentTypeId() {
    return contentTypeId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TicketNotification) {
      TicketNotification that = (TicketNotification) o;
      // Compares through the other object's accessors, so any TicketNotification with the same
      // three values is equal, not only instances of this class.
      return (this.title.equals(that.title()))
           && (this.content.equals(that.content()))
           && (this.contentTypeId == that.contentTypeId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes each field in turn by multiplying by 1000003 and XOR-ing in the field's hash, using
    // the same three fields as equals. Integer overflow just wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= content.hashCode();
    h$ *= 1000003;
    h$ ^= contentTypeId;
    return h$;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String toString() {
    return "TicketNotification{"
         + "title=" + title + ", "
         + "content=" + content + ", "
         + "contentTypeId=" + contentTypeId
        + "}";
  }

}
