/*
 * Holds a ticket selection in progress as one immutable snapshot inside a behavior relay. Every
 * plain setter copies the current snapshot with toBuilder, replaces one field and pushes the
 * result. Every getter reads the current value synchronously, so fields set earlier survive later
 * calls. The two zone setters that take a station work differently: they push the station into a
 * relay whose subscription fetches the zone from the tarif zone repository and stores it later.
 * reset cancels those pending fetches and restores the all-empty snapshot, while resetOptions
 * clears only part of it.
 */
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

import solid.optional.Optional;

import timber.log.Timber;

import java.util.Date;

public class TicketSelectionStore implements TicketOptionsState {

    /**
     * Immutable value with one Optional per selection field. AutoValue generates the
     * implementation and the toBuilder copy that every setter relies on.
     */
    @AutoValue
    public static abstract class TicketSelectionState {
        /**
         * AutoValue's build() throws when a property was never set, so every property is preset to
         * Optional.empty() here. A property added to the state must be preset too, or builder().build()
         * in the constructor and in reset() fails.
         */
        public static TicketSelectionStateBuilder builder() {
            return new TagState2.Builder()
                    .startStationOptional(Optional.empty())
                    .startZoneOptional(Optional.empty())
                    .a2wPriceLevelOptional(Optional.empty())
                    .secondZoneOptional(Optional.empty())
                    .tarifZoneRelationOptional(Optional.empty())
                    .dayOptional(Optional.empty())
                    .monthOptional(Optional.empty())
                    .destinationWabeOptional(Optional.empty())
                    .startWabeOptional(Optional.empty())
                    .startDayOptional(Optional.empty())
                    .ticketOptionOptional(Optional.empty())
                    .regionOptional(Optional.empty())
                    .bikeBoxOptional(Optional.empty())
                    .bookPeriodOptional(Optional.empty())
                    .reorderOptional(Optional.empty());
        }

        public abstract Optional<TarifStation> startStationOptional();

        public abstract Optional<TarifZone> startZoneOptional();

        public abstract Optional<String> a2wPriceLevelOptional();

        public abstract Optional<TarifZone> secondZoneOptional();

        public abstract Optional<TarifZoneRelation> tarifZoneRelationOptional();

        public abstract Optional<Date> dayOptional();

        public abstract Optional<Date> monthOptional();

        public abstract Optional<TarifStation> destinationWabeOptional();

        public abstract Optional<TarifStation> startWabeOptional();

        public abstract Optional<Date> startDayOptional();

        public abstract Optional<TicketOption> ticketOptionOptional();

        public abstract Optional<Region> regionOptional();

        public abstract Optional<BikeBox> bikeBoxOptional();

        public abstract Optional<BookPeriod> bookPeriodOptional();

        /**
         * Set only by setReorderOptional and cleared only by reset; resetOptions leaves it in
         * place.
         */
        public abstract Optional<solid.collections.Pair<Boolean, Integer>> reorderOptional();

        /**
         * Copies every current property into a builder, which is how a setter changes one field
         * without losing the others.
         */
        public abstract TicketSelectionStateBuilder toBuilder();

        @AutoValue.Builder
        public static abstract class TicketSelectionStateBuilder {
            public abstract TicketSelectionStateBuilder startStationOptional(Optional<TarifStation> startStation);

            public abstract TicketSelectionStateBuilder startZoneOptional(Optional<TarifZone> startZone);

            public abstract TicketSelectionStateBuilder a2wPriceLevelOptional(Optional<String> a2wPriceLevel);

            public abstract TicketSelectionStateBuilder secondZoneOptional(Optional<TarifZone> secondZone);

            public abstract TicketSelectionStateBuilder tarifZoneRelationOptional(Optional<TarifZoneRelation> tarifZoneRelation);

            public abstract TicketSelectionStateBuilder dayOptional(Optional<Date> day);

            public abstract TicketSelectionStateBuilder monthOptional(Optional<Date> month);

            public abstract TicketSelectionStateBuilder destinationWabeOptional(Optional<TarifStation> destinationWabe);

            public abstract TicketSelectionStateBuilder startWabeOptional(Optional<TarifStation> startWabe);

            public abstract TicketSelectionStateBuilder startDayOptional(Optional<Date> startDay);

            public abstract TicketSelectionStateBuilder ticketOptionOptional(Optional<TicketOption> ticketOptionOptional);

            public abstract TicketSelectionStateBuilder regionOptional(Optional<Region> regionOptional);

            public abstract TicketSelectionStateBuilder bikeBoxOptional(Optional<BikeBox> bikeBoxOptional);

            public abstract TicketSelectionStateBuilder bookPeriodOptional(Optional<BookPeriod> bookPeriodOptional);

            public abstract TicketSelectionStateBuilder reorderOptional(Optional<solid.collections.Pair<Boolean, Integer>> reorderOptional);

            public abstract TicketSelectionState build();
        }
    }

    /**
     * Created with the preset all-empty snapshot, so getValue() is never null and every getter can
     * run before any setter.
     */
    private BehaviorRelay<TicketSelectionState> stateRelay;

    /**
     * As a publish relay it reaches only the zone lookups subscribed when reset fires, not lookups
     * started afterwards.
     */
    private PublishRelay<Empty> resetRelay;
    /**
     * Carries stations from the station-taking zone setters to the lookup chains built in the
     * constructor, which subscribe before any setter can be called.
     */
    private PublishRelay<TarifStation> startTarifStationRelay;
    private PublishRelay<TarifStation> secondTarifStationRelay;

    /**
     * Both lookup chains are subscribed here, so the station-based zone setters work from
     * construction on.
     */
    public TicketSelectionStore(final TarifZoneRepositoryContract tarifZoneRepository) {
        resetRelay = PublishRelay.create();
        startTarifStationRelay = PublishRelay.create();
        secondTarifStationRelay = PublishRelay.create();
        stateRelay = BehaviorRelay.create(TicketSelectionState.builder().build());
        // Looks up the zone of each passed station and stores it; a reset cancels pending lookups
        startTarifStationRelay.switchMap(tarifStation -> tarifZoneRepository.getTarifZoneById(tarifStation.zone())
                .takeUntil(resetRelay))
                .filter(zoneState -> zoneState.data().isPresent())
                .map(zoneState -> zoneState.data().get())
                .subscribe(this::setStartTarifZone);
        // Mirrors the start chain but writes the second zone. switchMap drops a lookup still
        // running when a newer station arrives: set stations A then B before A's answer, and only
        // B's zone is stored. takeUntil ends just the inner lookup, so the outer chain keeps
        // serving stations after a reset. States with empty data are filtered out, leaving the
        // stored zone as it was.
        secondTarifStationRelay.switchMap(tarifStation -> tarifZoneRepository.getTarifZoneById(tarifStation.zone())
                .takeUntil(resetRelay))
                .filter(zoneState -> zoneState.data().isPresent())
                .map(zoneState -> zoneState.data().get())
                .subscribe(this::setSecondTarifZone);
    }

    @Override
    public Optional<solid.collections.Pair<Boolean, Integer>> getReorderOptional() {
        return stateRelay.getValue().reorderOptional();
    }

    /**
     * Clears the zone relation, the dates, the ticket option, region, bike box and book period. It
     * keeps the stations, the wabes, both zones, the price level and the reorder pair, and it does
     * not cancel running zone lookups.
     */
    @Override
    public void resetOptions() {
        stateRelay.call(stateRelay.getValue().toBuilder()
                .tarifZoneRelationOptional(Optional.empty())
                .dayOptional(Optional.empty())
                .monthOptional(Optional.empty())
                .startDayOptional(Optional.empty())
                .ticketOptionOptional(Optional.empty())
                .regionOptional(Optional.empty())
                .bikeBoxOptional(Optional.empty())
                .bookPeriodOptional(Optional.empty())
                .build());
    }

    /**
     * The cancel signal goes out before the snapshot is replaced, so a lookup ended by it cannot
     * write a zone into the fresh snapshot. Every field, including the reorder pair and price
     * level, becomes empty.
     */
    @Override
    public void reset() {
        resetRelay.call(Empty.EMPTY);
        stateRelay.call(TicketSelectionState.builder().build());
    }

    @Override
    public Optional<String> getA2WPriceLevel() {
        return stateRelay.getValue().a2wPriceLevelOptional();
    }

    @Override
    public Optional<TarifZone> getSecondTarifZone() {
        return stateRelay.getValue().secondZoneOptional();
    }

    @Override
    public Optional<TarifZoneRelation> getTarifZoneRelation() {
        return stateRelay.getValue().tarifZoneRelationOptional();
    }

    /**
     * The log line includes this store's identity string, so entries from different instances can
     * be told apart.
     */
    @Override
    public Optional<TarifStation> getStartTarifStation() {
        Timber.d("getStartTarifStation " + this + " " + stateRelay.getValue().startStationOptional());
        return stateRelay.getValue().startStationOptional();
    }

    @Override
    public Optional<TarifZone> getStartTarifZone() {
        return stateRelay.getValue().startZoneOptional();
    }

    @Override
    public Optional<TicketOption> getTicketOption() {
        return stateRelay.getValue().ticketOptionOptional();
    }

    @Override
    public Optional<Region> getRegion() {
        return stateRelay.getValue().regionOptional();
    }

    @Override
    public Optional<BikeBox> getBikeBox() {
        return stateRelay.getValue().bikeBoxOptional();
    }

    @Override
    public Optional<BookPeriod> getBookPeriod() {
        return stateRelay.getValue().bookPeriodOptional();
    }

    /**
     * Only queues the station for a zone lookup and stores nothing yet. getSecondTarifZone called
     * right after may still return the previous zone, or none. The station itself is never stored.
     */
    @Override
    public void setSecondTarifZone(TarifStation tarifStation) {
        secondTarifStationRelay.call(tarifStation);
    }

    @Override
    public Optional<Date> getDay() {
        return stateRelay.getValue().dayOptional();
    }

    @Override
    public Optional<Date> getMonth() {
        return stateRelay.getValue().monthOptional();
    }

    @Override
    public Optional<TarifStation> getDestinationWabe() {
        return stateRelay.getValue().destinationWabeOptional();
    }

    @Override
    public Optional<TarifStation> getStartWabe() {
        return stateRelay.getValue().startWabeOptional();
    }

    @Override
    public Optional<Date> getStartDay() {
        return stateRelay.getValue().startDayOptional();
    }

    /**
     * No setter clears the pair; only reset empties it.
     */
    @Override
    public void setReorderOptional(solid.collections.Pair<Boolean, Integer> value) {
        stateRelay.call(stateRelay.getValue().toBuilder().reorderOptional(Optional.of(value)).build());
    }

    /**
     * Like the second-zone overload, this triggers a lookup of the station's zone and stores
     * nothing now. The start station itself is stored only by setStartTarifStation.
     */
    @Override
    public void setStartTarifZone(TarifStation tarifStation) {
        startTarifStationRelay.call(tarifStation);
    }

    /**
     * Stored as given; resetOptions keeps it and only reset clears it.
     */
    @Override
    public void setA2WPriceLevel(String a2wPriceLevel) {
        stateRelay.call(stateRelay.getValue().toBuilder().a2wPriceLevelOptional(Optional.of(a2wPriceLevel)).build());
    }

    /**
     * Stores the zone at once. The second lookup chain also writes here, so a lookup that answers
     * after this call replaces the zone set directly.
     */
    @Override
    public void setSecondTarifZone(TarifZone secondTarifZone) {
        stateRelay.call(stateRelay.getValue().toBuilder().secondZoneOptional(Optional.of(secondTarifZone)).build());
    }

    /**
     * Direct write of the start zone, and also the target of the start lookup chain. A lookup
     * answering after this call overwrites the value.
     */
    @Override
    public void setStartTarifZone(TarifZone startTarifZone) {
        stateRelay.call(stateRelay.getValue().toBuilder().startZoneOptional(Optional.of(startTarifZone)).build());
    }

    @Override
    public void setTarifZoneRelation(TarifZoneRelation tarifZoneRelation) {
        stateRelay.call(stateRelay.getValue().toBuilder().tarifZoneRelationOptional(Optional.of(tarifZoneRelation)).build());
    }

    /**
     * Stores the station only. Its zone changes only through the setStartTarifZone overloads.
     */
    @Override
    public void setStartTarifStation(TarifStation startStation) {
        Timber.d("setStartTarifStation " + this + " " + startStation);
        stateRelay.call(stateRelay.getValue().toBuilder().startStationOptional(Optional.of(startStation)).build());
    }

    /**
     * The date is stored as given, with no check against the month or the start day; resetOptions
     * clears it.
     */
    @Override
    public void setDay(Date day) {
        stateRelay.call(stateRelay.getValue().toBuilder().dayOptional(Optional.of(day)).build());
    }

    @Override
    public void setMonth(Date month) {
        stateRelay.call(stateRelay.getValue().toBuilder().monthOptional(Optional.of(month)).build());
    }

    /**
     * The destination and start wabes survive resetOptions and are cleared only by reset.
     */
    @Override
    public void setDestinationWabe(TarifStation destinationWabe) {
        stateRelay.call(stateRelay.getValue().toBuilder().destinationWabeOptional(Optional.of(destinationWabe)).build());
    }

    @Override
    public void setStartWabe(TarifStation startWabe) {
        stateRelay.call(stateRelay.getValue().toBuilder().startWabeOptional(Optional.of(startWabe)).build());
    }

    @Override
    public void setStartDay(Date startDay) {
        stateRelay.call(stateRelay.getValue().toBuilder().startDayOptional(Optional.of(startDay)).build());
    }

    /**
     * The ticket option, region, bike box and book period set from here on are all cleared by both
     * resetOptions and reset.
     */
    @Override
    public void setTicketOption(TicketOption ticketOption) {
        stateRelay.call(stateRelay.getValue().toBuilder().ticketOptionOptional(Optional.of(ticketOption)).build());
    }

    @Override
    public void setRegion(Region region) {
        stateRelay.call(stateRelay.getValue().toBuilder().regionOptional(Optional.of(region)).build());
    }

    @Override
    public void setBikeBox(BikeBox bikeBox) {
        stateRelay.call(stateRelay.getValue().toBuilder().bikeBoxOptional(Optional.of(bikeBox)).build());
    }

    @Override
    public void setBookPeriod(BookPeriod bookPeriod) {
        stateRelay.call(stateRelay.getValue().toBuilder().bookPeriodOptional(Optional.of(bookPeriod)).build());
    }


}
