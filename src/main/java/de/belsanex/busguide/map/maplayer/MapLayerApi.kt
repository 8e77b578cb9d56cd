/*
 * Retrofit endpoint that fetches the map layer list as one Rx emission.
 */
package de.belsanex.busguide.map.maplayer

import io.reactivex.Single

import retrofit2.http.GET

interface MapLayerApi {
    @GET("mapLayer")
    fun mapLayers(): Single<List<MapLayer>>
}
