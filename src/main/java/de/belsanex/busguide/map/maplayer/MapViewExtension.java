package de.belsanex.busguide.map.maplayer;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import de.belsanex.busguide.R;
import de.belsanex.navigation.fragment.OsmTileProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

/**
 * Puts the chosen map layer onto a map: the OSM layer as a tile overlay with its map style and
 * copyright line, or the plain map with its own style. The switcher shows the name of the other
 * layer and toggles to it when tapped.
 */
public class MapViewExtension {

    private final Context context;
    private final MapLayerRepository mapLayerRepository;
    private final MapLayerRepositoryV1 mapLayerRepositoryV1;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private TileOverlay tileOverlay;

    public MapViewExtension(Context context, MapLayerRepository mapLayerRepository, MapLayerRepositoryV1 mapLayerRepositoryV1) {
        this.context = context;
        this.mapLayerRepository = mapLayerRepository;
        this.mapLayerRepositoryV1 = mapLayerRepositoryV1;
    }

    /**
     * Switcher and copyright may be null where a map has neither.
     */
    public void bind(GoogleMap googleMap, TextView mapSwitcher, TextView copyright, Fragment fragment) {
        if (mapSwitcher != null) {
            mapSwitcher.setOnClickListener(v -> mapLayerRepositoryV1.toggle());
        }
        disposables.add(mapLayerRepositoryV1.getState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    if (!fragment.isAdded()) {
                        return;
                    }
                    MapLayer layer = state.getFirst();
                    showLayer(googleMap, layer);
                    if (mapSwitcher != null) {
                        mapSwitcher.setText(state.getSecond());
                    }
                    if (copyright != null) {
                        copyright.setVisibility(TextUtils.isEmpty(layer.getUrl()) ? View.GONE : View.VISIBLE);
                    }
                }, Timber::e));
    }

    private void showLayer(GoogleMap googleMap, MapLayer layer) {
        removeTileOverlay();
        boolean osm = !TextUtils.isEmpty(layer.getUrl());
        if (osm) {
            tileOverlay = googleMap.addTileOverlay(new TileOverlayOptions().tileProvider(new OsmTileProvider(layer.getUrl())));
        }
        try {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, osm ? R.raw.style_osm : R.raw.style_google));
        } catch (RuntimeException e) {
            Timber.e(e, "Can't apply map style");
        }
    }

    private void removeTileOverlay() {
        if (tileOverlay != null) {
            tileOverlay.remove();
            tileOverlay = null;
        }
    }

    /**
     * Ends the binding; the map itself is left as it is (a cleared map has lost its overlay).
     */
    public void clear() {
        disposables.clear();
        tileOverlay = null;
    }

    public void destroy() {
        disposables.dispose();
        removeTileOverlay();
    }
}
