/*
 * Gathers sixteen purchase fields into one immutable value. Callers set the fields on the builder
 * from builder() and then call build(). withTotalPrice gives a request with a new total price, and
 * jsonAdapter supplies the Moshi adapter that writes it.
 */
package de.belsanex.lib.newticket.domain.models;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import de.belsanex.lib.newticket.utils.PaymentMethodAdapter;

import java.util.List;

/**
 * Body of basket validation, order and devalue requests.
 */
public abstract class BuyRequest {

  public static Builder builder() {
    return new $$AutoValue_BuyRequest.Builder();
  }

  /**
   * The annotation is a Moshi qualifier, so the payment method is converted by the adapter it
   * names instead of Moshi's default enum handling.
   */
  @PaymentMethodAdapter.Payment
  public abstract PaymentMethod paymentMethodEnum();

  public abstract List<Buy> buys();

  public abstract String startZone();

  public abstract String startStationId();

  public abstract String startStationName();

  public abstract String wabenNr();

  public abstract String date();

  public abstract Double totalPrice();

  public abstract String voucher();

  public abstract String boxId();

  public abstract String bikeBoxLocation();

  public abstract String durationId();

  public abstract String bookingPeriodType();

  public abstract Boolean reorder();

  public abstract Integer orderId();

  public abstract String unitId();

  /**
   * Use this to change only the price of an existing request; the other fields stay as they were.
   */
  public abstract BuyRequest withTotalPrice(Double totalPrice);

  public abstract static class Builder {

    public abstract Builder bikeBoxLocation(String bikeBoxLocation);

    public abstract Builder bookingPeriodType(String bookingPeriodType);

    public abstract Builder boxId(String boxId);

    public abstract BuyRequest build();

    public abstract Builder buys(List<Buy> buys);

    public abstract Builder date(String date);

    public abstract Builder durationId(String durationId);

    public abstract Builder orderId(Integer orderId);

    public abstract Builder paymentMethodEnum(PaymentMethod paymentMethodEnum);

    public abstract Builder reorder(Boolean reorder);

    public abstract Builder startStationId(String startStationId);

    public abstract Builder startStationName(String startStationName);

    public abstract Builder startZone(String startZone);

    public abstract Builder totalPrice(Double totalPrice);

    public abstract Builder unitId(String unitId);

    public abstract Builder voucher(String voucher);

    public abstract Builder wabenNr(String wabenNr);

  }

  /**
   * Each call builds a new adapter that takes its field adapters from the given Moshi, so the
   * adapter for the payment qualifier must be registered there.
   */
  public static JsonAdapter<BuyRequest> jsonAdapter(Moshi moshi) {
    return new AutoValue_BuyRequest.MoshiJsonAdapter(moshi);
  }
}
