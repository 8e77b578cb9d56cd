/*
 * Gives the selected map layer's URL, blocking the caller until the repository's stream emits its
 * first value.
 */
package de.belsanex.busguide.map.maplayer

class MapLayerProvider(private val mapLayerRepository: MapLayerRepository, private val mapLayerRepositoryV1: MapLayerRepositoryV1) {
    fun layerUrl(): String? = mapLayerRepository.selectedLayerUrl().blockingFirst()
}
