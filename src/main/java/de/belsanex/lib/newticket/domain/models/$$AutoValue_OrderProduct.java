/*
 * Holds one order line as an immutable value: the constructor takes all thirty-five properties in
 * a fixed order, rejects only a null id, and each accessor returns its stored field unchanged.
 * equals, hashCode and toString walk the same fields in that same order, so two instances are
 * equal exactly when every property matches, and equal instances hash alike. Several accessors
 * carry Moshi @Json key names and qualifier annotations. childTickets holds further OrderProduct
 * values and is compared, hashed and printed as one list value.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.Json;

import de.belsanex.lib.newticket.utils.PaymentMethodAdapter;
import de.belsanex.lib.newticket.utils.UnixTimeAdapter;
import de.belsanex.lib.newticket.utils.UnixTimeStringAdapter;

import java.util.Date;

import solid.collections.SolidList;

/**
 * Abstract, so instances come only from a concrete subclass; it supplies every OrderProduct
 * accessor plus value-based equals, hashCode and toString. Adding a property means updating the
 * field list, constructor, equals, hashCode and toString together, or equal objects could hash
 * differently.
 */
abstract class $$AutoValue_OrderProduct extends OrderProduct {

  /**
   * The only field the constructor guarantees to be non-null, which is why equals and hashCode use
   * it without a null check.
   */
  private final String id;
  private final Integer productId;
  private final Integer parentId;
  private final Integer orderId;
  private final String sku;
  private final String name;
  private final Integer quantity;
  private final Double finalPriceIncTax;
  private final Integer type;
  private final String validInRaw;
  private final String buyerInfoRaw;
  private final Date birthday;
  private final String ticketInfoRaw;
  private final Date validFrom;
  private final Date validTo;
  private final String passengerType;
  private final String checksum;
  private final String bookingNumber;
  private final Date datePurchased;
  private final String barcode;
  /**
   * Primitive, so it can never be absent; equals compares it with == and hashCode mixes in the raw
   * int.
   */
  private final int status;
  private final String anonymousEmail;
  private final boolean fromAnonymous;
  /**
   * May be null; a null list equals only another null list and hashes as 0.
   */
  private final SolidList<OrderProduct> childTickets;
  private final int availableMultiTickets;
  private final String validText;
  private final String codeWord;
  private final String controlText;
  private final String description;
  /**
   * Boxed Boolean, so it has three states (true, false, null), and null equals only null.
   */
  private final Boolean isExpired;
  private final PaymentMethod paymentModuleCode;
  private final String optionText;
  private final String manufacturerName;
  private final String boxId;
  private final Date renewal;

  /**
   * Arguments are positional in field order; swapping two parameters of the same type, such as two
   * Strings or two Dates, still compiles and silently stores values under the wrong properties.
   */
  $$AutoValue_OrderProduct(
      String id,
      Integer productId,
      Integer parentId,
      Integer orderId,
      String sku,
      String name,
      Integer quantity,
      Double finalPriceIncTax,
      Integer type,
      String validInRaw,
      String buyerInfoRaw,
      Date birthday,
      String ticketInfoRaw,
      Date validFrom,
      Date validTo,
      String passengerType,
      String checksum,
      String bookingNumber,
      Date datePurchased,
      String barcode,
      int status,
      String anonymousEmail,
      boolean fromAnonymous,
      SolidList<OrderProduct> childTickets,
      int availableMultiTickets,
      String validText,
      String codeWord,
      String controlText,
      String description,
      Boolean isExpired,
      PaymentMethod paymentModuleCode,
      String optionText,
      String manufacturerName,
      String boxId,
      Date renewal) {
    // The only null check: a null id throws NullPointerException with message "Null id" before any
    // field is set, while every other reference argument may be null.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    // References are stored exactly as passed, with no copying, and the accessors hand back those
    // same references.
    this.id = id;
    this.productId = productId;
    this.parentId = parentId;
    this.orderId = orderId;
    this.sku = sku;
    this.name = name;
    this.quantity = quantity;
    this.finalPriceIncTax = finalPriceIncTax;
    this.type = type;
    this.validInRaw = validInRaw;
    this.buyerInfoRaw = buyerInfoRaw;
    this.birthday = birthday;
    this.ticketInfoRaw = ticketInfoRaw;
    this.validFrom = validFrom;
    this.validTo = validTo;
    this.passengerType = passengerType;
    this.checksum = checksum;
    this.bookingNumber = bookingNumber;
    this.datePurchased = datePurchased;
    this.barcode = barcode;
    this.status = status;
    this.anonymousEmail = anonymousEmail;
    this.fromAnonymous = fromAnonymous;
    this.childTickets = childTickets;
    this.availableMultiTickets = availableMultiTickets;
    this.validText = validText;
    this.codeWord = codeWord;
    this.controlText = controlText;
    this.description = description;
    this.isExpired = isExpired;
    this.paymentModuleCode = paymentModuleCode;
    this.optionText = optionText;
    this.manufacturerName = manufacturerName;
    this.boxId = boxId;
    this.renewal = renewal;
  }

  /**
   * The JSON key here is "email", not the property name.
   */
  @Json(name = "email")
  @Override public String anonymousEmail() {
    return anonymousEmail;
  }

  @Override public int availableMultiTickets() {
    return availableMultiTickets;
  }

  @Override public String barcode() {
    return barcode;
  }

  /**
   * birthday, validFrom and validTo use the UnixTimeString qualifier under keys custom10, custom6
   * and custom7; datePurchased instead uses the UnixTime qualifier and keeps its own name, and
   * renewal has neither.
   */
  @UnixTimeStringAdapter.UnixTimeString
  @Json(name = "custom10")
  @Override public Date birthday() {
    return birthday;
  }

  @Json(name = "custom3")
  @Override public String bookingNumber() {
    return bookingNumber;
  }

  @Json(name = "custom1")
  @Override public String boxId() {
    return boxId;
  }

  @Json(name = "custom4")
  @Override public String buyerInfoRaw() {
    return buyerInfoRaw;
  }

  @Json(name = "custom9")
  @Override public String checksum() {
    return checksum;
  }

  @Override public SolidList<OrderProduct> childTickets() {
    return childTickets;
  }

  @Override public String codeWord() {
    return codeWord;
  }

  @Override public String controlText() {
    return controlText;
  }

  @UnixTimeAdapter.UnixTime
  @Override public Date datePurchased() {
    return datePurchased;
  }

  @Override public String description() {
    return description;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any OrderProduct, not just this class, and reads the other side through its
    // accessors; a null argument fails instanceof and falls through to false.
    if (o instanceof OrderProduct) {
      OrderProduct that = (OrderProduct) o;
      // && stops at the first mismatch, starting with id. finalPriceIncTax uses Double.equals, so
      // NaN equals NaN but 0.0 and -0.0 differ; Dates match when their millisecond times match.
      return (this.id.equals(that.id()))
           && (this.productId == null ? that.productId() == null : this.productId.equals(that.productId()))
           && (this.parentId == null ? that.parentId() == null : this.parentId.equals(that.parentId()))
           && (this.orderId == null ? that.orderId() == null : this.orderId.equals(that.orderId()))
           && (this.sku == null ? that.sku() == null : this.sku.equals(that.sku()))
           && (this.name == null ? that.name() == null : this.name.equals(that.name()))
           && (this.quantity == null ? that.quantity() == null : this.quantity.equals(that.quantity()))
           && (this.finalPriceIncTax == null ? that.finalPriceIncTax() == null : this.finalPriceIncTax.equals(that.finalPriceIncTax()))
           && (this.type == null ? that.type() == null : this.type.equals(that.type()))
           && (this.validInRaw == null ? that.validInRaw() == null : this.validInRaw.equals(that.validInRaw()))
           && (this.buyerInfoRaw == null ? that.buyerInfoRaw() == null : this.buyerInfoRaw.equals(that.buyerInfoRaw()))
           && (this.birthday == null ? that.birthday() == null : this.birthday.equals(that.birthday()))
           && (this.ticketInfoRaw == null ? that.ticketInfoRaw() == null : this.ticketInfoRaw.equals(that.ticketInfoRaw()))
           && (this.validFrom == null ? that.validFrom() == null : this.validFrom.equals(that.validFrom()))
           && (this.validTo == null ? that.validTo() == null : this.validTo.equals(that.validTo()))
           && (this.passengerType == null ? that.passengerType() == null : this.passengerType.equals(that.passengerType()))
           && (this.checksum == null ? that.checksum() == null : this.checksum.equals(that.checksum()))
           && (this.bookingNumber == null ? that.bookingNumber() == null : this.bookingNumber.equals(that.bookingNumber()))
           && (this.datePurchased == null ? that.datePurchased() == null : this.datePurchased.equals(that.datePurchased()))
           && (this.barcode == null ? that.barcode() == null : this.barcode.equals(that.barcode()))
           && (this.status == that.status())
           && (this.anonymousEmail == null ? that.anonymousEmail() == null : this.anonymousEmail.equals(that.anonymousEmail()))
           && (this.fromAnonymous == that.fromAnonymous())
           && (this.childTickets == null ? that.childTickets() == null : this.childTickets.equals(that.childTickets()))
           && (this.availableMultiTickets == that.availableMultiTickets())
           && (this.validText == null ? that.validText() == null : this.validText.equals(that.validText()))
           && (this.codeWord == null ? that.codeWord() == null : this.codeWord.equals(that.codeWord()))
           && (this.controlText == null ? that.controlText() == null : this.controlText.equals(that.controlText()))
           && (this.description == null ? that.description() == null : this.description.equals(that.description()))
           && (this.isExpired == null ? that.isExpired() == null : this.isExpired.equals(that.isExpired()))
           && (this.paymentModuleCode == null ? that.paymentModuleCode() == null : this.paymentModuleCode.equals(that.paymentModuleCode()))
           && (this.optionText == null ? that.optionText() == null : this.optionText.equals(that.optionText()))
           && (this.manufacturerName == null ? that.manufacturerName() == null : this.manufacturerName.equals(that.manufacturerName()))
           && (this.boxId == null ? that.boxId() == null : this.boxId.equals(that.boxId()))
           && (this.renewal == null ? that.renewal() == null : this.renewal.equals(that.renewal()));
    }
    return false;
  }

  @Override public Double finalPriceIncTax() {
    return finalPriceIncTax;
  }

  @Override public boolean fromAnonymous() {
    return fromAnonymous;
  }

  /**
   * Each step multiplies by 1000003 and XORs in the next field's hash, with null counted as 0, so
   * both the field values and their order shape the result.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Example: h goes 1 → 1000003; for id "a" (hash 97) the XOR gives 999970, and the next step
    // multiplies that by 1000003.
    h ^= id.hashCode();
    // The int multiplications overflow and wrap silently; this is plain int arithmetic and throws
    // nothing.
    h *= 1000003;
    h ^= (productId == null) ? 0 : this.productId.hashCode();
    h *= 1000003;
    h ^= (parentId == null) ? 0 : this.parentId.hashCode();
    h *= 1000003;
    h ^= (orderId == null) ? 0 : this.orderId.hashCode();
    h *= 1000003;
    h ^= (sku == null) ? 0 : this.sku.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (quantity == null) ? 0 : this.quantity.hashCode();
    h *= 1000003;
    h ^= (finalPriceIncTax == null) ? 0 : this.finalPriceIncTax.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : this.type.hashCode();
    h *= 1000003;
    h ^= (validInRaw == null) ? 0 : this.validInRaw.hashCode();
    h *= 1000003;
    h ^= (buyerInfoRaw == null) ? 0 : this.buyerInfoRaw.hashCode();
    h *= 1000003;
    h ^= (birthday == null) ? 0 : this.birthday.hashCode();
    h *= 1000003;
    h ^= (ticketInfoRaw == null) ? 0 : this.ticketInfoRaw.hashCode();
    h *= 1000003;
    h ^= (validFrom == null) ? 0 : this.validFrom.hashCode();
    h *= 1000003;
    h ^= (validTo == null) ? 0 : this.validTo.hashCode();
    h *= 1000003;
    h ^= (passengerType == null) ? 0 : this.passengerType.hashCode();
    h *= 1000003;
    h ^= (checksum == null) ? 0 : this.checksum.hashCode();
    h *= 1000003;
    h ^= (bookingNumber == null) ? 0 : this.bookingNumber.hashCode();
    h *= 1000003;
    h ^= (datePurchased == null) ? 0 : this.datePurchased.hashCode();
    h *= 1000003;
    h ^= (barcode == null) ? 0 : this.barcode.hashCode();
    h *= 1000003;
    // status and availableMultiTickets are XORed in as raw ints, since a primitive needs no
    // hashCode call.
    h ^= this.status;
    h *= 1000003;
    h ^= (anonymousEmail == null) ? 0 : this.anonymousEmail.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so the primitive
    // hashes like its boxed form.
    h ^= this.fromAnonymous ? 1231 : 1237;
    h *= 1000003;
    h ^= (childTickets == null) ? 0 : this.childTickets.hashCode();
    h *= 1000003;
    h ^= this.availableMultiTickets;
    h *= 1000003;
    h ^= (validText == null) ? 0 : this.validText.hashCode();
    h *= 1000003;
    h ^= (codeWord == null) ? 0 : this.codeWord.hashCode();
    h *= 1000003;
    h ^= (controlText == null) ? 0 : this.controlText.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (isExpired == null) ? 0 : this.isExpired.hashCode();
    h *= 1000003;
    h ^= (paymentModuleCode == null) ? 0 : this.paymentModuleCode.hashCode();
    h *= 1000003;
    h ^= (optionText == null) ? 0 : this.optionText.hashCode();
    h *= 1000003;
    h ^= (manufacturerName == null) ? 0 : this.manufacturerName.hashCode();
    h *= 1000003;
    h ^= (boxId == null) ? 0 : this.boxId.hashCode();
    h *= 1000003;
    h ^= (renewal == null) ? 0 : this.renewal.hashCode();
    // Because this reads the same fields that equals compares, any two equal instances produce the
    // same value.
    return h;
  }

  @Override public String id() {
    return id;
  }

  @Override public Boolean isExpired() {
    return isExpired;
  }

  @Override public String manufacturerName() {
    return manufacturerName;
  }

  @Override public String name() {
    return name;
  }

  @Override public String optionText() {
    return optionText;
  }

  @Override public Integer orderId() {
    return orderId;
  }

  @Override public Integer parentId() {
    return parentId;
  }

  @Json(name = "custom8")
  @Override public String passengerType() {
    return passengerType;
  }

  @PaymentMethodAdapter.Payment
  @Override public PaymentMethod paymentModuleCode() {
    return paymentModuleCode;
  }

  @Override public Integer productId() {
    return productId;
  }

  @Override public Integer quantity() {
    return quantity;
  }

  @Override public Date renewal() {
    return renewal;
  }

  @Override public String sku() {
    return sku;
  }

  @Override public int status() {
    return status;
  }

  @Json(name = "custom5")
  @Override public String ticketInfoRaw() {
    return ticketInfoRaw;
  }

  /**
   * Prints every field in constructor order as name=value, with null shown as "null", Dates in
   * Date.toString form and childTickets in the list's own toString form.
   */
  @Override public String toString() {
    return "OrderProduct{"
         + "id=" + id + ", "
         + "productId=" + productId + ", "
         + "parentId=" + parentId + ", "
         + "orderId=" + orderId + ", "
         + "sku=" + sku + ", "
         + "name=" + name + ", "
         + "quantity=" + quantity + ", "
         + "finalPriceIncTax=" + finalPriceIncTax + ", "
         + "type=" + type + ", "
         + "validInRaw=" + validInRaw + ", "
         + "buyerInfoRaw=" + buyerInfoRaw + ", "
         + "birthday=" + birthday + ", "
         + "ticketInfoRaw=" + ticketInfoRaw + ", "
         + "validFrom=" + validFrom + ", "
         + "validTo=" + validTo + ", "
         + "passengerType=" + passengerType + ", "
         + "checksum=" + checksum + ", "
         + "bookingNumber=" + bookingNumber + ", "
         + "datePurchased=" + datePurchased + ", "
         + "barcode=" + barcode + ", "
         + "status=" + status + ", "
         + "anonymousEmail=" + anonymousEmail + ", "
         + "fromAnonymous=" + fromAnonymous + ", "
         + "childTickets=" + childTickets + ", "
         + "availableMultiTickets=" + availableMultiTickets + ", "
         + "validText=" + validText + ", "
         + "codeWord=" + codeWord + ", "
         + "controlText=" + controlText + ", "
         + "description=" + description + ", "
         + "isExpired=" + isExpired + ", "
         + "paymentModuleCode=" + paymentModuleCode + ", "
         + "optionText=" + optionText + ", "
         + "manufacturerName=" + manufacturerName + ", "
         + "boxId=" + boxId + ", "
         + "renewal=" + renewal
         + "}";
  }

  @Override public Integer type() {
    return type;
  }

  /**
   * Under key custom6 with the UnixTimeString qualifier; the same pairing is used for validTo
   * under custom7.
   */
  @UnixTimeStringAdapter.UnixTimeString
  @Json(name = "custom6")
  @Override public Date validFrom() {
    return validFrom;
  }

  /**
   * The JSON key is custom2, not the property name.
   */
  @Json(name = "custom2")
  @Override public String validInRaw() {
    return validInRaw;
  }

  @Override public String validText() {
    return validText;
  }

  @UnixTimeStringAdapter.UnixTimeString
  @Json(name = "custom7")
  @Override public Date validTo() {
    return validTo;
  }

}
