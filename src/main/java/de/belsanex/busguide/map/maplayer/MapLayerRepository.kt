package de.belsanex.busguide.map.maplayer

import de.belsanex.busguide.core.baseclasses.State
import io.reactivex.Flowable

/**
 * The map layers the server offers and the one the user chose.
 */
interface MapLayerRepository {

    /**
     * Loading, then the list or the error; every reload() starts again.
     */
    fun mapLayers(): Flowable<State<List<MapLayer>>>

    /**
     * The tile URL template of the chosen layer, "" while the plain map is chosen. Emits the
     * current value first and then every change.
     */
    fun selectedLayerUrl(): Flowable<String>

    fun select(mapLayer: MapLayer)

    fun reload()
}
