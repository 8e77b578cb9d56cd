/*
 * Keeps one Google Maps marker for each map object so markers can be replaced, re-rendered and
 * traced back to their objects. Each marker's tag points to its object, which is how getMapObject
 * resolves a clicked marker. When a new marker is added for an object that is already tracked, the
 * old marker is removed and its open info window is carried over.
 */
package de.belsanex.busguide.map.mapobjects

import com.google.android.gms.maps.model.Marker
import java.util.HashMap

/**
 * Pimps google map marker with custom object
 */
internal class MapObjectExtension(private val markerRenderer: MarkerRenderer) {

    private val mapObjectMap = HashMap<MapObject, Marker>()

    fun addMarkerToMap(mapObject: MapObject, marker: Marker?) {
        if (marker == null) {
            return
        }
        marker.tag = mapObject
        var showInfoWindow = false
        val oldMarker = mapObjectMap[mapObject]
        if (oldMarker != null) {
            showInfoWindow = oldMarker.isInfoWindowShown
            oldMarker.remove()
        }
        if (showInfoWindow) {
            marker.showInfoWindow()
        }
        mapObjectMap[mapObject] = marker
    }

    fun addMarkers(zoom: Float) {
        for ((key, value) in mapObjectMap) {
            val marker = markerRenderer.updateMapObjectMarker(value, key, zoom)
            // Replacing the value of an existing key is not a structural change, so this does not
            // break the iteration.
            mapObjectMap[key] = marker
        }
    }

    /**
     * Only drops the references; this call does not remove markers from the map.
     */
    fun destroy() {
        mapObjectMap.clear()
    }

    fun getMapObject(marker: Marker): MapObject? {
        val tag = marker.tag
        if (tag is MapObject) {
            return tag
        }
        return null
    }

    /**
     * Returns the stored marker, or null if the object had none.
     */
    fun remove(mapObject: MapObject): Marker? {
        return mapObjectMap.remove(mapObject)
    }
}
