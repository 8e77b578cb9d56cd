/*
 * Immutable request pairing an order id with a customer id, with a Builder for construction. The
 * two accessors are package-private, so code outside this package can build a request but not read
 * its fields. The Builder refuses to build until both values have been set.
 */
package de.belsanex.lib.newticket.domain.models;

abstract class $AutoValue_UpdateOrderRequest extends UpdateOrderRequest {

  private final int orderId;

  private final int customer;

  $AutoValue_UpdateOrderRequest(
      int orderId,
      int customer) {
    this.orderId = orderId;
    this.customer = customer;
  }

  @Override
  int customer() {
    return customer;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateOrderRequest) {
      UpdateOrderRequest that = (UpdateOrderRequest) o;
      // Any UpdateOrderRequest with the same two ids matches, whatever its concrete class.
      return (this.orderId == that.orderId())
           && (this.customer == that.customer());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= orderId;
    h$ *= 1000003;
    h$ ^= customer;
    return h$;
  }

  @Override
  int orderId() {
    return orderId;
  }

  @Override
  public String toString() {
    return "UpdateOrderRequest{"
         + "orderId=" + orderId + ", "
         + "customer=" + customer
        + "}";
  }

  static final class Builder extends UpdateOrderRequest.Builder {
    /**
     * The fields are boxed Integer so that null can mean "not set yet"; with an int field, an
     * unset value would be indistinguishable from an explicit 0.
     */
    private Integer orderId;
    private Integer customer;
    Builder() {
    }
    @Override
    public UpdateOrderRequest build() {
      // Each unset field adds its name, e.g. setting only orderId(5) throws "Missing required
      // properties: customer", and setting neither gives " orderId customer".
      String missing = "";
      if (orderId == null) {
        missing += " orderId";
      }
      if (customer == null) {
        missing += " customer";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing here cannot fail, because both fields were checked for null above.
      return new AutoValue_UpdateOrderRequest(
          orderId,
          customer);
    }
    @Override
    public UpdateOrderRequest.Builder customer(int customer) {
      // Autoboxes the argument; calling a setter again overwrites the earlier value.
      this.customer = customer;
      return this;
    }
    @Override
    public UpdateOrderRequest.Builder orderId(int orderId) {
      this.orderId = orderId;
      return this;
    }
  }

}
