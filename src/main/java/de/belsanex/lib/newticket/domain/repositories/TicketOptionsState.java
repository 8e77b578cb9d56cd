/*
 * Declares a get/set pair for each ticket choice, mirroring the values that TicketSelectionState
 * carries. RegionRepository2 reads the two tariff zones and the region from it while filtering and
 * marking its region list. Setters take plain values while getters return Optionals. Nothing here
 * is reactive, so callers see the current values only when they read them.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.bikebox.domain.places.BikeBox;
import de.belsanex.lib.bikebox.domain.places.BookPeriod;
import de.belsanex.lib.newticket.domain.models.Region;
import de.belsanex.lib.newticket.domain.models.TarifStation;
import de.belsanex.lib.newticket.domain.models.TarifZone;
import de.belsanex.lib.newticket.domain.models.TarifZoneRelation;
import de.belsanex.lib.newticket.domain.models.TicketOption;

import java.util.Date;

import solid.optional.Optional;

/**
 * Mutable holder of the current ticket choices. Each getter returns an Optional for the matching
 * setter's value.
 */
public interface TicketOptionsState {
    Optional<TicketOption> getTicketOption();
    void setTicketOption(TicketOption ticketOption);

    Optional<TarifStation> getStartTarifStation();
    void setStartTarifStation(TarifStation station);

    Optional<TarifStation> getDestinationWabe();
    void setDestinationWabe(TarifStation station);

    Optional<TarifStation> getStartWabe();
    void setStartWabe(TarifStation station);

    /**
     * RegionRepository2 reads this and getSecondTarifZone for every region it filters. The zone
     * names become substrings that a region's long name must contain.
     */
    Optional<TarifZone> getStartTarifZone();
    /**
     * Overloaded to accept either a station or a zone; how a station maps to a zone is up to the
     * implementation.
     */
    void setStartTarifZone(TarifStation station);
    void setStartTarifZone(TarifZone zone);

    Optional<TarifZone> getSecondTarifZone();
    void setSecondTarifZone(TarifStation station);
    void setSecondTarifZone(TarifZone zone);

    Optional<String> getA2WPriceLevel();
    void setA2WPriceLevel(String a2wPriceLevel);

    Optional<TarifZoneRelation> getTarifZoneRelation();
    void setTarifZoneRelation(TarifZoneRelation tarifZoneRelation);

    Optional<Date> getDay();
    void setDay(Date day);

    Optional<Date> getMonth();
    void setMonth(Date date);

    Optional<Date> getStartDay();
    void setStartDay(Date startDay);

    Optional<BikeBox> getBikeBox();
    void setBikeBox(BikeBox bikeBox);

    Optional<BookPeriod> getBookPeriod();
    void setBookPeriod(BookPeriod bookPeriod);

    /**
     * Name and Optional type match reorderOptional in TicketSelectionState.
     */
    Optional<solid.collections.Pair<Boolean, Integer>> getReorderOptional();
    void setReorderOptional(solid.collections.Pair<Boolean, Integer> reorder);

    /**
     * RegionRepository2 checks this result for null as well as presence, so it tolerates an
     * implementation that returns null.
     */
    Optional<Region> getRegion();
    /**
     * RegionRepository2.select does not call this, so storing a chosen region needs a separate
     * call here.
     */
    void setRegion(Region region);

    void resetOptions();
    void reset();
}
