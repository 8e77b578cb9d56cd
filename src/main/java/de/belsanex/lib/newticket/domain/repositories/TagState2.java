/*
 * Immutable value type extending TicketSelectionState that holds fifteen Optional-wrapped ticket
 * choices, created only through its nested Builder. The Builder gathers values with chained
 * setters. build() checks that thirteen of them are set before calling the private constructor,
 * while ticketOption and region may stay null. toBuilder starts a Builder from an existing state,
 * so a change means copying, setting fields and building a new instance. equals and hashCode cover
 * all fifteen fields and treat a null ticketOption or region consistently, so equal states also
 * share a hash.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.bikebox.domain.places.BikeBox;
import de.belsanex.lib.bikebox.domain.places.BookPeriod;
import de.belsanex.lib.newticket.domain.models.Region;
import de.belsanex.lib.newticket.domain.models.TarifStation;
import de.belsanex.lib.newticket.domain.models.TarifZone;
import de.belsanex.lib.newticket.domain.models.TarifZoneRelation;
import de.belsanex.lib.newticket.domain.models.TicketOption;
import de.belsanex.lib.newticket.domain.repositories.TicketSelectionStore.TicketSelectionState;
import de.belsanex.lib.newticket.domain.repositories.TicketSelectionStore.TicketSelectionState.TicketSelectionStateBuilder;

import java.util.Date;

import solid.optional.Optional;

/**
 * Package-private and final, so code outside this package reaches it only as a
 * TicketSelectionState and through its builder type.
 */
final class TagState2 extends TicketSelectionState {
    /**
     * All fields are final and set once by the constructor. Builder.build guarantees the thirteen
     * required ones are non-null, while ticketOption and region can be null.
     */
    private final Optional<TarifStation> startStation;
    private final Optional<TarifZone> startZone;
    private final Optional<TarifZone> secondZone;
    private final Optional<String> a2wPriceLevel;
    private final Optional<TarifZoneRelation> tarifZoneRelation;
    private final Optional<Date> day;
    private final Optional<Date> month;
    private final Optional<TarifStation> destinationWabe;
    private final Optional<TarifStation> startWabe;
    private final Optional<Date> startDay;
    private final Optional<TicketOption> ticketOption;
    private final Optional<Region> region;
    private final Optional<BikeBox> bikeBox;
    private final Optional<BookPeriod> bookPeriod;
    /**
     * The pair is stored, compared and hashed as a whole; this class never reads either part.
     */
    private final Optional<solid.collections.Pair<Boolean, Integer>> reorder;


    /**
     * Accessors return the stored Optional itself, so callers and any builder made by toBuilder
     * share these instances.
     */
    @Override
    public Optional<String> a2wPriceLevelOptional() {
        return a2wPriceLevel;
    }

    @Override
    public Optional<BikeBox> bikeBoxOptional() {
        return bikeBox;
    }

    @Override
    public Optional<BookPeriod> bookPeriodOptional() {
        return bookPeriod;
    }

    @Override
    public Optional<Date> dayOptional() {
        return day;
    }

    @Override
    public Optional<TarifStation> destinationWabeOptional() {
        return destinationWabe;
    }

    /**
     * Accepts any TicketSelectionState, not only TagState2, and compares through the accessor
     * methods. Another implementation returning the same values therefore compares equal from this
     * side.
     */
    @Override
    public boolean equals(Object o) {
        // The flag starts true and is cleared only when some field differs.
        boolean equal = true;
        if (o == this) {
            return true;
        }
        if (o instanceof TicketSelectionState) {
            TicketSelectionState state = (TicketSelectionState) o;
            // The required fields are compared with equals directly, since build never lets them
            // be null. ticketOption and region are null-checked first, and a null matches only
            // another null. Example: a null this.region against an empty Optional from
            // state.regionOptional() is unequal, because the empty Optional is not null.
            if (!(this.startStation.equals(state.startStationOptional()) && this.startZone.equals(state.startZoneOptional()) && this.secondZone.equals(state.secondZoneOptional()) && this.a2wPriceLevel.equals(state.a2wPriceLevelOptional()) && this.tarifZoneRelation.equals(state.tarifZoneRelationOptional()) && this.day.equals(state.dayOptional()) && this.month.equals(state.monthOptional()) && this.destinationWabe.equals(state.destinationWabeOptional()) && this.startWabe.equals(state.startWabeOptional()) && this.startDay.equals(state.startDayOptional()) && (this.ticketOption != null ? this.ticketOption.equals(state.ticketOptionOptional()) : state.ticketOptionOptional() == null) && (this.region != null ? this.region.equals(state.regionOptional()) : state.regionOptional() == null) && this.bikeBox.equals(state.bikeBoxOptional()) && this.bookPeriod.equals(state.bookPeriodOptional()) && this.reorder.equals(state.reorderOptional()))) {
                equal = false;
            }
            return equal;
        }
        // Anything that is not a TicketSelectionState, including null, is unequal.
        return false;
    }

    /**
     * Folds the fields in declaration order as h = (h ^ fieldHash) * 1000003, starting from
     * startStation.hashCode() ^ 1000003. int multiplication wraps on overflow as Java defines. The
     * order of terms is part of the result, so reordering them changes every hash.
     */
    @Override
    public int hashCode() {
        int ticketOptionHash;
        int regionHash = 0;
        int hashCode = (((((((((((((((((((this.startStation.hashCode() ^ 1000003) * 1000003) ^ this.startZone.hashCode()) * 1000003) ^ this.secondZone.hashCode()) * 1000003) ^ this.a2wPriceLevel.hashCode()) * 1000003) ^ this.tarifZoneRelation.hashCode()) * 1000003) ^ this.day.hashCode()) * 1000003) ^ this.month.hashCode()) * 1000003) ^ this.destinationWabe.hashCode()) * 1000003) ^ this.startWabe.hashCode()) * 1000003) ^ this.startDay.hashCode()) * 1000003;
        // A null ticketOption contributes 0. This matches equals, where two nulls are equal, so
        // equal states still hash alike.
        if (this.ticketOption == null) {
            ticketOptionHash = 0;
        } else {
            ticketOptionHash = this.ticketOption.hashCode();
        }
        // Example: with ticketOption null, hashWithTicketOption is just hashCode * 1000003.
        int hashWithTicketOption = (hashCode ^ ticketOptionHash) * 1000003;
        // A null region leaves regionHash at its initial 0, for the same reason as ticketOption.
        if (this.region != null) {
            regionHash = this.region.hashCode();
        }
        // reorder is the last term and is XORed in without a final multiply.
        return ((((((hashWithTicketOption ^ regionHash) * 1000003) ^ this.bikeBox.hashCode()) * 1000003) ^ this.bookPeriod.hashCode()) * 1000003) ^ this.reorder.hashCode();
    }

    @Override
    public Optional<Date> monthOptional() {
        return this.month;
    }

    @Override
    public Optional<Region> regionOptional() {
        return this.region;
    }

    @Override
    public Optional<solid.collections.Pair<Boolean, Integer>> reorderOptional() {
        return this.reorder;
    }

    @Override
    public Optional<TarifZone> secondZoneOptional() {
        return this.secondZone;
    }

    @Override
    public Optional<Date> startDayOptional() {
        return this.startDay;
    }

    @Override
    public Optional<TarifStation> startStationOptional() {
        return this.startStation;
    }

    @Override
    public Optional<TarifStation> startWabeOptional() {
        return this.startWabe;
    }

    @Override
    public Optional<TarifZone> startZoneOptional() {
        return this.startZone;
    }

    @Override
    public Optional<TarifZoneRelation> tarifZoneRelationOptional() {
        return this.tarifZoneRelation;
    }

    @Override
    public Optional<TicketOption> ticketOptionOptional() {
        return this.ticketOption;
    }

    /**
     * Returns a builder preloaded with this state's values. Setting fields on it and calling
     * build() gives a new TagState2 and leaves this one unchanged.
     */
    @Override
    public TicketSelectionStateBuilder toBuilder() {
        return new Builder(this);
    }

    /**
     * Labels each field with its accessor name; each Optional prints through its own toString.
     */
    @Override
    public String toString() {
        return "TagState{startStationOptional=" + this.startStation + ", startZoneOptional=" + this.startZone + ", secondZoneOptional=" + this.secondZone + ", a2wPriceLevelOptional=" + this.a2wPriceLevel + ", tarifZoneRelationOptional=" + this.tarifZoneRelation + ", dayOptional=" + this.day + ", monthOptional=" + this.month + ", destinationWabeOptional=" + this.destinationWabe + ", startWabeOptional=" + this.startWabe + ", startDayOptional=" + this.startDay + ", ticketOptionOptional=" + this.ticketOption + ", regionOptional=" + this.region + ", bikeBoxOptional=" + this.bikeBox + ", bookPeriodOptional=" + this.bookPeriod + ", reorderOptional=" + this.reorder + "}";
    }

    /**
     * Private, so Builder.build with its required-field checks is the only way to create an
     * instance. The arguments are stored exactly as passed.
     */
    private TagState2(Optional<TarifStation> startStation, Optional<TarifZone> startZone, Optional<TarifZone> secondZone, Optional<String> a2wPriceLevel, Optional<TarifZoneRelation> tarifZoneRelation, Optional<Date> day, Optional<Date> month, Optional<TarifStation> destinationWabe, Optional<TarifStation> startWabe, Optional<Date> startDay, Optional<TicketOption> ticketOption, Optional<Region> region, Optional<BikeBox> bikeBox, Optional<BookPeriod> bookPeriod, Optional<solid.collections.Pair<Boolean, Integer>> reorder) {
        this.startStation = startStation;
        this.startZone = startZone;
        this.secondZone = secondZone;
        this.a2wPriceLevel = a2wPriceLevel;
        this.tarifZoneRelation = tarifZoneRelation;
        this.day = day;
        this.month = month;
        this.destinationWabe = destinationWabe;
        this.startWabe = startWabe;
        this.startDay = startDay;
        this.ticketOption = ticketOption;
        this.region = region;
        this.bikeBox = bikeBox;
        this.bookPeriod = bookPeriod;
        this.reorder = reorder;
    }

    /**
     * Mutable collector for the fifteen values. Every setter stores its argument and returns the
     * same builder, so calls can be chained.
     */
    static final class Builder extends TicketSelectionStateBuilder {
        /**
         * Fields start null, and null is how build() detects an unset required property. A value
         * that is set but absent is an empty Optional instead.
         */
        private Optional<TarifStation> startStation;
        private Optional<TarifZone> startZone;
        private Optional<TarifZone> secondZone;
        private Optional<String> a2wPriceLevel;
        private Optional<TarifZoneRelation> tarifZoneRelation;
        private Optional<Date> day;
        private Optional<Date> month;
        private Optional<TarifStation> destinationWabe;
        private Optional<TarifStation> startWabe;
        private Optional<Date> startDay;
        private Optional<TicketOption> ticketOption;
        private Optional<Region> region;
        private Optional<BikeBox> bikeBox;
        private Optional<BookPeriod> bookPeriod;
        private Optional<solid.collections.Pair<Boolean, Integer>> reorder;

        /**
         * Leaves every field null, so all thirteen required setters must be called before build()
         * succeeds.
         */
        Builder() {
        }

        /**
         * Copies references, not contents, so the new builder shares the source's Optional instances.
         */
        private Builder(TicketSelectionState source) {
            // Reads every accessor of the source, so a builder made from a built TagState2 already
            // passes build()'s checks.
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
        public TicketSelectionStateBuilder a2wPriceLevelOptional(Optional<String> a2wPriceLevelOptional) {
            // Null is rejected at set time, so the stack trace points at the caller rather than at
            // build(). An empty Optional is the way to express that no value is chosen.
            if (a2wPriceLevelOptional == null) {
                throw new NullPointerException("Null a2wPriceLevelOptional");
            }
            this.a2wPriceLevel = a2wPriceLevelOptional;
            return this;
        }

        @Override
        public TicketSelectionStateBuilder bikeBoxOptional(Optional<BikeBox> bikeBoxOptional) {
            if (bikeBoxOptional == null) {
                throw new NullPointerException("Null bikeBoxOptional");
            }
            this.bikeBox = bikeBoxOptional;
            return this;
        }

        @Override
        public TicketSelectionStateBuilder bookPeriodOptional(Optional<BookPeriod> bookPeriodOptional) {
            if (bookPeriodOptional == null) {
                throw new NullPointerException("Null bookPeriodOptional");
            }
            this.bookPeriod = bookPeriodOptional;
            return this;
        }

        /**
         * Gathers the names of every unset required property before failing, so one exception
         * reports them all. Example: with only day and month unset, missing becomes " dayOptional
         * monthOptional" and the message reads "Missing required properties: dayOptional
         * monthOptional". ticketOption and region are not checked.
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
            // Each call creates a fresh instance from the current values. The builder can
            // therefore be reused, and later setter calls do not alter states already built.
            if (missing.isEmpty()) {
                return new TagState2(this.startStation, this.startZone, this.secondZone, this.a2wPriceLevel, this.tarifZoneRelation, this.day, this.month, this.destinationWabe, this.startWabe, this.startDay, this.ticketOption, this.region, this.bikeBox, this.bookPeriod, this.reorder);
            }
            // Reached only when at least one required property was never set. This signals a
            // builder used incompletely, not a bad argument to a setter.
            throw new IllegalStateException("Missing required properties:" + missing);
        }

        @Override
        public TicketSelectionStateBuilder dayOptional(Optional<Date> dayOptional) {
            // day, month and startDay are separate Date Optionals, and each needs its own setter
            // call before build().
            if (dayOptional == null) {
                throw new NullPointerException("Null dayOptional");
            }
            this.day = dayOptional;
            return this;
        }

        @Override
        public TicketSelectionStateBuilder destinationWabeOptional(Optional<TarifStation> destinationWabeOptional) {
            if (destinationWabeOptional == null) {
                throw new NullPointerException("Null destinationWabeOptional");
            }
            this.destinationWabe = destinationWabeOptional;
            return this;
        }

        @Override
        public TicketSelectionStateBuilder monthOptional(Optional<Date> monthOptional) {
            if (monthOptional == null) {
                throw new NullPointerException("Null monthOptional");
            }
            this.month = monthOptional;
            return this;
        }

        /**
         * Unlike the required setters there is no null check, so null is stored and still passes
         * build(). equals and hashCode then treat it as the null case.
         */
        @Override
        public TicketSelectionStateBuilder regionOptional(Optional<Region> regionOptional) {
            this.region = regionOptional;
            return this;
        }

        @Override
        public TicketSelectionStateBuilder reorderOptional(Optional<solid.collections.Pair<Boolean, Integer>> reorderOptional) {
            if (reorderOptional == null) {
                throw new NullPointerException("Null reorderOptional");
            }
            this.reorder = reorderOptional;
            return this;
        }

        @Override
        public TicketSelectionStateBuilder secondZoneOptional(Optional<TarifZone> secondZoneOptional) {
            if (secondZoneOptional == null) {
                throw new NullPointerException("Null secondZoneOptional");
            }
            this.secondZone = secondZoneOptional;
            return this;
        }

        @Override
        public TicketSelectionStateBuilder startDayOptional(Optional<Date> startDayOptional) {
            if (startDayOptional == null) {
                throw new NullPointerException("Null startDayOptional");
            }
            this.startDay = startDayOptional;
            return this;
        }

        @Override
        public TicketSelectionStateBuilder startStationOptional(Optional<TarifStation> startStationOptional) {
            if (startStationOptional == null) {
                throw new NullPointerException("Null startStationOptional");
            }
            this.startStation = startStationOptional;
            return this;
        }

        @Override
        public TicketSelectionStateBuilder startWabeOptional(Optional<TarifStation> startWabeOptional) {
            if (startWabeOptional == null) {
                throw new NullPointerException("Null startWabeOptional");
            }
            this.startWabe = startWabeOptional;
            return this;
        }

        @Override
        public TicketSelectionStateBuilder startZoneOptional(Optional<TarifZone> startZoneOptional) {
            if (startZoneOptional == null) {
                throw new NullPointerException("Null startZoneOptional");
            }
            this.startZone = startZoneOptional;
            return this;
        }

        @Override
        public TicketSelectionStateBuilder tarifZoneRelationOptional(Optional<TarifZoneRelation> tarifZoneRelationOptional) {
            if (tarifZoneRelationOptional == null) {
                throw new NullPointerException("Null tarifZoneRelationOptional");
            }
            this.tarifZoneRelation = tarifZoneRelationOptional;
            return this;
        }

        /**
         * Like regionOptional, this accepts null without complaint; build() never checks
         * ticketOption.
         */
        @Override
        public TicketSelectionStateBuilder ticketOptionOptional(Optional<TicketOption> ticketOptionOptional) {
            this.ticketOption = ticketOptionOptional;
            return this;
        }
    }
}
