/*
 * Holds one shopping-cart entry: a ticket, its quantity with minimum, maximum and an editable
 * flag, a notification flag, and optional tariff, date, region, ticket-option and bike-box
 * selections. Seventeen with-methods each return a new instance with one property replaced and all
 * others read from the receiver's accessors. This class offers no with-method for minQuantity,
 * maxQuantity or quantityEditable. Selections are Optional-typed, so a caller clears one by
 * passing an empty Optional. The receiver is not modified, and callers must keep the returned
 * item.
 */
package de.belsanex.lib.newticket.domain.models;

import de.belsanex.lib.bikebox.domain.places.BikeBox;
import de.belsanex.lib.bikebox.domain.places.BikeBoxPlace;
import de.belsanex.lib.bikebox.domain.places.BookPeriod;

import java.util.Date;

import solid.optional.Optional;

/**
 * The final value class of ShopCartItem.
 */
final class AutoValue_ShopCartItem extends $AutoValue_ShopCartItem {

  /**
   * The 20 parameters are positional, and several neighbours share a type: quantity, minQuantity
   * and maxQuantity are int, and startTarifZone and secondTarifZone are Optional<TarifZone>. day
   * and month are Optional<Date>, and destinationWabe and startWabe are Optional<TarifStation>.
   * Swapping any such pair still compiles, so the superclass call and every with-method must keep
   * this exact order.
   */
  AutoValue_ShopCartItem(
      Ticket ticket,
      int quantity,
      int minQuantity,
      int maxQuantity,
      boolean quantityEditable,
      boolean notificationShown,
      Optional<TarifStation> startTarifStation,
      Optional<TarifZone> startTarifZone,
      Optional<TarifZone> secondTarifZone,
      Optional<TarifZoneRelation> tarifZoneRelation,
      Optional<Date> day,
      Optional<Date> month,
      Optional<TarifStation> destinationWabe,
      Optional<TarifStation> startWabe,
      Optional<Date> startDay,
      Optional<TicketOption> ticketOption,
      Optional<Region> region,
      Optional<BikeBoxPlace> bikeBoxPlace,
      Optional<BikeBox> bikeBox,
      Optional<BookPeriod> bookPeriod) {
    super(ticket, quantity, minQuantity, maxQuantity, quantityEditable, notificationShown, startTarifStation, startTarifZone, secondTarifZone, tarifZoneRelation, day, month, destinationWabe, startWabe, startDay, ticketOption, region, bikeBoxPlace, bikeBox, bookPeriod);
  }

  @Override
  public final ShopCartItem withTicket(Ticket ticket) {
    // ticket is the first argument; the other 19 come from the accessors.
    return new AutoValue_ShopCartItem(ticket, quantity(), minQuantity(), maxQuantity(), quantityEditable(), notificationShown(), startTarifStation(), startTarifZone(), secondTarifZone(), tarifZoneRelation(), day(), month(), destinationWabe(), startWabe(), startDay(), ticketOption(), region(), bikeBoxPlace(), bikeBox(), bookPeriod());
  }

  @Override
  public final ShopCartItem withQuantity(int quantity) {
    // Sets quantity as given; this method itself does not compare it with minQuantity or
    // maxQuantity or consult quantityEditable.
    return new AutoValue_ShopCartItem(ticket(), quantity, minQuantity(), maxQuantity(), quantityEditable(), notificationShown(), startTarifStation(), startTarifZone(), secondTarifZone(), tarifZoneRelation(), day(), month(), destinationWabe(), startWabe(), startDay(), ticketOption(), region(), bikeBoxPlace(), bikeBox(), bookPeriod());
  }

  @Override
  public final ShopCartItem withNotificationShown(boolean notificationShown) {
    // Only the sixth argument changes, so toggling this flag leaves quantity and all selections as
    // they were.
    return new AutoValue_ShopCartItem(ticket(), quantity(), minQuantity(), maxQuantity(), quantityEditable(), notificationShown, startTarifStation(), startTarifZone(), secondTarifZone(), tarifZoneRelation(), day(), month(), destinationWabe(), startWabe(), startDay(), ticketOption(), region(), bikeBoxPlace(), bikeBox(), bookPeriod());
  }

  @Override
  public final ShopCartItem withStartTarifStation(Optional<TarifStation> startTarifStation) {
    // startTarifStation, at position 7, shares its type with destinationWabe and startWabe at 13
    // and 14, so only correct placement keeps them apart.
    return new AutoValue_ShopCartItem(ticket(), quantity(), minQuantity(), maxQuantity(), quantityEditable(), notificationShown(), startTarifStation, startTarifZone(), secondTarifZone(), tarifZoneRelation(), day(), month(), destinationWabe(), startWabe(), startDay(), ticketOption(), region(), bikeBoxPlace(), bikeBox(), bookPeriod());
  }

  @Override
  public final ShopCartItem withStartTarifZone(Optional<TarifZone> startTarifZone) {
    // Replaces position 8 only; secondTarifZone at 9 is kept even though it has the same type.
    return new AutoValue_ShopCartItem(ticket(), quantity(), minQuantity(), maxQuantity(), quantityEditable(), notificationShown(), startTarifStation(), startTarifZone, secondTarifZone(), tarifZoneRelation(), day(), month(), destinationWabe(), startWabe(), startDay(), ticketOption(), region(), bikeBoxPlace(), bikeBox(), bookPeriod());
  }

  @Override
  public final ShopCartItem withSecondTarifZone(Optional<TarifZone> secondTarifZone) {
    // Replaces position 9; startTarifZone keeps its current value.
    return new AutoValue_ShopCartItem(ticket(), quantity(), minQuantity(), maxQuantity(), quantityEditable(), notificationShown(), startTarifStation(), startTarifZone(), secondTarifZone, tarifZoneRelation(), day(), month(), destinationWabe(), startWabe(), startDay(), ticketOption(), region(), bikeBoxPlace(), bikeBox(), bookPeriod());
  }

  @Override
  public final ShopCartItem withTarifZoneRelation(Optional<TarifZoneRelation> tarifZoneRelation) {
    // tarifZoneRelation at position 10 is stored independently; changing a zone does not update
    // it, and changing it does not update the zones.
    return new AutoValue_ShopCartItem(ticket(), quantity(), minQuantity(), maxQuantity(), quantityEditable(), notificationShown(), startTarifStation(), startTarifZone(), secondTarifZone(), tarifZoneRelation, day(), month(), destinationWabe(), startWabe(), startDay(), ticketOption(), region(), bikeBoxPlace(), bikeBox(), bookPeriod());
  }

  @Override
  public final ShopCartItem withDay(Optional<Date> day) {
    // day (position 11) and month (12) are separate Optional<Date> values; setting one leaves the
    // other as it was.
    return new AutoValue_ShopCartItem(ticket(), quantity(), minQuantity(), maxQuantity(), quantityEditable(), notificationShown(), startTarifStation(), startTarifZone(), secondTarifZone(), tarifZoneRelation(), day, month(), destinationWabe(), startWabe(), startDay(), ticketOption(), region(), bikeBoxPlace(), bikeBox(), bookPeriod());
  }

  @Override
  public final ShopCartItem withMonth(Optional<Date> month) {
    // Replaces month at position 12 and keeps day and startDay.
    return new AutoValue_ShopCartItem(ticket(), quantity(), minQuantity(), maxQuantity(), quantityEditable(), notificationShown(), startTarifStation(), startTarifZone(), secondTarifZone(), tarifZoneRelation(), day(), month, destinationWabe(), startWabe(), startDay(), ticketOption(), region(), bikeBoxPlace(), bikeBox(), bookPeriod());
  }

  @Override
  public final ShopCartItem withDestinationWabe(Optional<TarifStation> destinationWabe) {
    // destinationWabe is position 13, immediately before startWabe; both are
    // Optional<TarifStation>, so the two are easy to swap.
    return new AutoValue_ShopCartItem(ticket(), quantity(), minQuantity(), maxQuantity(), quantityEditable(), notificationShown(), startTarifStation(), startTarifZone(), secondTarifZone(), tarifZoneRelation(), day(), month(), destinationWabe, startWabe(), startDay(), ticketOption(), region(), bikeBoxPlace(), bikeBox(), bookPeriod());
  }

  @Override
  public final ShopCartItem withStartWabe(Optional<TarifStation> startWabe) {
    // Replaces startWabe at position 14 only; destinationWabe and startTarifStation are kept.
    return new AutoValue_ShopCartItem(ticket(), quantity(), minQuantity(), maxQuantity(), quantityEditable(), notificationShown(), startTarifStation(), startTarifZone(), secondTarifZone(), tarifZoneRelation(), day(), month(), destinationWabe(), startWabe, startDay(), ticketOption(), region(), bikeBoxPlace(), bikeBox(), bookPeriod());
  }

  @Override
  public final ShopCartItem withStartDay(Optional<Date> startDay) {
    // startDay is position 15, the third Optional<Date> after day and month.
    return new AutoValue_ShopCartItem(ticket(), quantity(), minQuantity(), maxQuantity(), quantityEditable(), notificationShown(), startTarifStation(), startTarifZone(), secondTarifZone(), tarifZoneRelation(), day(), month(), destinationWabe(), startWabe(), startDay, ticketOption(), region(), bikeBoxPlace(), bikeBox(), bookPeriod());
  }

  @Override
  public final ShopCartItem withTicketOption(Optional<TicketOption> ticketOption) {
    // ticketOption (position 16) is kept separate from ticket; replacing it does not change the
    // ticket at position 1.
    return new AutoValue_ShopCartItem(ticket(), quantity(), minQuantity(), maxQuantity(), quantityEditable(), notificationShown(), startTarifStation(), startTarifZone(), secondTarifZone(), tarifZoneRelation(), day(), month(), destinationWabe(), startWabe(), startDay(), ticketOption, region(), bikeBoxPlace(), bikeBox(), bookPeriod());
  }

  @Override
  public final ShopCartItem withRegion(Optional<Region> region) {
    // Replaces region at position 17; the Region value itself is stored as given.
    return new AutoValue_ShopCartItem(ticket(), quantity(), minQuantity(), maxQuantity(), quantityEditable(), notificationShown(), startTarifStation(), startTarifZone(), secondTarifZone(), tarifZoneRelation(), day(), month(), destinationWabe(), startWabe(), startDay(), ticketOption(), region, bikeBoxPlace(), bikeBox(), bookPeriod());
  }

  @Override
  public final ShopCartItem withBikeBoxPlace(Optional<BikeBoxPlace> bikeBoxPlace) {
    // bikeBoxPlace (18), bikeBox (19) and bookPeriod (20) are independent, so setting one does not
    // clear the others.
    return new AutoValue_ShopCartItem(ticket(), quantity(), minQuantity(), maxQuantity(), quantityEditable(), notificationShown(), startTarifStation(), startTarifZone(), secondTarifZone(), tarifZoneRelation(), day(), month(), destinationWabe(), startWabe(), startDay(), ticketOption(), region(), bikeBoxPlace, bikeBox(), bookPeriod());
  }

  @Override
  public final ShopCartItem withBikeBox(Optional<BikeBox> bikeBox) {
    // Replaces position 19 only, leaving bikeBoxPlace and bookPeriod as they were.
    return new AutoValue_ShopCartItem(ticket(), quantity(), minQuantity(), maxQuantity(), quantityEditable(), notificationShown(), startTarifStation(), startTarifZone(), secondTarifZone(), tarifZoneRelation(), day(), month(), destinationWabe(), startWabe(), startDay(), ticketOption(), region(), bikeBoxPlace(), bikeBox, bookPeriod());
  }

  @Override
  public final ShopCartItem withBookPeriod(Optional<BookPeriod> bookPeriod) {
    // bookPeriod is the last argument; everything before it is copied from the receiver.
    return new AutoValue_ShopCartItem(ticket(), quantity(), minQuantity(), maxQuantity(), quantityEditable(), notificationShown(), startTarifStation(), startTarifZone(), secondTarifZone(), tarifZoneRelation(), day(), month(), destinationWabe(), startWabe(), startDay(), ticketOption(), region(), bikeBoxPlace(), bikeBox(), bookPeriod);
  }
}
