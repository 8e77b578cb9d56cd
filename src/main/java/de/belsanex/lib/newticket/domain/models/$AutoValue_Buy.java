/*
 * Immutable purchase-line value with a builder. sku and productId are required and rejected when
 * null, while quantity, the two product option ids, numberOfDevalues and coupon may be null. The
 * constructor, equals, hashCode and toString all cover the same seven properties. Builder gathers
 * the values through chained setters, and build checks the required ones before creating the
 * concrete subclass.
 */
package de.belsanex.lib.newticket.domain.models;

abstract class $AutoValue_Buy extends Buy {

  private final String sku;
  private final String productId;
  private final Integer quantity;
  private final Integer productOptionId;
  private final Integer productOptionValueId;
  private final Integer numberOfDevalues;
  private final String coupon;

  /**
   * Checks sku before productId, so when both are null the exception names sku.
   */
  $AutoValue_Buy(
      String sku,
      String productId,
      Integer quantity,
      Integer productOptionId,
      Integer productOptionValueId,
      Integer numberOfDevalues,
      String coupon) {
    if (sku == null) {
      throw new NullPointerException("Null sku");
    }
    this.sku = sku;
    if (productId == null) {
      throw new NullPointerException("Null productId");
    }
    this.productId = productId;
    this.quantity = quantity;
    this.productOptionId = productOptionId;
    this.productOptionValueId = productOptionValueId;
    this.numberOfDevalues = numberOfDevalues;
    this.coupon = coupon;
  }

  @Override public String coupon() {
    return coupon;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Reads the other object's values through its accessors, so any Buy subclass can be equal. A
    // nullable property matches when both sides are null or when the values are equal.
    if (o instanceof Buy) {
      Buy that = (Buy) o;
      return (this.sku.equals(that.sku()))
           && (this.productId.equals(that.productId()))
           && (this.quantity == null ? that.quantity() == null : this.quantity.equals(that.quantity()))
           && (this.productOptionId == null ? that.productOptionId() == null : this.productOptionId.equals(that.productOptionId()))
           && (this.productOptionValueId == null ? that.productOptionValueId() == null : this.productOptionValueId.equals(that.productOptionValueId()))
           && (this.numberOfDevalues == null ? that.numberOfDevalues() == null : this.numberOfDevalues.equals(that.numberOfDevalues()))
           && (this.coupon == null ? that.coupon() == null : this.coupon.equals(that.coupon()));
    }
    return false;
  }

  /**
   * Multiplies by 1000003 and then XORs in each property in declaration order, with null counting
   * as 0. Because it covers the same properties as equals, equal objects always get equal hashes.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= sku.hashCode();
    h *= 1000003;
    h ^= productId.hashCode();
    h *= 1000003;
    h ^= (quantity == null) ? 0 : quantity.hashCode();
    h *= 1000003;
    h ^= (productOptionId == null) ? 0 : productOptionId.hashCode();
    h *= 1000003;
    h ^= (productOptionValueId == null) ? 0 : productOptionValueId.hashCode();
    h *= 1000003;
    h ^= (numberOfDevalues == null) ? 0 : numberOfDevalues.hashCode();
    h *= 1000003;
    h ^= (coupon == null) ? 0 : coupon.hashCode();
    return h;
  }

  @Override public Integer numberOfDevalues() {
    return numberOfDevalues;
  }

  @Override public String productId() {
    return productId;
  }

  @Override public Integer productOptionId() {
    return productOptionId;
  }

  @Override public Integer productOptionValueId() {
    return productOptionValueId;
  }

  @Override public Integer quantity() {
    return quantity;
  }

  @Override public String sku() {
    return sku;
  }

  @Override public String toString() {
    return "Buy{"
        + "sku=" + sku
        + ", productId=" + productId
        + ", quantity=" + quantity
        + ", productOptionId=" + productOptionId
        + ", productOptionValueId=" + productOptionValueId
        + ", numberOfDevalues=" + numberOfDevalues
        + ", coupon=" + coupon
        + "}";
  }

  /**
   * Fields start null. Each setter stores its value and returns this so calls can be chained in
   * any order, and build validates only at the end.
   */
  static final class Builder extends Buy.Builder {
    private String sku;
    private String productId;
    private Integer quantity;
    private Integer productOptionId;
    private Integer productOptionValueId;
    private Integer numberOfDevalues;
    private String coupon;
    Builder() {
    }
    @Override
    public Buy.Builder coupon(String coupon) {
      this.coupon = coupon;
      return this;
    }
    @Override
    public Buy.Builder numberOfDevalues(Integer numberOfDevalues) {
      this.numberOfDevalues = numberOfDevalues;
      return this;
    }
    @Override
    public Buy.Builder productId(String productId) {
      // Fails immediately on null instead of leaving the error to build.
      if (productId == null) {
        throw new NullPointerException("Null productId");
      }
      this.productId = productId;
      return this;
    }
    @Override
    public Buy.Builder productOptionId(Integer productOptionId) {
      this.productOptionId = productOptionId;
      return this;
    }
    @Override
    public Buy.Builder productOptionValueId(Integer productOptionValueId) {
      this.productOptionValueId = productOptionValueId;
      return this;
    }
    @Override
    public Buy.Builder quantity(Integer quantity) {
      this.quantity = quantity;
      return this;
    }
    @Override
    public Buy.Builder sku(String sku) {
      // Like productId, a null sku is rejected at the call rather than at build time.
      if (sku == null) {
        throw new NullPointerException("Null sku");
      }
      this.sku = sku;
      return this;
    }
    @Override
    public Buy build() {
      // Collects every missing required name before throwing. For example, with neither value set
      // the message is "Missing required properties: sku productId".
      String missing = "";
      if (this.sku == null) {
        missing += " sku";
      }
      if (this.productId == null) {
        missing += " productId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Buy(
          this.sku,
          this.productId,
          this.quantity,
          this.productOptionId,
          this.productOptionValueId,
          this.numberOfDevalues,
          this.coupon);
    }
  }

}
