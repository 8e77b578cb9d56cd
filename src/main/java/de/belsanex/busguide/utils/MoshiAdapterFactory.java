package de.belsanex.busguide.utils;

import com.squareup.moshi.JsonAdapter;

/**
 * The app's Moshi factory for its AutoValue models; the generated subclass lists the types.
 */
public abstract class MoshiAdapterFactory implements JsonAdapter.Factory {

    public static JsonAdapter.Factory create() {
        return new AutoValueMoshi_MoshiAdapterFactory();
    }
}
