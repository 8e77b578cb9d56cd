/*
 * Value-class base for TutorialItem that holds three non-null strings (title, text and image name)
 * and implements accessors, toString, equals and hashCode over them. The constructor rejects null
 * for any field, which lets equals and hashCode call methods on the fields without null checks.
 */
package de.belsanex.busguide.tutorial;

abstract class $AutoValue_TutorialItem extends TutorialItem {

  private final String title;
  private final String text;
  private final String imageName;

  $AutoValue_TutorialItem(
      String title,
      String text,
      String imageName) {
    // The checks run in field order, so when several arguments are null the exception names the
    // first of them, title before text before imageName.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    if (imageName == null) {
      throw new NullPointerException("Null imageName");
    }
    this.imageName = imageName;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String text() {
    return text;
  }

  @Override
  public String imageName() {
    return imageName;
  }

  @Override
  public String toString() {
    return "TutorialItem{"
        + "title=" + title + ", "
        + "text=" + text + ", "
        + "imageName=" + imageName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any TutorialItem counts, not only this class, and the other object is read through its
    // accessors, so subclasses with the same three values compare equal.
    if (o instanceof TutorialItem) {
      TutorialItem that = (TutorialItem) o;
      return (this.title.equals(that.title()))
           && (this.text.equals(that.text()))
           && (this.imageName.equals(that.imageName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and XOR-ing its hash, which gives
    // ((1000003 ^ t) * 1000003 ^ x) * 1000003 ^ i with int overflow wrapping. If all three hashes
    // were 0, h would be 1000003 cubed, truncated to 32 bits.
    int h = 1;
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.text.hashCode();
    h *= 1000003;
    h ^= this.imageName.hashCode();
    return h;
  }

}
