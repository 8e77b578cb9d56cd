/*
 * Serves the layer list and the chosen tile URL as streams. Each value pushed into reloads starts
 * a fresh server request, with a loading state emitted in front of its result. The choice is read
 * from the preferences once, at construction. After that, select writes each new URL both to the
 * preferences and to a relay, and that relay is what selectedLayerUrl hands out.
 */
package de.belsanex.busguide.map.maplayer

import com.jakewharton.rxrelay2.BehaviorRelay
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.lib.newticket.domain.repositories.AppPreferences
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * Loads the layers from the server and keeps the chosen layer's tile URL in the preferences.
 */
class MapLayerRepositoryImpl(
        private val api: MapLayerApi,
        private val preferencesRepository: AppPreferences,
        private val schedulerProvider: SchedulerProvider
) : MapLayerRepository {

    /**
     * Holds a value from the start, so the first subscriber to mapLayers gets a load without
     * calling reload.
     */
    private val reloads = BehaviorRelay.createDefault(Unit)

    /**
     * Read once; a null from the preferences falls back to the same default as a missing entry.
     */
    private val selectedUrl = BehaviorRelay.createDefault(preferencesRepository.getString(MAP_LAYER_URL, "") ?: "")

    override fun mapLayers(): Flowable<State<List<MapLayer>>> {
        // switchMap drops a request still running when a reload comes in.
        return reloads.toFlowable(BackpressureStrategy.LATEST)
                .switchMap {
                    // An error becomes an error state instead of ending the stream, so later
                    // reloads still reach the server.
                    api.mapLayers()
                            .map { State.idle(it) }
                            .onErrorReturn { State.error(it) }
                            .toFlowable()
                            .compose(schedulerProvider.applySchedulers<State<List<MapLayer>>>())
                            .startWith(State.loading<List<MapLayer>>())
                }
    }

    override fun selectedLayerUrl(): Flowable<String> = selectedUrl.toFlowable(BackpressureStrategy.LATEST)

    override fun select(mapLayer: MapLayer) {
        // Stored before the relay emits, so anything reacting to the change already finds the new
        // value saved.
        preferencesRepository.saveString(MAP_LAYER_URL, mapLayer.url)
        selectedUrl.accept(mapLayer.url)
    }

    override fun reload() {
        reloads.accept(Unit)
    }

    companion object {
        private const val MAP_LAYER_URL = "MAP_LAYER_URL"
    }
}
