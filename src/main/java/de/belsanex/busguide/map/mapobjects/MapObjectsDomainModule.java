/*
 * Creates the MapObjectApi implementation from the given Retrofit instance through Retrofit's
 * interface proxy.
 */
package de.belsanex.busguide.map.mapobjects;

import retrofit2.Retrofit;

public class MapObjectsDomainModule {
    public MapObjectApi provideMapObjectApi(Retrofit retrofit) {
        return retrofit.create(MapObjectApi.class);
    }
}
