/*
 * Immutable name, value and type triple with value-based toString, equals and hashCode; the
 * constructor rejects a null name or value, which lets equals and hashCode call methods on them
 * directly.
 */
package de.belsanex.lib.newticket.domain.models;

@SuppressWarnings("all")
abstract class $AutoValue_TicketAttr extends TicketAttr {

  private final String name;

  private final String value;

  private final int type;

  $AutoValue_TicketAttr(
      String name,
      String value,
      int type) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
    this.type = type;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String value() {
    return value;
  }

  /**
   * Package-private, so only this package can read type, though it still counts in equals and
   * hashCode.
   */
  @Override
  int type() {
    return type;
  }

  @Override
  public String toString() {
    return "TicketAttr{"
        + "name=" + name + ", "
        + "value=" + value + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any TicketAttr, comparing through the other object's accessors.
    if (o instanceof TicketAttr) {
      TicketAttr that = (TicketAttr) o;
      return (this.name.equals(that.name()))
           && (this.value.equals(that.value()))
           && (this.type == that.type());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.value.hashCode();
    h *= 1000003;
    // type is XORed in as it is; for example, type 0 leaves the hash from the value step
    // unchanged.
    h ^= this.type;
    return h;
  }

}
