package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.bikebox.domain.places.BikeBox;
import de.belsanex.lib.bikebox.domain.places.BookPeriod;
import de.belsanex.lib.newticket.domain.models.Region;
import de.belsanex.lib.newticket.domain.models.TarifStation;
import de.belsanex.lib.newticket.domain.models.TarifZone;
import de.belsanex.lib.newticket.domain.models.TarifZoneRelation;
import de.belsanex.lib.newticket.domain.models.TicketOption;
import de.belsanex.lib.newticket.domain.repositories.TicketOptionsStore.TicketSelectionState;
import de.belsanex.lib.newticket.domain.repositories.TicketOptionsStore.TicketSelectionState.TicketSelectionStateBuilder;

import java.util.Date;

import s.c.a_2;

/**
 * Immutable snapshot of a ticket selection. All fields are set once in the constructor, and only
 * build() creates an instance.
 */
final class TagState2 extends TicketSelectionState {
    private final a_2<TarifStation> startStation;
    private final a_2<TarifZone> startZone;
    private final a_2<TarifZone> secondZone;
    private final a_2<String> a2wPriceLevel;
    private final a_2<TarifZoneRelation> tarifZoneRelation;
    private final a_2<Date> day;
    private final a_2<Date> month;
    private final a_2<TarifStation> destinationWabe;
    private final a_2<TarifStation> startWabe;
    private final a_2<Date> startDay;
    private final a_2<TicketOption> ticketOption;
    private final a_2<Region> region;
    private final a_2<BikeBox> bikeBox;
    private final a_2<BookPeriod> bookPeriod;
    /**
     * Every field is non-null except ticketOption and region, because build() checks all the
     * others.
     */
    private final a_2<solid.collections.a_2<Boolean, Integer>> reorder;


    @Override
    public a_2<String> a2wPriceLevelOptional() {
        return a2wPriceLevel;
    }

    @Override
    public a_2<BikeBox> bikeBoxOptional() {
        return bikeBox;
    }

    @Override
    public a_2<BookPeriod> bookPeriodOptional() {
        return bookPeriod;
    }

    @Override
    public a_2<Date> dayOptional() {
        return day;
    }

    @Override
    public a_2<TarifStation> destinationWabeOptional() {
        return destinationWabe;
    }

    /**
     * Accepts any TicketSelectionState, not only TagState2, and compares through its accessors. A
     * snapshot can therefore equal another implementation that holds the same values.
     */
    @Override
    public boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        if (o instanceof TicketSelectionState) {
            TicketSelectionState state = (TicketSelectionState) o;
            // Only ticketOption and region need null handling, since build() rejects null for
            // every other field.
            if (!(this.startStation.equals(state.startStationOptional()) && this.startZone.equals(state.startZoneOptional()) && this.secondZone.equals(state.secondZoneOptional()) && this.a2wPriceLevel.equals(state.a2wPriceLevelOptional()) && this.tarifZoneRelation.equals(state.tarifZoneRelationOptional()) && this.day.equals(state.dayOptional()) && this.month.equals(state.monthOptional()) && this.destinationWabe.equals(state.destinationWabeOptional()) && this.startWabe.equals(state.startWabeOptional()) && this.startDay.equals(state.startDayOptional()) && (this.ticketOption != null ? this.ticketOption.equals(state.ticketOptionOptional()) : state.ticketOptionOptional() == null) && (this.region != null ? this.region.equals(state.regionOptional()) : state.regionOptional() == null) && this.bikeBox.equals(state.bikeBoxOptional()) && this.bookPeriod.equals(state.bookPeriodOptional()) && this.reorder.equals(state.reorderOptional()))) {
                z = false;
            }
            return z;
        }
        return false;
    }

    /**
     * Must stay consistent with equals(). The fields are folded in the same order with multiplier
     * 1000003, and a null ticketOption or region adds 0.
     */
    @Override
    public int hashCode() {
        int i;
        int i2 = 0;
        int hashCode = (((((((((((((((((((this.startStation.hashCode() ^ 1000003) * 1000003) ^ this.startZone.hashCode()) * 1000003) ^ this.secondZone.hashCode()) * 1000003) ^ this.a2wPriceLevel.hashCode()) * 1000003) ^ this.tarifZoneRelation.hashCode()) * 1000003) ^ this.day.hashCode()) * 1000003) ^ this.month.hashCode()) * 1000003) ^ this.destinationWabe.hashCode()) * 1000003) ^ this.startWabe.hashCode()) * 1000003) ^ this.startDay.hashCode()) * 1000003;
        if (this.ticketOption == null) {
            i = 0;
        } else {
            i = this.ticketOption.hashCode();
        }
        int i3 = (hashCode ^ i) * 1000003;
        if (this.region != null) {
            i2 = this.region.hashCode();
        }
        return ((((((i3 ^ i2) * 1000003) ^ this.bikeBox.hashCode()) * 1000003) ^ this.bookPeriod.hashCode()) * 1000003) ^ this.reorder.hashCode();
    }

    @Override
    public a_2<Date> monthOptional() {
        return this.month;
    }

    @Override
    public a_2<Region> regionOptional() {
        return this.region;
    }

    @Override
    public a_2<solid.collections.a_2<Boolean, Integer>> reorderOptional() {
        return this.reorder;
    }

    @Override
    public a_2<TarifZone> secondZoneOptional() {
        return this.secondZone;
    }

    @Override
    public a_2<Date> startDayOptional() {
        return this.startDay;
    }

    @Override
    public a_2<TarifStation> startStationOptional() {
        return this.startStation;
    }

    @Override
    public a_2<TarifStation> startWabeOptional() {
        return this.startWabe;
    }

    @Override
    public a_2<TarifZone> startZoneOptional() {
        return this.startZone;
    }

    @Override
    public a_2<TarifZoneRelation> tarifZoneRelationOptional() {
        return this.tarifZoneRelation;
    }

    @Override
    public a_2<TicketOption> ticketOptionOptional() {
        return this.ticketOption;
    }

    /**
     * The returned builder starts with this instance's values, so the caller changes only what
     * differs and then calls build().
     */
    @Override
    public TicketSelectionStateBuilder toBuilder() {
        return new Builder(this);
    }

    @Override
    public String toString() {
        // The prefix reads "TagState", not the class name, so log searches must use that text.
        return "TagState{startStationOptional=" + this.startStation + ", startZoneOptional=" + this.startZone + ", secondZoneOptional=" + this.secondZone + ", a2wPriceLevelOptional=" + this.a2wPriceLevel + ", tarifZoneRelationOptional=" + this.tarifZoneRelation + ", dayOptional=" + this.day + ", monthOptional=" + this.month + ", destinationWabeOptional=" + this.destinationWabe + ", startWabeOptional=" + this.startWabe + ", startDayOptional=" + this.startDay + ", ticketOptionOptional=" + this.ticketOption + ", regionOptional=" + this.region + ", bikeBoxOptional=" + this.bikeBox + ", bookPeriodOptional=" + this.bookPeriod + ", reorderOptional=" + this.reorder + "}";
    }

    private TagState2(a_2<TarifStation> startStation2, a_2<TarifZone> startZone2, a_2<TarifZone> secondZone2, a_2<String> a2wPriceLevel2, a_2<TarifZoneRelation> tarifZoneRelation2, a_2<Date> day2, a_2<Date> month2, a_2<TarifStation> destinationWabe2, a_2<TarifStation> startWabe2, a_2<Date> startDay2, a_2<TicketOption> ticketOption2, a_2<Region> region2, a_2<BikeBox> bikeBox2, a_2<BookPeriod> bookPeriod2, a_2<solid.collections.a_2<Boolean, Integer>> reorder2) {
        this.startStation = startStation2;
        this.startZone = startZone2;
        this.secondZone = secondZone2;
        this.a2wPriceLevel = a2wPriceLevel2;
        this.tarifZoneRelation = tarifZoneRelation2;
        this.day = day2;
        this.month = month2;
        this.destinationWabe = destinationWabe2;
        this.startWabe = startWabe2;
        this.startDay = startDay2;
        this.ticketOption = ticketOption2;
        this.region = region2;
        this.bikeBox = bikeBox2;
        this.bookPeriod = bookPeriod2;
        this.reorder = reorder2;
    }

    /**
     * Mutable counterpart of TagState2. Setters reject null except for regionOptional and
     * ticketOptionOptional.
     */
    static final class Builder extends TicketSelectionStateBuilder {
        private a_2<TarifStation> startStation;
        private a_2<TarifZone> startZone;
        private a_2<TarifZone> secondZone;
        private a_2<String> a2wPriceLevel;
        private a_2<TarifZoneRelation> tarifZoneRelation;
        private a_2<Date> day;
        private a_2<Date> month;
        private a_2<TarifStation> destinationWabe;
        private a_2<TarifStation> startWabe;
        private a_2<Date> startDay;
        private a_2<TicketOption> ticketOption;
        private a_2<Region> region;
        private a_2<BikeBox> bikeBox;
        private a_2<BookPeriod> bookPeriod;
        private a_2<solid.collections.a_2<Boolean, Integer>> reorder;

        Builder() {
        }

        /**
         * Copies references, not contents, so the new builder shares the source's a_2 instances.
         */
        private Builder(TicketSelectionState source) {
            this.startStation = source.startStationOptional();
            this.startZone = source.startZoneOptional();
            this.secondZone = source.secondZoneOptional();
            this.a2wPriceLevel = source.a2wPriceLevelOptional();
            this.tarifZoneRelation = source.tarifZoneRelationOptional();
            this.day = source.dayOptional();
            this.month = source.monthOptional();
            this.destinationWabe = source.destinationWabeOptional();
            this.startWabe = source.startWabeOptional();
            this.startDay = source.startDayOptional();
            this.ticketOption = source.ticketOptionOptional();
            this.region = source.regionOptional();
            this.bikeBox = source.bikeBoxOptional();
            this.bookPeriod = source.bookPeriodOptional();
            this.reorder = source.reorderOptional();
        }

        @Override
        public TicketSelectionStateBuilder a2wPriceLevelOptional(a_2<String> a2wPriceLevelOptional) {
            if (a2wPriceLevelOptional == null) {
                throw new NullPointerException("Null a2wPriceLevelOptional");
            }
            this.a2wPriceLevel = a2wPriceLevelOptional;
            return this;
        }

        @Override
        public TicketSelectionStateBuilder bikeBoxOptional(a_2<BikeBox> bikeBoxOptional) {
            if (bikeBoxOptional == null) {
                throw new NullPointerException("Null bikeBoxOptional");
            }
            this.bikeBox = bikeBoxOptional;
            return this;
        }

        @Override
        public TicketSelectionStateBuilder bookPeriodOptional(a_2<BookPeriod> bookPeriodOptional) {
            if (bookPeriodOptional == null) {
                throw new NullPointerException("Null bookPeriodOptional");
            }
            this.bookPeriod = bookPeriodOptional;
            return this;
        }

        /**
         * Collects every unset required field before throwing, so one error names them all. For
         * example, with only day and month unset the message is "Missing required properties:
         * dayOptional monthOptional".
         */
        @Override
        public TicketSelectionState build() {
            String missing = "";
            if (this.startStation == null) {
                missing = missing + " startStationOptional";
            }
            if (this.startZone == null) {
                missing = missing + " startZoneOptional";
            }
            if (this.secondZone == null) {
                missing = missing + " secondZoneOptional";
            }
            if (this.a2wPriceLevel == null) {
                missing = missing + " a2wPriceLevelOptional";
            }
            if (this.tarifZoneRelation == null) {
                missing = missing + " tarifZoneRelationOptional";
            }
            if (this.day == null) {
                missing = missing + " dayOptional";
            }
            if (this.month == null) {
                missing = missing + " monthOptional";
            }
            if (this.destinationWabe == null) {
                missing = missing + " destinationWabeOptional";
            }
            if (this.startWabe == null) {
                missing = missing + " startWabeOptional";
            }
            if (this.startDay == null) {
                missing = missing + " startDayOptional";
            }
            if (this.bikeBox == null) {
                missing = missing + " bikeBoxOptional";
            }
            if (this.bookPeriod == null) {
                missing = missing + " bookPeriodOptional";
            }
            if (this.reorder == null) {
                missing = missing + " reorderOptional";
            }
            // ticketOption and region are not checked here, so they may reach the instance as
            // null.
            if (missing.isEmpty()) {
                return new TagState2(this.startStation, this.startZone, this.secondZone, this.a2wPriceLevel, this.tarifZoneRelation, this.day, this.month, this.destinationWabe, this.startWabe, this.startDay, this.ticketOption, this.region, this.bikeBox, this.bookPeriod, this.reorder);
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }

        @Override
        public TicketSelectionStateBuilder dayOptional(a_2<Date> dayOptional) {
            if (dayOptional == null) {
                throw new NullPointerException("Null dayOptional");
            }
            this.day = dayOptional;
            return this;
        }

        @Override
        public TicketSelectionStateBuilder destinationWabeOptional(a_2<TarifStation> destinationWabeOptional) {
            if (destinationWabeOptional == null) {
                throw new NullPointerException("Null destinationWabeOptional");
            }
            this.destinationWabe = destinationWabeOptional;
            return this;
        }

        @Override
        public TicketSelectionStateBuilder monthOptional(a_2<Date> monthOptional) {
            if (monthOptional == null) {
                throw new NullPointerException("Null monthOptional");
            }
            this.month = monthOptional;
            return this;
        }

        /**
         * Null is allowed here, unlike most other setters, and build() does not require it.
         */
        @Override
        public TicketSelectionStateBuilder regionOptional(a_2<Region> regionOptional) {
            this.region = regionOptional;
            return this;
        }

        @Override
        public TicketSelectionStateBuilder reorderOptional(a_2<solid.collections.a_2<Boolean, Integer>> reorderOptional) {
            if (reorderOptional == null) {
                throw new NullPointerException("Null reorderOptional");
            }
            this.reorder = reorderOptional;
            return this;
        }

        @Override
        public TicketSelectionStateBuilder secondZoneOptional(a_2<TarifZone> secondZoneOptional) {
            if (secondZoneOptional == null) {
                throw new NullPointerException("Null secondZoneOptional");
            }
            this.secondZone = secondZoneOptional;
            return this;
        }

        @Override
        public TicketSelectionStateBuilder startDayOptional(a_2<Date> startDayOptional) {
            if (startDayOptional == null) {
                throw new NullPointerException("Null startDayOptional");
            }
            this.startDay = startDayOptional;
            return this;
        }

        @Override
        public TicketSelectionStateBuilder startStationOptional(a_2<TarifStation> startStationOptional) {
            if (startStationOptional == null) {
                throw new NullPointerException("Null startStationOptional");
            }
            this.startStation = startStationOptional;
            return this;
        }

        @Override
        public TicketSelectionStateBuilder startWabeOptional(a_2<TarifStation> startWabeOptional) {
            if (startWabeOptional == null) {
                throw new NullPointerException("Null startWabeOptional");
            }
            this.startWabe = startWabeOptional;
            return this;
        }

        @Override
        public TicketSelectionStateBuilder startZoneOptional(a_2<TarifZone> startZoneOptional) {
            if (startZoneOptional == null) {
                throw new NullPointerException("Null startZoneOptional");
            }
            this.startZone = startZoneOptional;
            return this;
        }

        @Override
        public TicketSelectionStateBuilder tarifZoneRelationOptional(a_2<TarifZoneRelation> tarifZoneRelationOptional) {
            if (tarifZoneRelationOptional == null) {
                throw new NullPointerException("Null tarifZoneRelationOptional");
            }
            this.tarifZoneRelation = tarifZoneRelationOptional;
            return this;
        }

        /**
         * Null is allowed here and passes through build() unchanged.
         */
        @Override
        public TicketSelectionStateBuilder ticketOptionOptional(a_2<TicketOption> ticketOptionOptional) {
            this.ticketOption = ticketOptionOptional;
            return this;
        }
    }
}
