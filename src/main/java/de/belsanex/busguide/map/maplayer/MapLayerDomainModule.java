/*
 * Supplies the map layer API and the two repository types: the API is built by the given Retrofit
 * instance from the MapLayerApi interface, and each repository is the passed implementation
 * returned unchanged.
 */
package de.belsanex.busguide.map.maplayer;

import retrofit2.Retrofit;

public class MapLayerDomainModule {

    public MapLayerApi provideMapLayerApi(Retrofit retrofit) {
        return retrofit.create(MapLayerApi.class);
    }

    public MapLayerRepository provideMapLayerRepository(MapLayerRepositoryImpl mapLayerRepositoryImpl) {
        return mapLayerRepositoryImpl;
    }

    public MapLayerRepositoryV1 provideMapLayerRepositoryV1(MapLayerRepositoryV1Impl mapLayerRepositoryV1Impl) {
        return mapLayerRepositoryV1Impl;
    }
}
