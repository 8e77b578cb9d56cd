// Stand-in for Google Maps' TileOverlay: a tile layer on a stand-in GoogleMap. No renderer asks it for tiles
// and it keeps no cache; getTileProvider() is the stand-in's own, for a test or launcher to ask for a tile
// (stubs/, see README).
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class TileOverlay {

    private final GoogleMap map;
    private final TileProvider tileProvider;
    private boolean visible = true;

    public TileOverlay(TileOverlayOptions options, GoogleMap map) {
        this.map = map;
        tileProvider = options.getTileProvider();
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        map.redraw();
    }

    /** No tiles were fetched, so there is nothing to drop. */
    public void clearTileCache() {
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
