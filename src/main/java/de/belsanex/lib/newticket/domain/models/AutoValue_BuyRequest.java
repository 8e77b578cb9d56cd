/*
 * Concrete BuyRequest with sixteen fields and one copy method; it carries no JSON adapter of its
 * own.
 */
package de.belsanex.lib.newticket.domain.models;

import java.util.List;

/**
 * The final value class of BuyRequest.
 */
final class AutoValue_BuyRequest extends $AutoValue_BuyRequest {

  /**
   * Parameter order must match the super call; with so many String fields in a row, a swap
   * compiles without error.
   */
  AutoValue_BuyRequest(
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
    super(paymentMethodEnum, buys, startZone, startStationId, startStationName, wabenNr, date, totalPrice, voucher, boxId, bikeBoxLocation, durationId, bookingPeriodType, reorder, orderId, unitId);
  }

  @Override
  public final BuyRequest withTotalPrice(Double totalPrice) {
    // Replaces only totalPrice: the other fifteen fields are read from this request and passed
    // back in constructor order, so the receiver keeps its old price.
    return new AutoValue_BuyRequest(paymentMethodEnum(), buys(), startZone(), startStationId(), startStationName(), wabenNr(), date(), totalPrice, voucher(), boxId(), bikeBoxLocation(), durationId(), bookingPeriodType(), reorder(), orderId(), unitId());
  }
}
