/*
 * Immutable value holding the eight strings of a feedback request, each required to be non-null at
 * construction. Accessors return the stored values, and equals, hashCode and toString are derived
 * from all eight fields, so two requests with equal strings are interchangeable as map keys or set
 * members.
 */
package de.belsanex.busguide.feedback;

abstract class $AutoValue_FeedbackRequest extends FeedbackRequest {

  private final String bundleIdentifier;
  private final String category;
  private final String topic;
  private final String email;
  private final String feedback;
  private final String name;
  private final String app;
  private final String os;

  $AutoValue_FeedbackRequest(
      String bundleIdentifier,
      String category,
      String topic,
      String email,
      String feedback,
      String name,
      String app,
      String os) {
    // A null argument throws NullPointerException naming the field, and fields checked earlier are
    // already assigned; because no field can be null afterwards, equals and hashCode below call
    // methods on them without null checks.
    if (bundleIdentifier == null) {
      throw new NullPointerException("Null bundleIdentifier");
    }
    this.bundleIdentifier = bundleIdentifier;
    if (category == null) {
      throw new NullPointerException("Null category");
    }
    this.category = category;
    if (topic == null) {
      throw new NullPointerException("Null topic");
    }
    this.topic = topic;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    if (feedback == null) {
      throw new NullPointerException("Null feedback");
    }
    this.feedback = feedback;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (app == null) {
      throw new NullPointerException("Null app");
    }
    this.app = app;
    if (os == null) {
      throw new NullPointerException("Null os");
    }
    this.os = os;
  }

  @Override
  String bundleIdentifier() {
    return bundleIdentifier;
  }

  @Override
  String category() {
    return category;
  }

  @Override
  String topic() {
    return topic;
  }

  @Override
  String email() {
    return email;
  }

  @Override
  String feedback() {
    return feedback;
  }

  @Override
  String name() {
    return name;
  }

  @Override
  String app() {
    return app;
  }

  @Override
  String os() {
    return os;
  }

  @Override
  public String toString() {
    // Prints every field, including email, name and feedback text, in declaration order.
    return "FeedbackRequest{"
        + "bundleIdentifier=" + bundleIdentifier + ", "
        + "category=" + category + ", "
        + "topic=" + topic + ", "
        + "email=" + email + ", "
        + "feedback=" + feedback + ", "
        + "name=" + name + ", "
        + "app=" + app + ", "
        + "os=" + os
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any FeedbackRequest through its accessors, not just this class, so a differently
    // built subclass with the same eight values is equal.
    if (o instanceof FeedbackRequest) {
      FeedbackRequest that = (FeedbackRequest) o;
      return (this.bundleIdentifier.equals(that.bundleIdentifier()))
           && (this.category.equals(that.category()))
           && (this.topic.equals(that.topic()))
           && (this.email.equals(that.email()))
           && (this.feedback.equals(that.feedback()))
           && (this.name.equals(that.name()))
           && (this.app.equals(that.app()))
           && (this.os.equals(that.os()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, with int overflow
    // wrapping silently; e.g. after a first field whose hash is 97, h is 1000003 ^ 97 = 999970.
    int h = 1;
    h *= 1000003;
    h ^= bundleIdentifier.hashCode();
    h *= 1000003;
    h ^= category.hashCode();
    h *= 1000003;
    h ^= topic.hashCode();
    h *= 1000003;
    h ^= email.hashCode();
    h *= 1000003;
    h ^= feedback.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= app.hashCode();
    h *= 1000003;
    h ^= os.hashCode();
    return h;
  }

}
