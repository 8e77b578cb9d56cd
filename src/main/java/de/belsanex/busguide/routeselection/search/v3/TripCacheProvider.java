package de.belsanex.busguide.routeselection.search.v3;

import io.reactivex.Maybe;

import solid.optional.Optional;

/**
 * Keeps one value per key in the app's files, so it survives a restart.
 */
public interface TripCacheProvider<T> {

    /**
     * The stored value, or empty if there is none or it cannot be read.
     */
    Maybe<Optional<T>> getCache(String key);

    void save(String key, T value);
}
