package de.belsanex.lib.newticket.domain.repositories;

import com.google.auto.value.AutoValue;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import de.belsanex.lib.bikebox.domain.places.BikeBox;
import de.belsanex.lib.bikebox.domain.places.BookPeriod;
import de.belsanex.lib.newticket.domain.models.Region;
import de.belsanex.lib.newticket.domain.models.TarifStation;
import de.belsanex.lib.newticket.domain.models.TarifZone;
import de.belsanex.lib.newticket.domain.models.TarifZoneRelation;
import de.belsanex.lib.newticket.domain.models.TicketOption;
import de.belsanex.lib.newticket.utils.Empty;

import s.c.a_2;

import timber.log.Timber;

import java.util.Date;

/**
 * Holds the whole selection as one immutable TicketSelectionState in a BehaviorRelay. Each setter
 * publishes a copy that differs in one field, and each getter reads the latest value.
 */
public class TicketSelectionStore implements TicketSelection {

    @AutoValue
    public static abstract class TicketSelectionState {
        /**
         * AutoValue's build() throws when a property was never set, so every property is preset to
         * a_2.empty() here. A property added to the state must be preset too, or builder().build()
         * in the constructor and in reset() fails.
         */
        public static TicketSelectionStateBuilder builder() {
            return new AutoValue_TicketSelectionStore_TicketSelectionState.Builder()
                    .startStationOptional(a_2.empty())
                    .startZoneOptional(a_2.empty())
                    .a2wPriceLevelOptional(a_2.empty())
                    .secondZoneOptional(a_2.empty())
                    .tarifZoneRelationOptional(a_2.empty())
                    .dayOptional(a_2.empty())
                    .monthOptional(a_2.empty())
                    .destinationWabeOptional(a_2.empty())
                    .startWabeOptional(a_2.empty())
                    .startDayOptional(a_2.empty())
                    .ticketOptionOptional(a_2.empty())
                    .regionOptional(a_2.empty())
                    .bikeBoxOptional(a_2.empty())
                    .bookPeriodOptional(a_2.empty())
                    .reorderOptional(a_2.empty());
        }

        public abstract a_2<TarifStation> startStationOptional();

        public abstract a_2<TarifZone> startZoneOptional();

        public abstract a_2<String> a2wPriceLevelOptional();

        public abstract a_2<TarifZone> secondZoneOptional();

        public abstract a_2<TarifZoneRelation> tarifZoneRelationOptional();

        public abstract a_2<Date> dayOptional();

        public abstract a_2<Date> monthOptional();

        public abstract a_2<TarifStation> destinationWabeOptional();

        public abstract a_2<TarifStation> startWabeOptional();

        public abstract a_2<Date> startDayOptional();

        public abstract a_2<TicketOption> ticketOptionOptional();

        public abstract a_2<Region> regionOptional();

        public abstract a_2<BikeBox> bikeBoxOptional();

        public abstract a_2<BookPeriod> bookPeriodOptional();

        /**
         * Cleared only by reset(); resetOptions() keeps it.
         */
        public abstract a_2<solid.collections.a_2<Boolean, Integer>> reorderOptional();

        public abstract TicketSelectionStateBuilder toBuilder();

        @AutoValue.Builder
        public static abstract class TicketSelectionStateBuilder {
            public abstract TicketSelectionStateBuilder startStationOptional(a_2<TarifStation> startStation);

            public abstract TicketSelectionStateBuilder startZoneOptional(a_2<TarifZone> startZone);

            public abstract TicketSelectionStateBuilder a2wPriceLevelOptional(a_2<String> a2wPriceLevel);

            public abstract TicketSelectionStateBuilder secondZoneOptional(a_2<TarifZone> secondZone);

            public abstract TicketSelectionStateBuilder tarifZoneRelationOptional(a_2<TarifZoneRelation> tarifZoneRelation);

            public abstract TicketSelectionStateBuilder dayOptional(a_2<Date> day);

            public abstract TicketSelectionStateBuilder monthOptional(a_2<Date> month);

            public abstract TicketSelectionStateBuilder destinationWabeOptional(a_2<TarifStation> destinationWabe);

            public abstract TicketSelectionStateBuilder startWabeOptional(a_2<TarifStation> startWabe);

            public abstract TicketSelectionStateBuilder startDayOptional(a_2<Date> startDay);

            public abstract TicketSelectionStateBuilder ticketOptionOptional(a_2<TicketOption> ticketOptionOptional);

            public abstract TicketSelectionStateBuilder regionOptional(a_2<Region> regionOptional);

            public abstract TicketSelectionStateBuilder bikeBoxOptional(a_2<BikeBox> bikeBoxOptional);

            public abstract TicketSelectionStateBuilder bookPeriodOptional(a_2<BookPeriod> bookPeriodOptional);

            public abstract TicketSelectionStateBuilder reorderOptional(a_2<solid.collections.a_2<Boolean, Integer>> reorderOptional);

            public abstract TicketSelectionState build();
        }
    }

    private BehaviorRelay<TicketSelectionState> stateRelay;

    private PublishRelay<Empty> resetRelay;
    private PublishRelay<TarifStation> startTarifStationRelay;
    private PublishRelay<TarifStation> secondTarifStationRelay;

    public TicketSelectionStore(final TarifZoneRepositoryContract tarifZoneRepository) {
        resetRelay = PublishRelay.create();
        startTarifStationRelay = PublishRelay.create();
        secondTarifStationRelay = PublishRelay.create();
        // The relay starts with an all-empty state, so getValue() always has a value and the
        // getters work before any setter ran. It is created before the lookups below are wired up
        // because their results are written into it.
        stateRelay = BehaviorRelay.create(TicketSelectionState.builder().build());
        // Looks up the zone of each passed station and stores it; a reset cancels pending lookups
        startTarifStationRelay.switchMap(tarifStation -> tarifZoneRepository.getTarifZoneById(tarifStation.zone())
                .takeUntil(resetRelay))
                .filter(listState -> listState.data().isPresent())
                .map(listState -> listState.data().get())
                .subscribe(this::setStartTarifZone);
        // Same lookup for the second station. Because of switchMap, an older station's result is
        // dropped once a newer station is passed. A lookup without data leaves the current zone
        // unchanged.
        secondTarifStationRelay.switchMap(tarifStation -> tarifZoneRepository.getTarifZoneById(tarifStation.zone())
                .takeUntil(resetRelay))
                .filter(listState -> listState.data().isPresent())
                .map(listState -> listState.data().get())
                .subscribe(this::setSecondTarifZone);
    }

    @Override
    public a_2<solid.collections.a_2<Boolean, Integer>> getReorderOptional() {
        return stateRelay.getValue().reorderOptional();
    }

    @Override
    public void resetOptions() {
        // Clears these eight fields only. Stations, wabes, start and second zones, the A2W price
        // level and reorderOptional are kept, and in-flight zone lookups keep running.
        stateRelay.call(stateRelay.getValue().toBuilder()
                .tarifZoneRelationOptional(a_2.empty())
                .dayOptional(a_2.empty())
                .monthOptional(a_2.empty())
                .startDayOptional(a_2.empty())
                .ticketOptionOptional(a_2.empty())
                .regionOptional(a_2.empty())
                .bikeBoxOptional(a_2.empty())
                .bookPeriodOptional(a_2.empty())
                .build());
    }

    @Override
    public void reset() {
        // Pending zone lookups are cancelled before the state is cleared, so a late result cannot
        // write a zone into the fresh state. takeUntil ends only the running lookup; stations
        // passed afterwards are still resolved.
        resetRelay.call(Empty.EMPTY);
        stateRelay.call(TicketSelectionState.builder().build());
    }

    @Override
    public a_2<String> getA2WPriceLevel() {
        return stateRelay.getValue().a2wPriceLevelOptional();
    }

    @Override
    public a_2<TarifZone> getSecondTarifZone() {
        return stateRelay.getValue().secondZoneOptional();
    }

    @Override
    public a_2<TarifZoneRelation> getTarifZoneRelation() {
        return stateRelay.getValue().tarifZoneRelationOptional();
    }

    @Override
    public a_2<TarifStation> getStartTarifStation() {
        // Including this in the message tells store instances apart, since each factory get()
        // builds a new one.
        Timber.d("getStartTarifStation " + this + " " + stateRelay.getValue().startStationOptional());
        return stateRelay.getValue().startStationOptional();
    }

    @Override
    public a_2<TarifZone> getStartTarifZone() {
        return stateRelay.getValue().startZoneOptional();
    }

    @Override
    public a_2<TicketOption> getTicketOption() {
        return stateRelay.getValue().ticketOptionOptional();
    }

    @Override
    public a_2<Region> getRegion() {
        return stateRelay.getValue().regionOptional();
    }

    @Override
    public a_2<BikeBox> getBikeBox() {
        return stateRelay.getValue().bikeBoxOptional();
    }

    @Override
    public a_2<BookPeriod> getBookPeriod() {
        return stateRelay.getValue().bookPeriodOptional();
    }

    /**
     * Asynchronous: this only queues the station for a zone lookup. getSecondTarifZone() called
     * right afterwards still returns the previous zone until the lookup delivers.
     */
    @Override
    public void setSecondTarifZone(TarifStation tarifStation) {
        secondTarifStationRelay.call(tarifStation);
    }

    @Override
    public a_2<Date> getDay() {
        return stateRelay.getValue().dayOptional();
    }

    @Override
    public a_2<Date> getMonth() {
        return stateRelay.getValue().monthOptional();
    }

    @Override
    public a_2<TarifStation> getDestinationWabe() {
        return stateRelay.getValue().destinationWabeOptional();
    }

    @Override
    public a_2<TarifStation> getStartWabe() {
        return stateRelay.getValue().startWabeOptional();
    }

    @Override
    public a_2<Date> getStartDay() {
        return stateRelay.getValue().startDayOptional();
    }

    /**
     * No setter stores an empty value, so once set this stays set until reset().
     */
    @Override
    public void setReorderOptional(solid.collections.a_2<Boolean, Integer> value) {
        stateRelay.call(stateRelay.getValue().toBuilder().reorderOptional(a_2.of(value)).build());
    }

    /**
     * Asynchronous like setSecondTarifZone(TarifStation). It does not touch startStationOptional,
     * which only setStartTarifStation() writes.
     */
    @Override
    public void setStartTarifZone(TarifStation tarifStation) {
        startTarifStationRelay.call(tarifStation);
    }

    @Override
    public void setA2WPriceLevel(String a2wPriceLevel) {
        stateRelay.call(stateRelay.getValue().toBuilder().a2wPriceLevelOptional(a_2.of(a2wPriceLevel)).build());
    }

    @Override
    public void setSecondTarifZone(TarifZone secondTarifZone) {
        stateRelay.call(stateRelay.getValue().toBuilder().secondZoneOptional(a_2.of(secondTarifZone)).build());
    }

    @Override
    public void setStartTarifZone(TarifZone startTarifZone) {
        stateRelay.call(stateRelay.getValue().toBuilder().startZoneOptional(a_2.of(startTarifZone)).build());
    }

    @Override
    public void setTarifZoneRelation(TarifZoneRelation tarifZoneRelation) {
        stateRelay.call(stateRelay.getValue().toBuilder().tarifZoneRelationOptional(a_2.of(tarifZoneRelation)).build());
    }

    @Override
    public void setStartTarifStation(TarifStation startStation) {
        // Stores only the station. The start zone is left as it is unless setStartTarifZone is
        // also called.
        Timber.d("setStartTarifStation " + this + " " + startStation);
        stateRelay.call(stateRelay.getValue().toBuilder().startStationOptional(a_2.of(startStation)).build());
    }

    @Override
    public void setDay(Date day) {
        stateRelay.call(stateRelay.getValue().toBuilder().dayOptional(a_2.of(day)).build());
    }

    @Override
    public void setMonth(Date month) {
        stateRelay.call(stateRelay.getValue().toBuilder().monthOptional(a_2.of(month)).build());
    }

    @Override
    public void setDestinationWabe(TarifStation destinationWabe) {
        stateRelay.call(stateRelay.getValue().toBuilder().destinationWabeOptional(a_2.of(destinationWabe)).build());
    }

    @Override
    public void setStartWabe(TarifStation startWabe) {
        stateRelay.call(stateRelay.getValue().toBuilder().startWabeOptional(a_2.of(startWabe)).build());
    }

    @Override
    public void setStartDay(Date startDay) {
        stateRelay.call(stateRelay.getValue().toBuilder().startDayOptional(a_2.of(startDay)).build());
    }

    @Override
    public void setTicketOption(TicketOption ticketOption) {
        stateRelay.call(stateRelay.getValue().toBuilder().ticketOptionOptional(a_2.of(ticketOption)).build());
    }

    @Override
    public void setRegion(Region region) {
        stateRelay.call(stateRelay.getValue().toBuilder().regionOptional(a_2.of(region)).build());
    }

    @Override
    public void setBikeBox(BikeBox bikeBox) {
        stateRelay.call(stateRelay.getValue().toBuilder().bikeBoxOptional(a_2.of(bikeBox)).build());
    }

    @Override
    public void setBookPeriod(BookPeriod bikeBox) {
        stateRelay.call(stateRelay.getValue().toBuilder().bookPeriodOptional(a_2.of(bikeBox)).build());
    }


}
