/*
 * Describes one bike booking as an AutoValue type with a Moshi JSON adapter. Accessors marked
 * Nullable may be missing from the JSON. formattedCode gives a display form of the numeric code.
 */
package de.belsanex.busguide.mrr.mybike;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Date;

import timber.log.Timber;

@AutoValue
public abstract class MyBike {

    public abstract Integer id();

    public abstract String bike();

    public abstract int code();

    public abstract @Nullable Double price();

    public abstract @Nullable String bikeTypeGroupName();

    public abstract Date start();

    public abstract @Nullable Date end();

    public abstract boolean onBreak();

    public abstract boolean electricLock();

    @Json(name = "lock_types")
    public abstract @Nullable String lockTypes();

    /**
     * Zero-pads to at least four digits, so 42 becomes "0042" and 12345 stays "12345". If
     * formatting throws, the error is logged and the plain decimal string is returned.
     */
    public String formattedCode() {
        String result;
        try {
            result = String.format("%04d", code());
        } catch (Throwable e) {
            Timber.e(e);
            result = Integer.valueOf(code()).toString();
        }
        return result;
    }

    /**
     * Adapter to register with Moshi so booking JSON can be turned into MyBike values.
     */
    public static JsonAdapter<MyBike> jsonAdapter(Moshi moshi) {
        return new AutoValue_MyBike.MoshiJsonAdapter(moshi);
    }

}
