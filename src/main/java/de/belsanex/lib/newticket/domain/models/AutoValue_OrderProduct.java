/*
 * Holds an order line item with 35 properties and offers eight with-methods, each returning a new
 * instance that differs from the receiver in exactly one property. Each with-method rebuilds the
 * object by reading all other properties through their accessors. It passes them, plus the new
 * value, to the constructor in the same positional order the constructor hands to its superclass.
 * The receiver is not modified, so callers must use the returned object.
 */
package de.belsanex.lib.newticket.domain.models;

import java.util.Date;

import solid.collections.SolidList;

/**
 * The final value class of OrderProduct.
 */
final class AutoValue_OrderProduct extends $AutoValue_OrderProduct {

  /**
   * Arguments are positional, and several neighbours share a type, such as sku and name (String)
   * or validFrom and validTo (Date), so a swapped pair still compiles. Any change to this list
   * must be mirrored in the superclass call and in every with-method.
   */
  AutoValue_OrderProduct(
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
    super(id, productId, parentId, orderId, sku, name, quantity, finalPriceIncTax, type, validInRaw, buyerInfoRaw, birthday, ticketInfoRaw, validFrom, validTo, passengerType, checksum, bookingNumber, datePurchased, barcode, status, anonymousEmail, fromAnonymous, childTickets, availableMultiTickets, validText, codeWord, controlText, description, isExpired, paymentModuleCode, optionText, manufacturerName, boxId, renewal);
  }

  @Override
  public final OrderProduct withBarcode(String barcode) {
    // barcode is the 20th argument; the other 34 come from this instance's accessors.
    return new AutoValue_OrderProduct(id(), productId(), parentId(), orderId(), sku(), name(), quantity(), finalPriceIncTax(), type(), validInRaw(), buyerInfoRaw(), birthday(), ticketInfoRaw(), validFrom(), validTo(), passengerType(), checksum(), bookingNumber(), datePurchased(), barcode, status(), anonymousEmail(), fromAnonymous(), childTickets(), availableMultiTickets(), validText(), codeWord(), controlText(), description(), isExpired(), paymentModuleCode(), optionText(), manufacturerName(), boxId(), renewal());
  }

  @Override
  public final OrderProduct withDescription(String description) {
    // description replaces the 29th argument, between controlText and isExpired; every other
    // position repeats the current value.
    return new AutoValue_OrderProduct(id(), productId(), parentId(), orderId(), sku(), name(), quantity(), finalPriceIncTax(), type(), validInRaw(), buyerInfoRaw(), birthday(), ticketInfoRaw(), validFrom(), validTo(), passengerType(), checksum(), bookingNumber(), datePurchased(), barcode(), status(), anonymousEmail(), fromAnonymous(), childTickets(), availableMultiTickets(), validText(), codeWord(), controlText(), description, isExpired(), paymentModuleCode(), optionText(), manufacturerName(), boxId(), renewal());
  }

  @Override
  public final OrderProduct withManufacturerName(String manufacturerName) {
    // manufacturerName is the 33rd of 35 arguments, just before boxId and renewal.
    return new AutoValue_OrderProduct(id(), productId(), parentId(), orderId(), sku(), name(), quantity(), finalPriceIncTax(), type(), validInRaw(), buyerInfoRaw(), birthday(), ticketInfoRaw(), validFrom(), validTo(), passengerType(), checksum(), bookingNumber(), datePurchased(), barcode(), status(), anonymousEmail(), fromAnonymous(), childTickets(), availableMultiTickets(), validText(), codeWord(), controlText(), description(), isExpired(), paymentModuleCode(), optionText(), manufacturerName, boxId(), renewal());
  }

  @Override
  public final OrderProduct withChildTickets(SolidList<OrderProduct> childTickets) {
    // childTickets, the 24th argument, is passed on as the given list reference; this method makes
    // no copy of it.
    return new AutoValue_OrderProduct(id(), productId(), parentId(), orderId(), sku(), name(), quantity(), finalPriceIncTax(), type(), validInRaw(), buyerInfoRaw(), birthday(), ticketInfoRaw(), validFrom(), validTo(), passengerType(), checksum(), bookingNumber(), datePurchased(), barcode(), status(), anonymousEmail(), fromAnonymous(), childTickets, availableMultiTickets(), validText(), codeWord(), controlText(), description(), isExpired(), paymentModuleCode(), optionText(), manufacturerName(), boxId(), renewal());
  }

  @Override
  public final OrderProduct withAvailableMultiTickets(int availableMultiTickets) {
    // availableMultiTickets is a primitive int at position 25, so unlike the boxed Integer
    // properties it cannot be null here.
    return new AutoValue_OrderProduct(id(), productId(), parentId(), orderId(), sku(), name(), quantity(), finalPriceIncTax(), type(), validInRaw(), buyerInfoRaw(), birthday(), ticketInfoRaw(), validFrom(), validTo(), passengerType(), checksum(), bookingNumber(), datePurchased(), barcode(), status(), anonymousEmail(), fromAnonymous(), childTickets(), availableMultiTickets, validText(), codeWord(), controlText(), description(), isExpired(), paymentModuleCode(), optionText(), manufacturerName(), boxId(), renewal());
  }

  @Override
  public final OrderProduct withValidFrom(Date validFrom) {
    // Only validFrom changes and validTo keeps its current value, so this method by itself does
    // not check that validFrom still precedes validTo.
    return new AutoValue_OrderProduct(id(), productId(), parentId(), orderId(), sku(), name(), quantity(), finalPriceIncTax(), type(), validInRaw(), buyerInfoRaw(), birthday(), ticketInfoRaw(), validFrom, validTo(), passengerType(), checksum(), bookingNumber(), datePurchased(), barcode(), status(), anonymousEmail(), fromAnonymous(), childTickets(), availableMultiTickets(), validText(), codeWord(), controlText(), description(), isExpired(), paymentModuleCode(), optionText(), manufacturerName(), boxId(), renewal());
  }

  @Override
  public final OrderProduct withValidTo(Date validTo) {
    // validTo is the 15th argument, directly after validFrom; both are Date, so the compiler
    // cannot catch the two being swapped.
    return new AutoValue_OrderProduct(id(), productId(), parentId(), orderId(), sku(), name(), quantity(), finalPriceIncTax(), type(), validInRaw(), buyerInfoRaw(), birthday(), ticketInfoRaw(), validFrom(), validTo, passengerType(), checksum(), bookingNumber(), datePurchased(), barcode(), status(), anonymousEmail(), fromAnonymous(), childTickets(), availableMultiTickets(), validText(), codeWord(), controlText(), description(), isExpired(), paymentModuleCode(), optionText(), manufacturerName(), boxId(), renewal());
  }

  @Override
  public final OrderProduct withIsExpired(Boolean isExpired) {
    // isExpired is a Boolean, so the parameter type admits null at position 30 besides true and
    // false.
    return new AutoValue_OrderProduct(id(), productId(), parentId(), orderId(), sku(), name(), quantity(), finalPriceIncTax(), type(), validInRaw(), buyerInfoRaw(), birthday(), ticketInfoRaw(), validFrom(), validTo(), passengerType(), checksum(), bookingNumber(), datePurchased(), barcode(), status(), anonymousEmail(), fromAnonymous(), childTickets(), availableMultiTickets(), validText(), codeWord(), controlText(), description(), isExpired, paymentModuleCode(), optionText(), manufacturerName(), boxId(), renewal());
  }
}
