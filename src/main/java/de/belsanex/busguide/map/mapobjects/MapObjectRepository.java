/*
 * Streams the map objects around a changing viewport as State values carrying a pair of lists.
 * Each new bound cancels the request still running for the previous one. It then reads the current
 * filter query and queries the API at the bound's center and radius. The result is wrapped as
 * loading, idle or error. A final scan keeps the last known data attached while a new request is
 * loading or after one fails.
 */
package de.belsanex.busguide.map.mapobjects;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.models.GeoBound;
import de.belsanex.busguide.core.models.GeoLocation;
import de.belsanex.busguide.core.models.GeoUtils;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.map.vehiclefilter.MapFilterRepository;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import solid.collections.Pair;

public class MapObjectRepository {
    private MapObjectApi mapObjectApi;
    private MapFilterRepository mapFilterRepository;
    private SchedulerProvider schedulerProvider;

    public MapObjectRepository(MapObjectApi mapObjectApi, MapFilterRepository mapFilterRepository, SchedulerProvider schedulerProvider) {
        this.mapObjectApi = mapObjectApi;
        this.mapFilterRepository = mapFilterRepository;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * The pair is a diff against an empty list. The scan over a one-item Flowable emits its empty
     * seed pair and then (empty, response), so each request yields loading, then idle with two
     * empty lists, then idle with every returned object in the first list and an empty second
     * list. The first list holds objects absent from the earlier list, the second those absent
     * from the newer one.
     */
    private Flowable<State<Pair<List<MapObject>, List<MapObject>>>> getMapObjectsFromApi(GeoBound bound) {
        return mapFilterRepository.getQuery()
                .map(solid.optional.Optional::of)
                .flatMapPublisher(filter -> {
                    GeoLocation center = GeoUtils.getCenterForBound(bound);
                    int radius = GeoUtils.getRadiusForBound(bound);

                    return mapObjectApi.getMapObjects(center.latitude(), center.longitude(), radius, filter.orNull())
                            .toFlowable()
                            .flatMap(mapObjects -> Flowable.just(mapObjects)
                                    .scan(new Pair<List<MapObject>, List<MapObject>>(new ArrayList<>(), new ArrayList<>()), (changes, objects) -> new Pair<>(changes.second, objects))
                                    .map(mapObjectChanges -> new Pair<>(Flowable.fromIterable(mapObjectChanges.second).filter(mapObject -> !mapObjectChanges.first.contains(mapObject)).toList().blockingGet(), Flowable.fromIterable(mapObjectChanges.first).filter(mapObject -> !mapObjectChanges.second.contains(mapObject)).toList().blockingGet()))
                            )
                            .map(State::idle)
                            .onErrorReturn(State::error)
                            .compose(schedulerProvider.<State<Pair<List<MapObject>, List<MapObject>>>>applySchedulers())
                            .startWith(State.<Pair<List<MapObject>, List<MapObject>>>loading());
                });
    }

    /**
     * Starts from an empty loading state. A loading or error state without data inherits the
     * previous state's data, while an idle state replaces it outright. Example: idle(A),
     * loading(), error(e) come out as idle(A), loading(A), error(e, A).
     */
    private <T> Flowable<State<T>> preserveOldData(Flowable<State<T>> states) {
        return states
                .scan(State.<T>loading(), (previous, next) -> next.<State<T>>createMapper()
                        .loading(data -> State.<T>loading(data.or(previous.data().orNull())))
                        .idle(data -> next)
                        .error((throwable, data) -> State.<T>error(throwable, data.or(previous.data().orNull())))
                        .map());
    }

    public Flowable<State<Pair<List<MapObject>, List<MapObject>>>> getMapObjects(Observable<GeoBound> nearbyBounds) {
        return nearbyBounds
                .toFlowable(BackpressureStrategy.LATEST)
                .switchMap(this::getMapObjectsFromApi)
                .compose(this::preserveOldData);
    }
}
