/*
 * Immutable ticket option holding two ids, a name, a value and a price, with value-based equality,
 * hashing and toString. The constructor rejects a null name or value, while the two ids and the
 * price are primitives and take any number.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.Json;

abstract class $AutoValue_TicketOption extends TicketOption {

  private final int id;

  private final int valueId;

  private final String name;

  private final String value;

  private final double price;

  $AutoValue_TicketOption(
      int id,
      int valueId,
      String name,
      String value,
      double price) {
    this.id = id;
    this.valueId = valueId;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
    this.price = price;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TicketOption) {
      TicketOption that = (TicketOption) o;
      // Compares through the other object's accessors, so any TicketOption with equal fields
      // matches.
      return (this.id == that.id())
           && (this.valueId == that.valueId())
           && (this.name.equals(that.name()))
           && (this.value.equals(that.value()))
           && (Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.price()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id;
    h$ *= 1000003;
    h$ ^= valueId;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= value.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit pattern of price into 32 bits by XOR-ing its high and low halves, the same
    // mixing Double.hashCode uses.
    h$ ^= (int) ((Double.doubleToLongBits(price) >>> 32) ^ Double.doubleToLongBits(price));
    return h$;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  /**
   * Moshi reads and writes this property under the JSON key "priceIncTax", while Java code keeps
   * calling it price.
   */
  @Json(name = "priceIncTax")
  @Override
  public double price() {
    return price;
  }

  @Override
  public String toString() {
    return "TicketOption{"
         + "id=" + id + ", "
         + "valueId=" + valueId + ", "
         + "name=" + name + ", "
         + "value=" + value + ", "
         + "price=" + price
        + "}";
  }

  @Override
  public String value() {
    return value;
  }

  @Override
  public int valueId() {
    return valueId;
  }

}
