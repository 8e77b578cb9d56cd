package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.bikebox.domain.places.BikeBox;
import de.belsanex.lib.bikebox.domain.places.BookPeriod;
import de.belsanex.lib.newticket.domain.models.Region;
import de.belsanex.lib.newticket.domain.models.TarifStation;
import de.belsanex.lib.newticket.domain.models.TarifZone;
import de.belsanex.lib.newticket.domain.models.TarifZoneRelation;
import de.belsanex.lib.newticket.domain.models.TicketOption;

import java.util.Date;

import s.c.a_2;

/**
 * Mutable holder of the current ticket choices. Each getter returns an a_2 for the matching
 * setter's value.
 */
public interface TicketOptionsState {
    a_2<TicketOption> getTicketOption();
    void setTicketOption(TicketOption ticketOption);

    a_2<TarifStation> getStartTarifStation();
    void setStartTarifStation(TarifStation station);

    a_2<TarifStation> getDestinationWabe();
    void setDestinationWabe(TarifStation station);

    a_2<TarifStation> getStartWabe();
    void setStartWabe(TarifStation station);

    a_2<TarifZone> getStartTarifZone();
    /**
     * Both zone setters accept either a station or a zone. How a station maps to a zone is left to
     * the implementation.
     */
    void setStartTarifZone(TarifStation station);
    void setStartTarifZone(TarifZone zone);

    a_2<TarifZone> getSecondTarifZone();
    void setSecondTarifZone(TarifStation station);
    void setSecondTarifZone(TarifZone zone);

    a_2<String> getA2WPriceLevel();
    void setA2WPriceLevel(String a2wPriceLevel);

    a_2<TarifZoneRelation> getTarifZoneRelation();
    void setTarifZoneRelation(TarifZoneRelation tarifZoneRelation);

    a_2<Date> getDay();
    void setDay(Date day);

    a_2<Date> getMonth();
    void setMonth(Date date);

    a_2<Date> getStartDay();
    void setStartDay(Date startDay);

    a_2<BikeBox> getBikeBox();
    void setBikeBox(BikeBox bikeBox);

    a_2<BookPeriod> getBookPeriod();
    void setBookPeriod(BookPeriod bookPeriod);

    /**
     * Name and a_2 type match reorderOptional in TicketSelectionState.
     */
    a_2<solid.collections.a_2<Boolean, Integer>> getReorderOptional();
    void setReorderOptional(solid.collections.a_2<Boolean, Integer> reorder);

    a_2<Region> getRegion();
    void setRegion(Region region);

    void resetOptions();
    void reset();
}
