package de.belsanex.lib.newticket.domain.models;

import android.arch.persistence.db.SupportSQLiteDatabase;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.EnumColumnAdapter;

import de.belsanex.lib.newticket.utils.PaymentMethodAdapter;
import de.belsanex.lib.newticket.utils.UnixTimeAdapter;
import de.belsanex.lib.newticket.utils.UnixTimeStringAdapter;

import java.util.Date;

import solid.collections.SolidList;

/**
 * A purchased ticket (an order product) as the server sends it and as the table order_product
 * keeps it. A multi-ticket is shown with the tickets devalued from it as its child tickets.
 */
public abstract class OrderProduct implements OrderProductModel {

  /** Status of an order whose payment is not completed yet. */
  public static final int STATUS_PENDING = 1;

  /** Status of a cancelled order; its tickets are not shown. */
  public static final int STATUS_CANCELED = 4;

  /** Status of a ticket that was made invalid after the purchase. */
  public static final int STATUS_INVALID = 5;

  /**
   * Dates are stored as milliseconds since 1970-01-01 UTC.
   */
  static final ColumnAdapter<Date, Long> DATE_ADAPTER = new ColumnAdapter<Date, Long>() {
    @Override
    public Date decode(Long databaseValue) {
      return new Date(databaseValue);
    }

    @Override
    public Long encode(Date value) {
      return value.getTime();
    }
  };

  /**
   * Rows read from the table have no child tickets yet, 0 available rides and no expiry flag.
   */
  public static final Factory<OrderProduct> FACTORY = new Factory<>(
      (id, productId, parentId, orderId, sku, name, quantity, finalPriceIncTax, type, validInRaw,
          validFrom, validTo, datePurchased, ticketInfoRaw, buyerInfoRaw, birthday, passengerType,
          barcode, status, anonymousEmail, fromAnonymous, validText, codeWord, controlText,
          description, paymentModuleCode, optionText, manufacturerName, checksum, bookingNumber,
          boxId, renewal) -> new AutoValue_OrderProduct(id, productId, parentId, orderId, sku, name,
          quantity, finalPriceIncTax, type, validInRaw, buyerInfoRaw, birthday, ticketInfoRaw,
          validFrom, validTo, passengerType, checksum, bookingNumber, datePurchased, barcode,
          status, anonymousEmail, fromAnonymous, SolidList.<OrderProduct>empty(), 0, validText,
          codeWord, controlText, description, null, paymentModuleCode, optionText,
          manufacturerName, boxId, renewal),
      DATE_ADAPTER, DATE_ADAPTER, DATE_ADAPTER, DATE_ADAPTER,
      EnumColumnAdapter.create(PaymentMethod.class),
      DATE_ADAPTER);

  public static InsertProduct insertProduct(SupportSQLiteDatabase database) {
    return new InsertProduct(database, FACTORY);
  }

  public static UpdateProduct updateProduct(SupportSQLiteDatabase database) {
    return new UpdateProduct(database);
  }

  public static RemoveAllNonAnonymous removeAllNonAnonymous(SupportSQLiteDatabase database) {
    return new RemoveAllNonAnonymous(database);
  }

  public abstract String id();

  public abstract Integer productId();

  public abstract Integer parentId();

  public abstract Integer orderId();

  public abstract String sku();

  public abstract String name();

  public abstract Integer quantity();

  public abstract Double finalPriceIncTax();

  public abstract Integer type();

  public abstract String validInRaw();

  public abstract String buyerInfoRaw();

  @UnixTimeStringAdapter.UnixTimeString
  public abstract Date birthday();

  public abstract String ticketInfoRaw();

  @UnixTimeStringAdapter.UnixTimeString
  public abstract Date validFrom();

  @UnixTimeStringAdapter.UnixTimeString
  public abstract Date validTo();

  public abstract String passengerType();

  public abstract String checksum();

  public abstract String bookingNumber();

  @UnixTimeAdapter.UnixTime
  public abstract Date datePurchased();

  public abstract String barcode();

  public abstract int status();

  public abstract String anonymousEmail();

  public abstract boolean fromAnonymous();

  public abstract SolidList<OrderProduct> childTickets();

  public abstract int availableMultiTickets();

  public abstract String validText();

  public abstract String codeWord();

  public abstract String controlText();

  public abstract String description();

  public abstract Boolean isExpired();

  @PaymentMethodAdapter.Payment
  public abstract PaymentMethod paymentModuleCode();

  public abstract String optionText();

  public abstract String manufacturerName();

  public abstract String boxId();

  public abstract Date renewal();

  public abstract OrderProduct withBarcode(String barcode);

  public abstract OrderProduct withDescription(String description);

  public abstract OrderProduct withManufacturerName(String manufacturerName);

  public abstract OrderProduct withChildTickets(SolidList<OrderProduct> childTickets);

  public abstract OrderProduct withAvailableMultiTickets(int availableMultiTickets);

  public abstract OrderProduct withValidFrom(Date validFrom);

  public abstract OrderProduct withValidTo(Date validTo);

  public abstract OrderProduct withIsExpired(Boolean isExpired);

  /**
   * A multi-ticket: several rides, devalued one by one into child tickets.
   */
  public boolean isMultiTicket() {
    return type() != null && type() == Ticket.TYPE_MULTI_TICKET;
  }

  /**
   * The ticket of a bike box carries the number of its box.
   */
  public boolean isBikeBoxTicket() {
    return boxId() != null && !boxId().isEmpty();
  }

  public boolean isPending() {
    return status() == STATUS_PENDING;
  }

  public boolean isInvalid() {
    return status() == STATUS_INVALID;
  }

  /**
   * False for the products of cancelled orders, which are not listed.
   */
  public boolean isAcceptable() {
    return status() != STATUS_CANCELED;
  }

  /**
   * The code that identifies this ticket towards the server: to load its barcode and to devalue
   * rides of it.
   */
  public String coupon() {
    return id();
  }

  /**
   * The price level the ticket was bought for, e.g. "Preisstufe A", from its option text; empty
   * when it has none.
   */
  public String priceLevel() {
    return optionText() == null ? "" : optionText();
  }

  public static JsonAdapter<OrderProduct> jsonAdapter(Moshi moshi) {
    return new AutoValue_OrderProduct.MoshiJsonAdapter(moshi);
  }
}
