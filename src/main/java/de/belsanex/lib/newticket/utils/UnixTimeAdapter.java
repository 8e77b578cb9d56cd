package de.belsanex.lib.newticket.utils;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.ToJson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

/**
 * Reads and writes a Date marked {@link UnixTime} as a JSON number of seconds since 1970-01-01
 * UTC.
 */
public class UnixTimeAdapter {

    @FromJson
    @UnixTime
    public Date fromJson(long seconds) {
        return new Date(seconds * 1000L);
    }

    @ToJson
    public long toJson(@UnixTime Date date) {
        return date.getTime() / 1000L;
    }

    @Retention(RetentionPolicy.RUNTIME)
    @JsonQualifier
    public @interface UnixTime {
    }
}
