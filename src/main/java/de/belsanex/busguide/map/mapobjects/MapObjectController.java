/*
 * Relays map-object states for the visible region to one listener. Each loadStations call pushes
 * the region's corners as a GeoBound into a subject that the repository stream consumes. The
 * subscription made in the constructor reports the loading flag of every state. For an idle state
 * with data, it also reports the objects to remove and then those to add. States that arrive while
 * no listener is set are dropped.
 */
package de.belsanex.busguide.map.mapobjects;

import com.google.android.gms.maps.model.LatLngBounds;

import de.belsanex.busguide.core.models.GeoBound;
import de.belsanex.busguide.core.models.GeoLocation;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import solid.collections.Pair;

/**
 * Loads the map objects of the visible region and reports what to add and what to remove. A newer
 * region replaces a request still running for an older one.
 */
public class MapObjectController {

    public interface OnMapObjectsChangedListener {
        void onNewMapObjects(List<MapObject> mapObjects);

        void onDeleteMapObjects(List<MapObject> mapObjects);

        void onLoadingMapObjects(boolean loading);
    }

    private final PublishSubject<GeoBound> bounds = PublishSubject.create();
    private final Disposable subscription;
    private OnMapObjectsChangedListener listener;

    public MapObjectController(MapObjectRepository mapObjectRepository) {
        // An error from the stream is only printed, and in RxJava an error ends the subscription,
        // so later loadStations calls then produce no states.
        subscription = mapObjectRepository.getMapObjects(bounds)
                .subscribe(state -> {
                    // Read once into a local, so all calls for one state go to the same listener
                    // even if setUpdateListener replaces it meanwhile.
                    OnMapObjectsChangedListener listener = this.listener;
                    if (listener == null) {
                        return;
                    }
                    listener.onLoadingMapObjects(state.isLoading());
                    if (state.isIdle() && state.data().isPresent()) {
                        Pair<List<MapObject>, List<MapObject>> changes = state.data().get();
                        listener.onDeleteMapObjects(changes.second);
                        listener.onNewMapObjects(changes.first);
                    }
                }, Throwable::printStackTrace);
    }

    public void setUpdateListener(OnMapObjectsChangedListener listener) {
        this.listener = listener;
    }

    public void loadStations(LatLngBounds latLngBounds) {
        bounds.onNext(GeoBound.create(
                GeoLocation.create(latLngBounds.northeast.latitude, latLngBounds.northeast.longitude),
                GeoLocation.create(latLngBounds.southwest.latitude, latLngBounds.southwest.longitude)));
    }

    public void destroy() {
        // After disposal, loadStations still pushes bounds, but no state reaches the listener any
        // more.
        subscription.dispose();
    }
}
