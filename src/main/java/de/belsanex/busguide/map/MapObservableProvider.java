/*
 * Turns the click, long-click, marker-click, info-window-click and camera-idle callbacks of one
 * GoogleMap into RxJava Observables. Each stream is built on first request and cached, so later
 * calls return the same shared Observable. With share, the map listener is set when the first
 * subscriber arrives, cleared to null when the last one disposes, and set again on a new
 * subscription. Because the map keeps one listener per kind, other code setting the same listener
 * replaces this one and its subscribers stop getting events.
 */
package de.belsanex.busguide.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import io.reactivex.Observable;
import io.reactivex.android.MainThreadDisposable;

public class MapObservableProvider {

    private GoogleMap googleMap;

    private Observable<LatLng> mapClickObservable;
    private Observable<LatLng> mapLongClickObservable;
    private Observable<Marker> markerClickObservable;
    private Observable<Marker> infoWindowClickObservable;
    private Observable<CameraPosition> cameraChangesObservable;

    MapObservableProvider(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    public Observable<CameraPosition> cameraChanges() {
        if (cameraChangesObservable == null) {
            // startWith comes after share, so every subscriber first gets the camera position read
            // at its own subscription, then the idle events shared by all.
            cameraChangesObservable = Observable
                    .<CameraPosition>create(emitter -> {
                        // Throws if the first subscription happens off the main thread, where the
                        // map listeners have to be set.
                        MainThreadDisposable.verifyMainThread();

                        // Fires once the camera stops moving, so a pan yields one position rather
                        // than one per frame.
                        googleMap.setOnCameraIdleListener(() -> emitter.onNext(googleMap.getCameraPosition()));
                        emitter.setCancellable(() -> googleMap.setOnCameraIdleListener(null));
                    })
                    .share()
                    .startWith(Observable.fromCallable(() -> googleMap.getCameraPosition()));
        }
        return cameraChangesObservable;
    }

    Observable<Marker> infoWindowClicks() {
        if (infoWindowClickObservable == null) {
            infoWindowClickObservable = Observable
                    .<Marker>create(emitter -> {
                        MainThreadDisposable.verifyMainThread();

                        GoogleMap.OnInfoWindowClickListener listener = emitter::onNext;
                        googleMap.setOnInfoWindowClickListener(listener);
                        emitter.setCancellable(() -> googleMap.setOnInfoWindowClickListener(null));
                    })
                    .share();
        }
        return infoWindowClickObservable;
    }

    public Observable<LatLng> mapClicks() {
        if (mapClickObservable == null) {
            mapClickObservable = Observable
                    .<LatLng>create(emitter -> {
                        MainThreadDisposable.verifyMainThread();

                        GoogleMap.OnMapClickListener listener = emitter::onNext;
                        googleMap.setOnMapClickListener(listener);
                        emitter.setCancellable(() -> googleMap.setOnMapClickListener(null));
                    })
                    .share();
        }
        return mapClickObservable;
    }

    Observable<LatLng> mapLongClicks() {
        if (mapLongClickObservable == null) {
            mapLongClickObservable = Observable.<LatLng>create(emitter -> {
                MainThreadDisposable.verifyMainThread();

                GoogleMap.OnMapLongClickListener listener = emitter::onNext;
                googleMap.setOnMapLongClickListener(listener);
                emitter.setCancellable(() -> googleMap.setOnMapLongClickListener(null));
            }).share();
        }
        return mapLongClickObservable;
    }

    public Observable<Marker> markerClicks() {
        if (markerClickObservable == null) {
            markerClickObservable = Observable.<Marker>create(emitter -> {
                MainThreadDisposable.verifyMainThread();

                GoogleMap.OnMarkerClickListener listener = marker -> {
                    emitter.onNext(marker);
                    // Returning true marks the click as handled, so the map skips its default of
                    // moving the camera to the marker and opening its info window.
                    return true;
                };
                googleMap.setOnMarkerClickListener(listener);
                emitter.setCancellable(() -> googleMap.setOnMarkerClickListener(null));
            }).share();
        }
        return markerClickObservable;
    }

}
