/*
 * Abstract value type for one entry of the bike list, holding its number, active flag, state and
 * bike type group name; jsonAdapter gives Moshi the adapter used to read it from JSON.
 */
package de.belsanex.busguide.mrr.available;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

@AutoValue
public abstract class AvailableBike {


    public abstract String number();

    public abstract boolean active();

    public abstract String state();

    public abstract String bikeTypeGroupName();

    public static JsonAdapter<AvailableBike> jsonAdapter(Moshi moshi) {
        return new AutoValue_AvailableBike.MoshiJsonAdapter(moshi);
    }

}
