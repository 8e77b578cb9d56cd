/*
 * Turns location updates into a stream of station-list states. switchMap drops the request for an
 * older position whenever a new one arrives. It queries the API at the new position, sets each
 * station's distance from that position and sorts the list by it. The stream opens with a loading
 * state and wraps each list as idle. Any failure becomes a single error state, after which the
 * stream completes.
 */
package de.belsanex.busguide.carsharing;

import android.location.Location;

import app.location.data.LocationRepository;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.Collections;
import java.util.List;

import retrofit2.Retrofit;

/**
 * The car-sharing stations around the user, each with its distance from the user's position, nearest first.
 * Without a position there are none.
 */
public class CarSharingRepository {

    private final CarSharingApi api;
    private final LocationRepository locationRepository;
    private final SchedulerProvider schedulerProvider;

    public CarSharingRepository(Retrofit retrofit, LocationRepository locationRepository, SchedulerProvider schedulerProvider) {
        // Retrofit builds the implementation of CarSharingApi from its annotations.
        this.api = retrofit.create(CarSharingApi.class);
        this.locationRepository = locationRepository;
        this.schedulerProvider = schedulerProvider;
    }

    public Flowable<State<List<CarSharing>>> getData() {
        // LATEST keeps only the newest position when updates come faster than they are consumed.
        // After an error, later positions bring no new requests until getData is subscribed to
        // again.
        return locationRepository.locationUpdates().toFlowable(BackpressureStrategy.LATEST)
                .switchMap(state -> {
                    // A missing position gives an idle empty list, not an error.
                    if (!state.data().isPresent()) {
                        return Flowable.just(Collections.<CarSharing>emptyList());
                    }
                    Location here = state.data().get();
                    // Each position is queried once. Example: stations 800 m and 120 m away come
                    // out as 120 first, then 800.
                    return api.getData(here.getLatitude(), here.getLongitude())
                            .flatMapPublisher(Flowable::fromIterable)
                            .map(station -> station.withDistance(distance(here, station)))
                            .sorted((a, b) -> Double.compare(a.distance(), b.distance()))
                            .toList()
                            .toFlowable();
                })
                .map(State::idle)
                .onErrorReturn(State::error)
                .compose(schedulerProvider.<State<List<CarSharing>>>applySchedulers())
                .startWith(State.<List<CarSharing>>loading());
    }

    private static double distance(Location here, CarSharing station) {
        // distanceBetween writes its result, in metres, into the first element of this array.
        float[] metres = new float[1];
        Location.distanceBetween(here.getLatitude(), here.getLongitude(), station.latitude(), station.longitude(), metres);
        return metres[0];
    }
}
