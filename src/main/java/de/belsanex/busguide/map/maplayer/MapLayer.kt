package de.belsanex.busguide.map.maplayer

/**
 * One map layer as the server lists it: its name, the tile URL template (zoom, x, y; empty for the
 * plain Google map), its copyright line and a preview image.
 */
data class MapLayer(
        val name: String,
        val url: String,
        val copyright: String,
        val image: String
)
