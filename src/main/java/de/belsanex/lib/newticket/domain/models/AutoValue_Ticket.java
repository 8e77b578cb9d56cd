/*
 * Holds a ticket of 26 values and offers three copy methods. Each returns a new ticket with one
 * value replaced and every other value taken from this ticket's accessors. The receiver itself is
 * not changed.
 */
package de.belsanex.lib.newticket.domain.models;

import java.util.Date;
import java.util.List;

/**
 * The final value class of Ticket.
 */
final class AutoValue_Ticket extends $AutoValue_Ticket {

  /**
   * Neighbouring parameters often share a type, such as custom1 and custom3 or the three Date
   * values. A swapped argument here or in the copy methods would still compile.
   */
  AutoValue_Ticket(
      String sku,
      String name,
      int type,
      double price,
      String custom1,
      String custom3,
      int productId,
      List<Tag> tags,
      List<TicketOption> options,
      List<Integer> relatedProductIds,
      String passengerType,
      String description,
      List<TicketAttr> attrs,
      List<TicketNotification> notifications,
      String efaPS,
      String tarifDescription,
      boolean mnoAllowed,
      List<TabbedTags> tabbedTags,
      boolean manyTabs,
      String manufacturerName,
      Date dateAvailable,
      Date expiryDate,
      Integer custom1Dec,
      Date dateBuyable,
      Integer sortOrder,
      String additionalDescription) {
    super(sku, name, type, price, custom1, custom3, productId, tags, options, relatedProductIds, passengerType, description, attrs, notifications, efaPS, tarifDescription, mnoAllowed, tabbedTags, manyTabs, manufacturerName, dateAvailable, expiryDate, custom1Dec, dateBuyable, sortOrder, additionalDescription);
  }

  @Override
  public final Ticket withCustom3(String custom3) {
    return new AutoValue_Ticket(sku(), name(), type(), price(), custom1(), custom3, productId(), tags(), options(), relatedProductIds(), passengerType(), description(), attrs(), notifications(), efaPS(), tarifDescription(), mnoAllowed(), tabbedTags(), manyTabs(), manufacturerName(), dateAvailable(), expiryDate(), custom1Dec(), dateBuyable(), sortOrder(), additionalDescription());
  }

  /**
   * Example: withPrice(4.2) on a ticket priced 3.0 yields a second ticket at 4.2, while the
   * original still reports 3.0.
   */
  @Override
  public final Ticket withPrice(double price) {
    return new AutoValue_Ticket(sku(), name(), type(), price, custom1(), custom3(), productId(), tags(), options(), relatedProductIds(), passengerType(), description(), attrs(), notifications(), efaPS(), tarifDescription(), mnoAllowed(), tabbedTags(), manyTabs(), manufacturerName(), dateAvailable(), expiryDate(), custom1Dec(), dateBuyable(), sortOrder(), additionalDescription());
  }

  /**
   * dateBuyable is the 24th argument, between custom1Dec() and sortOrder(); only that position
   * takes the parameter.
   */
  @Override
  public final Ticket withDateBuyable(Date dateBuyable) {
    return new AutoValue_Ticket(sku(), name(), type(), price(), custom1(), custom3(), productId(), tags(), options(), relatedProductIds(), passengerType(), description(), attrs(), notifications(), efaPS(), tarifDescription(), mnoAllowed(), tabbedTags(), manyTabs(), manufacturerName(), dateAvailable(), expiryDate(), custom1Dec(), dateBuyable, sortOrder(), additionalDescription());
  }
}
