package de.belsanex.busguide.map.maplayer

import io.reactivex.Flowable

/**
 * The switch between the plain map and the OSM layer.
 */
interface MapLayerRepositoryV1 {

    /**
     * The shown layer, paired with the name of the layer the switcher offers next.
     */
    val state: Flowable<Pair<MapLayer, String>>

    fun selectedLayer(): Flowable<MapLayer>

    fun toggle()
}
