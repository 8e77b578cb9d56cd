/*
 * Immutable snapshot of live vehicles, built by AutoValue and read from JSON through the generated
 * Moshi adapters, with the with-methods returning modified copies. Each Vehicle stores its track
 * as an encoded path string, decodes it into a point list on first use and caches that list per
 * instance. Vehicles compare equal by vehicleId alone, so the same vehicle in two snapshots
 * matches even when its line, path or last stop differ.
 */
package de.belsanex.busguide.map.livevehicles;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import de.belsanex.busguide.core.models.GeoLocation;
import de.belsanex.busguide.core.models.GeoUtils;
import de.belsanex.busguide.core.models.TransportType;
import de.belsanex.lib.newticket.utils.DateUtils;

import java.util.Date;
import java.util.List;

import solid.collections.SolidList;

@AutoValue
public abstract class LiveVehicleUpdates {

    /**
     * Seed snapshot with the current time, zero duration, no vehicles and continuous set to false.
     */
    public static LiveVehicleUpdates empty() {
        return new AutoValue_LiveVehicleUpdates(DateUtils.now(), 0, SolidList.empty(), false);
    }

    public static JsonAdapter<LiveVehicleUpdates> jsonAdapter(Moshi moshi) {
        return new AutoValue_LiveVehicleUpdates.MoshiJsonAdapter(moshi);
    }

    abstract Date timestamp();

    abstract long duration();

    abstract SolidList<Vehicle> vehicles();

    abstract boolean continuous();

    abstract LiveVehicleUpdates withTimestamp(Date timestamp);

    abstract LiveVehicleUpdates withDuration(long duration);

    abstract LiveVehicleUpdates withVehicles(SolidList<Vehicle> vehicles);

    abstract LiveVehicleUpdates withContinuous(boolean continuous);

    @AutoValue
    public abstract static class Vehicle {

        public static JsonAdapter<Vehicle> jsonAdapter(Moshi moshi) {
            return new AutoValue_LiveVehicleUpdates_Vehicle.MoshiJsonAdapter(moshi);
        }

        public abstract String line();

        @Json(name = "category")
        @LiveVehicleTypeAdapter.LiveVehicleType
        public abstract TransportType type();

        abstract int vehicleId();

        protected abstract String encodedPath();

        protected abstract Vehicle withEncodedPath(String encodedPath);

        abstract String lastStop();

        /**
         * Hash and equality both use only vehicleId, so they stay consistent, and a Vehicle can
         * key a HashMap and be matched by removeAll across snapshots.
         */
        @Override
        public final int hashCode() {
            return 1000003 ^ vehicleId();
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Vehicle) {
                Vehicle that = (Vehicle) obj;
                return this.vehicleId() == that.vehicleId();
            }
            return false;
        }

        /**
         * This field is not an AutoValue property, so each copy made through withEncodedPath
         * starts with an empty cache.
         */
        private SolidList<GeoLocation> trackPointsCache;

        SolidList<GeoLocation> trackPoints() {
            if (trackPointsCache == null) {
                trackPointsCache = new SolidList<>(GeoUtils.decodePath(encodedPath()));
            }
            return trackPointsCache;
        }

        /**
         * The points are re-encoded, so trackPoints() on the returned copy decodes them again.
         */
        Vehicle withTrackPoints(List<GeoLocation> path) {
            return withEncodedPath(GeoUtils.encode(path));
        }

    }

}
