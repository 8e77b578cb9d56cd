/*
 * Immutable value made of a line number, a destination and a destination id, set once in a
 * constructor and read only through getters. It travels between Android components as a Parcelable
 * and compares by all three fields, each checked null-safely, so it fits as a key in hash-based
 * collections.
 */
package de.belsanex.busaccess.api.scanner.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class BusWatch implements Parcelable {
    /**
     * Android looks this factory up by its name CREATOR; it rebuilds a watch through the private
     * Parcel constructor.
     */
    public static final Parcelable.Creator<BusWatch> CREATOR = new Parcelable.Creator<BusWatch>() {
        public BusWatch createFromParcel(Parcel in) {
            return new BusWatch(in);
        }

        public BusWatch[] newArray(int size) {
            return new BusWatch[size];
        }
    };
    private final String shortLineNumber;
    private final String destination;
    private final String efaDestinationId;

    public BusWatch(String shortLineNumber, String destination, String efaDestinationId) {
        this.shortLineNumber = shortLineNumber;
        this.destination = destination;
        this.efaDestinationId = efaDestinationId;
    }

    /**
     * Reads the three strings in the order writeToParcel writes them; Parcel carries null strings,
     * so null fields survive the round trip.
     */
    private BusWatch(Parcel in) {
        this.shortLineNumber = in.readString();
        this.destination = in.readString();
        this.efaDestinationId = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BusWatch.class != o.getClass()) {
            return false;
        }

        BusWatch busWatch = (BusWatch) o;

        // Each field is compared null-safely: two nulls match, while a null and a non-null value
        // do not.
        if (this.shortLineNumber != null ? !this.shortLineNumber.equals(busWatch.shortLineNumber) : busWatch.shortLineNumber != null) {
            return false;
        }
        if (this.destination != null ? !this.destination.equals(busWatch.destination) : busWatch.destination != null) {
            return false;
        }
        return this.efaDestinationId != null ? this.efaDestinationId.equals(busWatch.efaDestinationId) : busWatch.efaDestinationId == null;

    }

    public String getDestination() {
        return destination;
    }

    public String getEfaDestinationId() {
        return efaDestinationId;
    }

    public String getShortLineNumber() {
        return shortLineNumber;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0; for ("a", null, null) the steps are 97, then 31 * 97 = 3007,
        // then 31 * 3007 = 93217.
        int result = shortLineNumber != null ? shortLineNumber.hashCode() : 0;
        result = 31 * result + (destination != null ? destination.hashCode() : 0);
        result = 31 * result + (efaDestinationId != null ? efaDestinationId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BusWatch{" +
                "shortLineNumber='" + shortLineNumber + '\'' +
                ", destination='" + destination + '\'' +
                ", efaDestinationId='" + efaDestinationId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the private Parcel constructor.
        dest.writeString(this.shortLineNumber);
        dest.writeString(this.destination);
        dest.writeString(this.efaDestinationId);
    }
}
