/*
 * A latitude/longitude pair in degrees that can be serialized and passed through an Android
 * Parcel. It provides an initial great-circle bearing and a haversine distance on a sphere of
 * radius 6371000 m, so distances are in metres. The parcel constructor reads the fields in the
 * same order that writeToParcel writes them, lat then lon.
 */
package de.belsanex.navigation.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TrackPoint implements Serializable, Parcelable {
    private double lat;
    private double lon;

    public TrackPoint() {
    }

    public TrackPoint(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    /**
     * Must read in the same order writeToParcel writes, or latitude and longitude would swap.
     */
    private TrackPoint(Parcel parcel) {
        this.lat = parcel.readDouble();
        this.lon = parcel.readDouble();
    }

    /**
     * Returns the initial great-circle bearing, shifted by +360 and taken mod 360 into [0, 360),
     * with 0 as north. Heading due east along the equator, atan2(sin dLong, 0) gives 90.
     */
    public double bearingTo(TrackPoint dest) {
        double startLat = Math.toRadians(this.lat);
        double endLat = Math.toRadians(dest.getLat());
        double dLong = Math.toRadians(dest.getLon() - this.lon);
        return (Math.toDegrees(Math.atan2(Math.sin(dLong) * Math.cos(endLat), (Math.cos(startLat) * Math.sin(endLat)) - (Math.sin(startLat) * Math.cos(endLat) * Math.cos(dLong)))) + 360.0d) % 360.0d;
    }

    /**
     * Haversine formula; one degree of latitude comes out at about 111195 m.
     */
    public double distanceTo(TrackPoint other) {
        double deltaLat = Math.toRadians(other.getLat() - this.lat) / 2.0d;
        double deltaLon = Math.toRadians(other.getLon() - this.lon) / 2.0d;
        double a = (Math.sin(deltaLat) * Math.sin(deltaLat)) + (Math.cos(Math.toRadians(this.lat)) * Math.cos(Math.toRadians(other.getLat())) * Math.sin(deltaLon) * Math.sin(deltaLon));
        return 2.0d * 6371000.0d * Math.atan2(Math.sqrt(a), Math.sqrt(1.0d - a));
    }

    public double getLat() {
        return this.lat;
    }

    public double getLon() {
        return this.lon;
    }

    @Override
    public String toString() {
        return this.lat + "," + this.lon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(this.lat);
        parcel.writeDouble(this.lon);
    }

    public static final Creator<TrackPoint> CREATOR = new Creator<TrackPoint>() {
        @Override
        public TrackPoint createFromParcel(Parcel parcel) {
            return new TrackPoint(parcel);
        }

        @Override
        public TrackPoint[] newArray(int size) {
            return new TrackPoint[size];
        }
    };

}
