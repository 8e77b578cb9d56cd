package de.belsanex.lib.newticket.utils;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.ToJson;

import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

/**
 * Reads and writes a plain Date as the string form the servers use, e.g.
 * "2019-03-01T14:30:00+0100". Written dates carry German local time.
 */
public class DateAdapter {

    public static final String FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    @FromJson
    public Date fromJson(String date) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        try {
            return DateUtils.germanyTimeZone(FORMAT, Locale.US).parse(date);
        } catch (ParseException e) {
            throw new JsonDataException("Not a date: " + date, e);
        }
    }

    @ToJson
    public String toJson(Date date) {
        return date == null ? null : DateUtils.germanyTimeZone(FORMAT, Locale.US).format(date);
    }
}
