package de.belsanex.lib.newticket.utils;

import com.squareup.moshi.JsonAdapter;

/**
 * Serves the Moshi adapters of the ticket shop's value types (each type's static
 * jsonAdapter(Moshi)).
 */
public abstract class MoshiAdapterFactory implements JsonAdapter.Factory {

    public static JsonAdapter.Factory create() {
        return new AutoValueMoshi_MoshiAdapterFactory();
    }
}
