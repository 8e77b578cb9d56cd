/*
 * Immutable value holder behind CurrentInfo, with field-by-field equality, hashing and a readable
 * toString. The constructor rejects null for title, subTitle, description and category, while
 * publicationStartDate may be null. equals and hashCode treat the date as the only optional field.
 */
package de.belsanex.busguide.currentinfo;

import java.util.Date;

abstract class $AutoValue_CurrentInfo extends CurrentInfo {

  private final String title;

  private final String subTitle;

  private final String description;

  private final String category;

  private final Date publicationStartDate;

  $AutoValue_CurrentInfo(
      String title,
      String subTitle,
      String description,
      String category,
      Date publicationStartDate) {
    // Each required field is checked before assignment, so a partly filled object fails here with
    // the missing field's name, e.g. NullPointerException("Null subTitle").
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (subTitle == null) {
      throw new NullPointerException("Null subTitle");
    }
    this.subTitle = subTitle;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (category == null) {
      throw new NullPointerException("Null category");
    }
    this.category = category;
    this.publicationStartDate = publicationStartDate;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String subTitle() {
    return subTitle;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public String category() {
    return category;
  }

  @Override
  public Date publicationStartDate() {
    return publicationStartDate;
  }

  @Override
  public String toString() {
    return "CurrentInfo{"
        + "title=" + title + ", "
        + "subTitle=" + subTitle + ", "
        + "description=" + description + ", "
        + "category=" + category + ", "
        + "publicationStartDate=" + publicationStartDate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The comparison goes through the other object's accessors and accepts any CurrentInfo, so an
    // instance of another subclass with the same values is equal.
    if (o instanceof CurrentInfo) {
      CurrentInfo that = (CurrentInfo) o;
      // The date is compared null-aware: two null dates match, but a null and a non-null date do
      // not.
      return (this.title.equals(that.title()))
           && (this.subTitle.equals(that.subTitle()))
           && (this.description.equals(that.description()))
           && (this.category.equals(that.category()))
           && ((this.publicationStartDate == null) ? (that.publicationStartDate() == null) : this.publicationStartDate.equals(that.publicationStartDate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // the field's hash; a null date contributes 0. For example, after the first field h$ is
    // 1000003 ^ title.hashCode().
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= title.hashCode();
    h$ *= 1000003;
    h$ ^= subTitle.hashCode();
    h$ *= 1000003;
    h$ ^= description.hashCode();
    h$ *= 1000003;
    h$ ^= category.hashCode();
    h$ *= 1000003;
    h$ ^= (publicationStartDate == null) ? 0 : publicationStartDate.hashCode();
    return h$;
  }

}
