/*
 * Immutable tag with a required id and name, an optional value that may be null, and a
 * fromAnonymous flag. Unlike id and name, value is stored without a null check, so equals and
 * hashCode guard it explicitly. The flag contributes to both.
 */
package de.belsanex.lib.newticket.domain.models;

abstract class $AutoValue_CustomerTag extends CustomerTag {

  private final String id;
  private final String name;
  private final String value;
  private final boolean fromAnonymous;

  $AutoValue_CustomerTag(
      String id,
      String name,
      String value,
      boolean fromAnonymous) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    // value may be null; this is the only field without a guard, and every use of it below handles
    // the null case.
    this.value = value;
    this.fromAnonymous = fromAnonymous;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String value() {
    return value;
  }

  @Override
  public boolean fromAnonymous() {
    return fromAnonymous;
  }

  @Override
  public String toString() {
    return "CustomerTag{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "value=" + value + ", "
        + "fromAnonymous=" + fromAnonymous
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CustomerTag) {
      CustomerTag that = (CustomerTag) o;
      return (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && ((this.value == null) ? (that.value() == null) : this.value.equals(that.value()))
           && (this.fromAnonymous == that.fromAnonymous());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    // A null value contributes 0 to the XOR, so after the multiply step it leaves the running hash
    // unchanged.
    h$ ^= (value == null) ? 0 : value.hashCode();
    h$ *= 1000003;
    // Uses 1231 for true and 1237 for false, matching Boolean.hashCode.
    h$ ^= fromAnonymous ? 1231 : 1237;
    return h$;
  }

}
