/*
 * Immutable value for a ticket purchase request: sixteen properties, of which only
 * paymentMethodEnum and buys must be non-null, are fixed at construction and read back through
 * accessor overrides of BuyRequest. The nested Builder collects the same properties through
 * chained setters. Its build method checks the two required ones and then passes all sixteen, in
 * field order, to the AutoValue_BuyRequest constructor. equals, hashCode and toString each walk
 * the properties in that same order, so adding a property means changing the fields, constructor,
 * accessors, those three methods and the builder together.
 */
package de.belsanex.lib.newticket.domain.models;

import de.belsanex.lib.newticket.utils.PaymentMethodAdapter;

import java.util.List;

/**
 * Abstract and package-private, so code outside the package gets instances through the Builder,
 * whose build creates the concrete AutoValue_BuyRequest subclass.
 */
abstract class $$AutoValue_BuyRequest extends BuyRequest {

  private final PaymentMethod paymentMethodEnum;
  /**
   * The list reference is stored as given, not copied, so later changes a caller makes to that
   * list show through buys(), equals and hashCode.
   */
  private final List<Buy> buys;
  private final String startZone;
  private final String startStationId;
  private final String startStationName;
  private final String wabenNr;
  private final String date;
  /**
   * Kept as a boxed Double and compared with Double.equals, so 0.0 and -0.0 count as different,
   * while NaN equals NaN.
   */
  private final Double totalPrice;
  private final String voucher;
  private final String boxId;
  private final String bikeBoxLocation;
  private final String durationId;
  private final String bookingPeriodType;
  private final Boolean reorder;
  private final Integer orderId;
  private final String unitId;

  /**
   * Arguments come in the same order as the fields. Only paymentMethodEnum and buys are
   * null-checked, so a subclass calling this directly still cannot skip them, and every other
   * property may be null.
   */
  $$AutoValue_BuyRequest(
      PaymentMethod paymentMethodEnum,
      List<Buy> buys,
      String startZone,
      String startStationId,
      String startStationName,
      String wabenNr,
      String date,
      Double totalPrice,
      String voucher,
      String boxId,
      String bikeBoxLocation,
      String durationId,
      String bookingPeriodType,
      Boolean reorder,
      Integer orderId,
      String unitId) {
    if (paymentMethodEnum == null) {
      throw new NullPointerException("Null paymentMethodEnum");
    }
    this.paymentMethodEnum = paymentMethodEnum;
    if (buys == null) {
      throw new NullPointerException("Null buys");
    }
    this.buys = buys;
    this.startZone = startZone;
    this.startStationId = startStationId;
    this.startStationName = startStationName;
    this.wabenNr = wabenNr;
    this.date = date;
    this.totalPrice = totalPrice;
    this.voucher = voucher;
    this.boxId = boxId;
    this.bikeBoxLocation = bikeBoxLocation;
    this.durationId = durationId;
    this.bookingPeriodType = bookingPeriodType;
    this.reorder = reorder;
    this.orderId = orderId;
    this.unitId = unitId;
  }

  @Override
  public String bikeBoxLocation() {
    return bikeBoxLocation;
  }

  @Override
  public String bookingPeriodType() {
    return bookingPeriodType;
  }

  @Override
  public String boxId() {
    return boxId;
  }

  @Override
  public List<Buy> buys() {
    return buys;
  }

  @Override
  public String date() {
    return date;
  }

  @Override
  public String durationId() {
    return durationId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BuyRequest) {
      BuyRequest that = (BuyRequest) o;
      return (this.paymentMethodEnum.equals(that.paymentMethodEnum()))
           && (this.buys.equals(that.buys()))
           && ((this.startZone == null) ? (that.startZone() == null) : this.startZone.equals(that.startZone()))
           && ((this.startStationId == null) ? (that.startStationId() == null) : this.startStationId.equals(that.startStationId()))
           && ((this.startStationName == null) ? (that.startStationName() == null) : this.startStationName.equals(that.startStationName()))
           && ((this.wabenNr == null) ? (that.wabenNr() == null) : this.wabenNr.equals(that.wabenNr()))
           && ((this.date == null) ? (that.date() == null) : this.date.equals(that.date()))
           && ((this.totalPrice == null) ? (that.totalPrice() == null) : this.totalPrice.equals(that.totalPrice()))
           && ((this.voucher == null) ? (that.voucher() == null) : this.voucher.equals(that.voucher()))
           && ((this.boxId == null) ? (that.boxId() == null) : this.boxId.equals(that.boxId()))
           && ((this.bikeBoxLocation == null) ? (that.bikeBoxLocation() == null) : this.bikeBoxLocation.equals(that.bikeBoxLocation()))
           && ((this.durationId == null) ? (that.durationId() == null) : this.durationId.equals(that.durationId()))
           && ((this.bookingPeriodType == null) ? (that.bookingPeriodType() == null) : this.bookingPeriodType.equals(that.bookingPeriodType()))
           && ((this.reorder == null) ? (that.reorder() == null) : this.reorder.equals(that.reorder()))
           && ((this.orderId == null) ? (that.orderId() == null) : this.orderId.equals(that.orderId()))
           && ((this.unitId == null) ? (that.unitId() == null) : this.unitId.equals(that.unitId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds every property in equals order: multiply the running value by 1000003, then XOR in the
    // property's hash, with null contributing 0, and int overflow simply wraps. The first step
    // gives 1 * 1000003 = 1000003, which is then XORed with paymentMethodEnum's hash. Because the
    // same properties feed equals, instances of this class that are equal get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= this.paymentMethodEnum.hashCode();
    h *= 1000003;
    h ^= this.buys.hashCode();
    h *= 1000003;
    h ^= (startZone == null) ? 0 : this.startZone.hashCode();
    h *= 1000003;
    h ^= (startStationId == null) ? 0 : this.startStationId.hashCode();
    h *= 1000003;
    h ^= (startStationName == null) ? 0 : this.startStationName.hashCode();
    h *= 1000003;
    h ^= (wabenNr == null) ? 0 : this.wabenNr.hashCode();
    h *= 1000003;
    h ^= (date == null) ? 0 : this.date.hashCode();
    h *= 1000003;
    h ^= (totalPrice == null) ? 0 : this.totalPrice.hashCode();
    h *= 1000003;
    h ^= (voucher == null) ? 0 : this.voucher.hashCode();
    h *= 1000003;
    h ^= (boxId == null) ? 0 : this.boxId.hashCode();
    h *= 1000003;
    h ^= (bikeBoxLocation == null) ? 0 : this.bikeBoxLocation.hashCode();
    h *= 1000003;
    h ^= (durationId == null) ? 0 : this.durationId.hashCode();
    h *= 1000003;
    h ^= (bookingPeriodType == null) ? 0 : this.bookingPeriodType.hashCode();
    h *= 1000003;
    h ^= (reorder == null) ? 0 : this.reorder.hashCode();
    h *= 1000003;
    h ^= (orderId == null) ? 0 : this.orderId.hashCode();
    h *= 1000003;
    h ^= (unitId == null) ? 0 : this.unitId.hashCode();
    return h;
  }

  @Override
  public Integer orderId() {
    return orderId;
  }

  @Override
  @PaymentMethodAdapter.Payment
  public PaymentMethod paymentMethodEnum() {
    return paymentMethodEnum;
  }

  @Override
  public Boolean reorder() {
    return reorder;
  }

  @Override
  public String startStationId() {
    return startStationId;
  }

  @Override
  public String startStationName() {
    return startStationName;
  }

  @Override
  public String startZone() {
    return startZone;
  }

  @Override
  public String toString() {
    // Names every property, prints a null value as "null", and prints buys through the list's own
    // toString.
    return "BuyRequest{"
        + "paymentMethodEnum=" + paymentMethodEnum + ", "
        + "buys=" + buys + ", "
        + "startZone=" + startZone + ", "
        + "startStationId=" + startStationId + ", "
        + "startStationName=" + startStationName + ", "
        + "wabenNr=" + wabenNr + ", "
        + "date=" + date + ", "
        + "totalPrice=" + totalPrice + ", "
        + "voucher=" + voucher + ", "
        + "boxId=" + boxId + ", "
        + "bikeBoxLocation=" + bikeBoxLocation + ", "
        + "durationId=" + durationId + ", "
        + "bookingPeriodType=" + bookingPeriodType + ", "
        + "reorder=" + reorder + ", "
        + "orderId=" + orderId + ", "
        + "unitId=" + unitId
        + "}";
  }

  @Override
  public Double totalPrice() {
    return totalPrice;
  }

  @Override
  public String unitId() {
    return unitId;
  }

  @Override
  public String voucher() {
    return voucher;
  }

  @Override
  public String wabenNr() {
    return wabenNr;
  }

  /**
   * Holds each property until build. Properties that are never set stay null, and setters may be
   * called in any order or more than once, with the last value winning.
   */
  static final class Builder extends BuyRequest.Builder {
    private PaymentMethod paymentMethodEnum;
    private List<Buy> buys;
    private String startZone;
    private String startStationId;
    private String startStationName;
    private String wabenNr;
    private String date;
    private Double totalPrice;
    private String voucher;
    private String boxId;
    private String bikeBoxLocation;
    private String durationId;
    private String bookingPeriodType;
    private Boolean reorder;
    private Integer orderId;
    private String unitId;
    Builder() {
    }
    @Override
    public BuyRequest.Builder bikeBoxLocation(String bikeBoxLocation) {
      this.bikeBoxLocation = bikeBoxLocation;
      return this;
    }
    @Override
    public BuyRequest.Builder bookingPeriodType(String bookingPeriodType) {
      this.bookingPeriodType = bookingPeriodType;
      return this;
    }
    @Override
    public BuyRequest.Builder boxId(String boxId) {
      this.boxId = boxId;
      return this;
    }
    @Override
    public BuyRequest build() {
      // Collects the names of all unset required properties so that one exception lists them
      // together; with neither set, the message reads "Missing required properties:
      // paymentMethodEnum buys".
      String missing = "";
      if (paymentMethodEnum == null) {
        missing += " paymentMethodEnum";
      }
      if (buys == null) {
        missing += " buys";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Hands over the builder's current values without clearing them, so a second build returns
      // another equal instance, and both instances share the same buys list.
      return new AutoValue_BuyRequest(
          this.paymentMethodEnum,
          this.buys,
          this.startZone,
          this.startStationId,
          this.startStationName,
          this.wabenNr,
          this.date,
          this.totalPrice,
          this.voucher,
          this.boxId,
          this.bikeBoxLocation,
          this.durationId,
          this.bookingPeriodType,
          this.reorder,
          this.orderId,
          this.unitId);
    }
    @Override
    public BuyRequest.Builder buys(List<Buy> buys) {
      // Null is rejected when it is set, so a required property cannot be reset to null once set.
      // That leaves build's missing check to catch only setters that were never called.
      if (buys == null) {
        throw new NullPointerException("Null buys");
      }
      this.buys = buys;
      return this;
    }
    @Override
    public BuyRequest.Builder date(String date) {
      this.date = date;
      return this;
    }
    @Override
    public BuyRequest.Builder durationId(String durationId) {
      this.durationId = durationId;
      return this;
    }
    @Override
    public BuyRequest.Builder orderId(Integer orderId) {
      this.orderId = orderId;
      return this;
    }
    @Override
    public BuyRequest.Builder paymentMethodEnum(PaymentMethod paymentMethodEnum) {
      if (paymentMethodEnum == null) {
        throw new NullPointerException("Null paymentMethodEnum");
      }
      this.paymentMethodEnum = paymentMethodEnum;
      return this;
    }
    @Override
    public BuyRequest.Builder reorder(Boolean reorder) {
      this.reorder = reorder;
      return this;
    }
    @Override
    public BuyRequest.Builder startStationId(String startStationId) {
      this.startStationId = startStationId;
      return this;
    }
    @Override
    public BuyRequest.Builder startStationName(String startStationName) {
      this.startStationName = startStationName;
      return this;
    }
    @Override
    public BuyRequest.Builder startZone(String startZone) {
      this.startZone = startZone;
      return this;
    }
    @Override
    public BuyRequest.Builder totalPrice(Double totalPrice) {
      this.totalPrice = totalPrice;
      return this;
    }
    @Override
    public BuyRequest.Builder unitId(String unitId) {
      this.unitId = unitId;
      return this;
    }
    @Override
    public BuyRequest.Builder voucher(String voucher) {
      this.voucher = voucher;
      return this;
    }
    @Override
    public BuyRequest.Builder wabenNr(String wabenNr) {
      this.wabenNr = wabenNr;
      return this;
    }
  }

}
