package de.belsanex.lib.newticket.utils;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.ToJson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Reads and writes a boolean marked {@link BooleanString} as the JSON string "true" or "false".
 * Any other string reads as false.
 */
public class BooleanStringAdapter {

    @FromJson
    @BooleanString
    public boolean fromJson(String value) {
        return "true".equalsIgnoreCase(value == null ? null : value.trim());
    }

    @ToJson
    public String toJson(@BooleanString boolean value) {
        return String.valueOf(value);
    }

    @Retention(RetentionPolicy.RUNTIME)
    @JsonQualifier
    public @interface BooleanString {
    }
}
