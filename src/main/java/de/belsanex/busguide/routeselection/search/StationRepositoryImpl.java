/*
 * Implements station data access by combining a local database helper, a remote StationApi and the
 * current location. Database reads are wrapped in Single and run through the scheduler provider's
 * transformer, while writes run directly on the caller's thread. Nearby and name searches emit
 * State.loading first, then one idle State holding the list, or an error State instead of ending
 * the stream with an error.
 */
package de.belsanex.busguide.routeselection.search;

import android.content.Context;
import android.text.TextUtils;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.routeselection.model.Station;

import app.location.data.LocationRepository;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import solid.optional.Optional;

public class StationRepositoryImpl implements StationRepository {

    private final StationApi api;
    private final DatabaseHelper databaseHelper;
    private final LocationRepository locationRepository;
    private final SchedulerProvider schedulerProvider;

    public StationRepositoryImpl(Context context, StationApi api, LocationRepository locationRepository, SchedulerProvider schedulerProvider) {
        this.api = api;
        this.locationRepository = locationRepository;
        this.schedulerProvider = schedulerProvider;
        // The database helper comes from its getInstance accessor rather than through the
        // constructor.
        databaseHelper = DatabaseHelper.getInstance(context);
    }

    @Override
    public void deleteMyDestination(Station station) {
        if (station.isMyDestination())
            databaseHelper.deleteMyDestination(station);
        else
            databaseHelper.deleteStation(station);
    }

    @Override
    public Single<List<Station>> getFavorites() {
        return Single
                .fromCallable(() -> databaseHelper.getMyDestinationStations())
                .compose(schedulerProvider.applySchedulers());
    }

    @Override
    public Single<List<Station>> getMyDestinationStations() {
        return Single
                .fromCallable(() -> databaseHelper.getMyDestinationStations())
                .compose(schedulerProvider.applySchedulers());
    }

    @Override
    public Single<List<Station>> getUsedStations() {
        return Single
                .fromCallable(() -> databaseHelper.getUsedStations())
                .compose(schedulerProvider.applySchedulers());
    }

    @Override
    public void insertMyDestination(Station station, String favoriteName) {
        databaseHelper.insertMyDestination(station, favoriteName);
    }

    @Override
    public Flowable<State<List<Station>>> loadStationAround(boolean onlyStations) {
        // The location stream is converted to RxJava 2 and wrapped in Optional, so a stream that
        // completes without a location still yields Optional.empty, which maps to an empty list
        // rather than ending with no result. LATEST backpressure keeps only the newest location
        // while a request is pending; with a location, getStations gets its coordinates and the
        // fixed value 1500.
        return RxJavaInterop
                .toV2Observable(locationRepository.currentLocation())
                .map(Optional::of)
                .switchIfEmpty(Observable.just(Optional.empty()))
                .toFlowable(BackpressureStrategy.LATEST)
                .flatMap(optional -> {
                    return optional.isPresent() ? api.getStations(optional.get().getLatitude(), optional.get().getLongitude(), 1500, onlyStations).toFlowable()
                            : Flowable.<List<Station>>just(new ArrayList<>());
                })
                .map(State::idle)
                .onErrorReturn(State::error)
                .compose(schedulerProvider.applySchedulers())
                .startWith(State.loading());
    }

    @Override
    public Flowable<State<List<Station>>> search(String query, boolean onlyStations, boolean onlyKnown) {
        // Queries shorter than 3 characters skip the API and yield an empty idle list: "ab" gives
        // an empty list with no request, "abc" sends a request.
        return Single.just(query)
                .flatMap(s -> {
                    final int length = s.length();
                    if (length < 3) {
                        return Single.<List<Station>>just(new ArrayList<>());
                    }
                    Map<String, String> queryMap = new HashMap<>();
                    queryMap.put("name", s);
                    // Exactly one of onlyStations or showStreets is sent as "true", chosen by the
                    // onlyStations flag; onlyKnown is always sent with its value.
                    queryMap.put(onlyStations ? "onlyStations" : "showStreets", String.valueOf(true));
                    queryMap.put("onlyKnown", String.valueOf(onlyKnown));

                    return api.searchStations(queryMap)
                            .flatMap(stations ->
                                    Flowable.fromIterable(stations)
                                            .sorted((station1, station2) -> station2.getMatchQuality() - station1.getMatchQuality())
                                            .toList());
                })
                .map(State::idle)
                .onErrorReturn(State::error)
                .compose(schedulerProvider.applySchedulers())
                .toFlowable()
                .startWith(State.loading());
    }

    @Override
    public void updateMyDestination(Station station, String favoriteName) {
        // Also changes the passed Station object before persisting it.
        station.setFavoriteName(favoriteName);
        databaseHelper.updateMyDestination(station, favoriteName);
    }

    @Override
    public void useStation(final Station station) {
        // Null stations, the current-location entry and stations with an empty name are not
        // recorded in history.
        if (station != null && !station.isCurrentLocation() && !TextUtils.isEmpty(station.getName()))
            databaseHelper.useStation(station);
    }
}
