package de.belsanex.lib.newticket.utils;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.ToJson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

/**
 * Reads and writes a Date marked {@link UnixTimeString} as a JSON string holding the seconds since
 * 1970-01-01 UTC, e.g. "1546300800". An empty string reads as no date.
 */
public class UnixTimeStringAdapter {

    @FromJson
    @UnixTimeString
    public Date fromJson(String seconds) {
        if (seconds == null || seconds.trim().isEmpty()) {
            return null;
        }
        try {
            return new Date(Long.parseLong(seconds.trim()) * 1000L);
        } catch (NumberFormatException e) {
            throw new JsonDataException("Not a unix time: " + seconds, e);
        }
    }

    @ToJson
    public String toJson(@UnixTimeString Date date) {
        return date == null ? null : String.valueOf(date.getTime() / 1000L);
    }

    @Retention(RetentionPolicy.RUNTIME)
    @JsonQualifier
    public @interface UnixTimeString {
    }
}
