/*
 * One product in the shopping cart, kept as an immutable value. It holds the Ticket, the current
 * quantity with its minimum and maximum, and one Optional for each choice the product may ask for,
 * such as stations, zones, dates, region and bike box. Code starts an item with builder(), which
 * presets every choice as empty. Changes go through the with methods, which return an item with
 * one property replaced, so a changed cart needs the returned item stored back. The bike box
 * values come from the bikebox package, and Ticket.isBikeBoxTicket marks the products that ask for
 * a box.
 */
package de.belsanex.lib.newticket.domain.models;

import de.belsanex.lib.bikebox.domain.places.BikeBox;
import de.belsanex.lib.bikebox.domain.places.BikeBoxPlace;
import de.belsanex.lib.bikebox.domain.places.BookPeriod;

import java.util.Date;

import solid.optional.Optional;

/**
 * A product in the shopping cart with its quantity bounds and the choices made for its tags.
 */
public abstract class ShopCartItem {

  /**
   * Nothing chosen yet: every choice starts empty.
   */
  public static Builder builder() {
    // The choices are preset to Optional.empty() so that an item never needs null for a missing
    // choice. The ticket, quantity, minQuantity, maxQuantity, quantityEditable and
    // notificationShown are not preset, so the caller must set them before build().
    return new $AutoValue_ShopCartItem.Builder()
        .startTarifStation(Optional.empty()).startTarifZone(Optional.empty()).secondTarifZone(Optional.empty())
        .tarifZoneRelation(Optional.empty()).day(Optional.empty()).month(Optional.empty())
        .destinationWabe(Optional.empty()).startWabe(Optional.empty()).startDay(Optional.empty())
        .ticketOption(Optional.empty()).region(Optional.empty()).bikeBoxPlace(Optional.empty())
        .bikeBox(Optional.empty()).bookPeriod(Optional.empty());
  }

  public abstract Ticket ticket();

  public abstract int quantity();

  public abstract int minQuantity();

  public abstract int maxQuantity();

  public abstract boolean quantityEditable();

  /**
   * Kept per item so a notice is shown once for this cart entry. withNotificationShown sets it
   * without touching the rest.
   */
  public abstract boolean notificationShown();

  public abstract Optional<TarifStation> startTarifStation();

  public abstract Optional<TarifZone> startTarifZone();

  public abstract Optional<TarifZone> secondTarifZone();

  public abstract Optional<TarifZoneRelation> tarifZoneRelation();

  public abstract Optional<Date> day();

  public abstract Optional<Date> month();

  /**
   * Both wabe choices are stored as whole TarifStation values, which carry their wabe, zone and
   * TarifZone, like startTarifStation does.
   */
  public abstract Optional<TarifStation> destinationWabe();

  public abstract Optional<TarifStation> startWabe();

  public abstract Optional<Date> startDay();

  public abstract Optional<TicketOption> ticketOption();

  public abstract Optional<Region> region();

  public abstract Optional<BikeBoxPlace> bikeBoxPlace();

  public abstract Optional<BikeBox> bikeBox();

  public abstract Optional<BookPeriod> bookPeriod();

  public abstract ShopCartItem withTicket(Ticket ticket);

  /**
   * Takes the new quantity as given. No check against minQuantity or maxQuantity happens in this
   * class.
   */
  public abstract ShopCartItem withQuantity(int quantity);

  public abstract ShopCartItem withNotificationShown(boolean notificationShown);

  /**
   * The with methods for choices expect an Optional. Pass Optional.empty() to clear a choice
   * rather than null, keeping the rule that builder() sets up.
   */
  public abstract ShopCartItem withStartTarifStation(Optional<TarifStation> startTarifStation);

  public abstract ShopCartItem withStartTarifZone(Optional<TarifZone> startTarifZone);

  public abstract ShopCartItem withSecondTarifZone(Optional<TarifZone> secondTarifZone);

  public abstract ShopCartItem withTarifZoneRelation(Optional<TarifZoneRelation> tarifZoneRelation);

  public abstract ShopCartItem withDay(Optional<Date> day);

  public abstract ShopCartItem withMonth(Optional<Date> month);

  public abstract ShopCartItem withDestinationWabe(Optional<TarifStation> destinationWabe);

  public abstract ShopCartItem withStartWabe(Optional<TarifStation> startWabe);

  public abstract ShopCartItem withStartDay(Optional<Date> startDay);

  public abstract ShopCartItem withTicketOption(Optional<TicketOption> ticketOption);

  public abstract ShopCartItem withRegion(Optional<Region> region);

  public abstract ShopCartItem withBikeBoxPlace(Optional<BikeBoxPlace> bikeBoxPlace);

  public abstract ShopCartItem withBikeBox(Optional<BikeBox> bikeBox);

  public abstract ShopCartItem withBookPeriod(Optional<BookPeriod> bookPeriod);

  public abstract static class Builder {

    public abstract Builder bikeBox(Optional<BikeBox> bikeBox);

    public abstract Builder bikeBoxPlace(Optional<BikeBoxPlace> bikeBoxPlace);

    public abstract Builder bookPeriod(Optional<BookPeriod> bookPeriod);

    public abstract ShopCartItem build();

    public abstract Builder day(Optional<Date> day);

    public abstract Builder destinationWabe(Optional<TarifStation> destinationWabe);

    public abstract Builder maxQuantity(int maxQuantity);

    public abstract Builder minQuantity(int minQuantity);

    public abstract Builder month(Optional<Date> month);

    public abstract Builder notificationShown(boolean notificationShown);

    public abstract Builder quantity(int quantity);

    public abstract Builder quantityEditable(boolean quantityEditable);

    public abstract Builder region(Optional<Region> region);

    public abstract Builder secondTarifZone(Optional<TarifZone> secondTarifZone);

    public abstract Builder startDay(Optional<Date> startDay);

    public abstract Builder startTarifStation(Optional<TarifStation> startTarifStation);

    public abstract Builder startTarifZone(Optional<TarifZone> startTarifZone);

    public abstract Builder startWabe(Optional<TarifStation> startWabe);

    public abstract Builder tarifZoneRelation(Optional<TarifZoneRelation> tarifZoneRelation);

    public abstract Builder ticket(Ticket ticket);

    public abstract Builder ticketOption(Optional<TicketOption> ticketOption);

  }
}
