/*
 * Holds a mutable request time: dateTime and now can change after construction, while type is
 * fixed by the constructor. equals and hashCode compare the instant in milliseconds rather than
 * using DateTime.equals, so the same moment seen in two time zones counts as equal.
 */
package de.belsanex.busguide.routeselection.model;

import org.joda.time.DateTime;

import java.io.Serializable;

/**
 * When a trip is wanted: a point in time and whether it is the departure or the arrival time. now
 * marks a date the user took as "now" rather than picked.
 */
public class TripDate implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum Type {
        Arrival, Departure
    }

    private DateTime dateTime;
    private Type type;
    private boolean now;

    /**
     * now starts as false; it is set only through setNow.
     */
    public TripDate(DateTime dateTime, Type type) {
        this.dateTime = dateTime;
        this.type = type;
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    public void setDateTime(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    public Type getType() {
        return type;
    }

    public boolean isNow() {
        return now;
    }

    public void setNow(boolean now) {
        this.now = now;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TripDate that = (TripDate) o;
        if (now != that.now || type != that.type) {
            return false;
        }
        // Compares instants only; for example, 12:00 at +01:00 and 11:00 UTC are equal here,
        // although DateTime.equals would also compare the zone. Two null dateTimes are equal as
        // well.
        return dateTime != null ? that.dateTime != null && dateTime.getMillis() == that.dateTime.getMillis() : that.dateTime == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same millisecond value that equals compares, so objects that are equal get
        // the same hash.
        int result = dateTime != null ? Long.valueOf(dateTime.getMillis()).hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (now ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TripDate{" + type + " " + dateTime + (now ? " now" : "") + "}";
    }
}
