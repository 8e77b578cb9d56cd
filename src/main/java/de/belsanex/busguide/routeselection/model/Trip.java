/*
 * Joins the stored columns of a trip row with properties the app fills in itself (the three
 * stations, the trip date and the intermediate-visibility flag) in one immutable value. FACTORY's
 * creator builds a Trip from a row read by TripModel's Mapper, setting only the row's values and
 * leaving the other properties null, while DATE_ADAPTER converts lastUsed between Date and
 * milliseconds. insert and delete hand out statements bound to a given database. Every with-method
 * returns a copy that differs in one property, so a Trip is never changed in place.
 */
package de.belsanex.busguide.routeselection.model;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import app.codec.Codec;

import java.io.Serializable;
import java.util.Date;

/**
 * A journey the user plans: departure, an optional intermediate stop with a dwell time, and the
 * destination. Saved trips are rows of the table "trip" that keep the station ids; the stations
 * themselves, the date and whether the intermediate field shows are filled in by the app.
 */
@AutoValue
public abstract class Trip implements TripModel, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stores lastUsed as milliseconds since the epoch.
     */
    static final Codec<Date, Long> DATE_ADAPTER = new Codec<Date, Long>() {
        @Override
        public Date decode(Long databaseValue) {
            // The Mapper passes cursor.getLong here, so the Long is never null on that path; for
            // example 0 decodes to the epoch instant.
            return new Date(databaseValue);
        }

        @Override
        public Long encode(Date value) {
            // lastUsed is non-null by contract, so getTime can be called directly; the result
            // fills the NOT NULL lastUsed column.
            return value.getTime();
        }
    };

    /**
     * Trips read back carry only the station ids, so departure, intermediate, destination,
     * tripDate and showIntermediateStation stay null until the app sets them with the
     * with-methods.
     */
    public static final Factory<Trip> FACTORY = new Factory<>(
            (id, dwellTime, favorite, departureId, intermediateId, destinationId, lastUsed) ->
                    new AutoValue_Trip(id, dwellTime, favorite, departureId, intermediateId, destinationId,
                            lastUsed, null, null, null, null, null),
            DATE_ADAPTER);

    /**
     * Each call compiles a new statement, so callers writing many rows keep one InsertTrip and
     * rebind it.
     */
    public static InsertTrip insert(SupportSQLiteDatabase database) {
        return new InsertTrip(database, FACTORY);
    }

    public static DeleteTrip delete(SupportSQLiteDatabase database) {
        return new DeleteTrip(database);
    }

    /**
     * A new trip is no favourite and counts as used now.
     */
    public static Builder builder() {
        // The caller may still override both defaults with favorite(...) and lastUsed(...) before
        // build().
        return new $AutoValue_Trip.Builder()
                .favorite(false)
                .lastUsed(new Date());
    }

    /**
     * These properties have no column in table trip; InsertTrip only ever stores the matching
     * ...Id strings.
     */
    @Nullable
    public abstract Station departure();

    @Nullable
    public abstract Station intermediate();

    @Nullable
    public abstract Station destination();

    @Nullable
    public abstract TripDate tripDate();

    @Nullable
    public abstract Boolean showIntermediateStation();

    /**
     * Each with-method leaves this Trip unchanged and returns a copy in which only the named
     * property differs.
     */
    public abstract Trip withId(Long id);

    public abstract Trip withDwellTime(Integer dwellTime);

    public abstract Trip withFavorite(boolean favorite);

    public abstract Trip withDepartureId(String departureId);

    public abstract Trip withIntermediateId(String intermediateId);

    public abstract Trip withDestinationId(String destinationId);

    public abstract Trip withLastUsed(Date lastUsed);

    public abstract Trip withDeparture(Station departure);

    public abstract Trip withIntermediate(Station intermediate);

    public abstract Trip withDestination(Station destination);

    public abstract Trip withTripDate(TripDate tripDate);

    public abstract Trip withShowIntermediateStation(Boolean showIntermediateStation);

    @AutoValue.Builder
    public abstract static class Builder {

        /**
         * Leaving id unset gives a null id, which InsertTrip binds as NULL, so SQLite assigns a
         * new AUTOINCREMENT id to the row.
         */
        public abstract Builder id(Long id);

        public abstract Builder departure(Station departure);

        public abstract Builder intermediate(Station intermediate);

        public abstract Builder destination(Station destination);

        public abstract Builder dwellTime(Integer dwellTime);

        public abstract Builder favorite(boolean favorite);

        public abstract Builder departureId(String departureId);

        public abstract Builder intermediateId(String intermediateId);

        public abstract Builder destinationId(String destinationId);

        public abstract Builder lastUsed(Date lastUsed);

        public abstract Builder tripDate(TripDate tripDate);

        public abstract Builder showIntermediateStation(Boolean showIntermediateStation);

        public abstract Trip build();
    }
}
