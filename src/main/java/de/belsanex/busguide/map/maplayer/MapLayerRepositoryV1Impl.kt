/*
 * Keeps track of which of two map layers is selected and stores the choice as a boolean
 * preference. A behavior relay seeded from that preference holds the current choice: true selects
 * the layer built with a tile URL, false the Google layer. Both streams read the relay, so toggle
 * is seen by every subscriber. Only the state stream writes values back to the preference, and
 * only while something subscribes to it.
 */
package de.belsanex.busguide.map.maplayer

import android.content.res.Resources
import com.jakewharton.rxrelay2.BehaviorRelay
import de.belsanex.busguide.R
import de.belsanex.lib.newticket.domain.repositories.AppPreferences
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

internal class MapLayerRepositoryV1Impl(resources: Resources, private val preferencesRepository: AppPreferences) :
        MapLayerRepositoryV1 {

    private val googleLayer: MapLayer = MapLayer(resources.getString(R.string.google), "", "", "")

    private val osmLayer: MapLayer =
            MapLayer(
                    resources.getString(R.string.osm),
                    "https://tile.thunderforest.com/transport/%d/%d/%d@2x.png?apikey=YOUR_THUNDERFOREST_API_KEY",
                    "",
                    ""
            )

    /**
     * Seeded from the saved preference, with true passed as the fallback.
     */
    private val selectAction = BehaviorRelay.createDefault(preferencesRepository.getBoolean(MAP_LAYER_V1, true))

    /**
     * Pairs the selected layer with the other layer's name; for example, true emits the tile layer
     * together with the Google layer's name.
     */
    override val state: Flowable<Pair<MapLayer, String>> = selectAction.toFlowable(BackpressureStrategy.LATEST)
            .doOnNext { preferencesRepository.saveBoolean(MAP_LAYER_V1, it) }
            .map {
                if (it) {
                    Pair(osmLayer, googleLayer.name)
                } else {
                    Pair(googleLayer, osmLayer.name)
                }
            }

    override fun selectedLayer(): Flowable<MapLayer> {
        return selectAction.toFlowable(BackpressureStrategy.LATEST)
                .map {
                    if (it) {
                        osmLayer
                    } else {
                        googleLayer
                    }
                }
    }

    override fun toggle() {
        // The relay was created with a default value, so it always holds a Boolean here.
        val selected = selectAction.value as Boolean
        selectAction.accept(!selected)
    }

    companion object {
        private const val MAP_LAYER_V1 = "MAP_LAYER_V1"
    }
}
