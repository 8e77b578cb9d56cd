/*
 * Keeps the trip the user is editing as replayed reactive state, and stores trips and their
 * stations in a SQL database. tripState starts with the cached trip, or a new trip departing now
 * from the current location, and then re-emits every Trip pushed into tripAction. Each setter
 * reads the latest trip with firstElement, derives a changed copy and pushes it back through
 * tripAction, which also writes it to the cache. Several setters first update RouteRepository's
 * request so it matches the edit. tripsState re-runs the stored-trip query whenever reloadAction
 * fires and splits the result into favorites and recent non-favorites.
 */
package de.belsanex.busguide.routeselection.search.v3;

import android.content.res.Resources;
import android.support.v4.util.Pair;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.sqlbrite3.BriteDatabase;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.StationModel;
import de.belsanex.busguide.routeselection.model.Trip;
import de.belsanex.busguide.routeselection.model.TripDate;
import de.belsanex.busguide.routeselection.model.TripModel;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.routeselection.route.RouteRequest;
import de.belsanex.busguide.routeselection.search.StationRepository;
import de.belsanex.busguide.routeselection.search.TripDateUtils;
import de.belsanex.busguide.routeselection.search.v3.di.TripDatebase;
import de.belsanex.busguide.routeselection.search.v3.error.TripStateException;
import de.belsanex.lib.newticket.utils.DateUtils;
import de.belsanex.lib.newticket.utils.Empty;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class TripRepositoryImpl implements TripRepository {

    private static final String FILE_TRIP = "trip";
    private final BriteDatabase database;
    private final SchedulerProvider schedulerProvider;
    private final StationRepository stationRepository;
    private final RouteRepository routeRepository;
    /**
     * replay(1).autoConnect() keeps the latest Trip, so every later subscriber gets it at once,
     * including firstElement() in the setters. The upstream connects on the first subscription.
     */
    private Flowable<Trip> tripState;

    /**
     * Emits pairs of (favorite trips, up to seven recent non-favorite trips). share() makes all
     * subscribers use one query chain.
     */
    private Flowable<Pair<List<Trip>, List<Trip>>> tripsState;

    /**
     * Every updated Trip goes through this relay, which feeds both tripState and the cache writer
     * in the constructor.
     */
    private PublishRelay<Trip> tripAction = PublishRelay.create();
    /**
     * Emitting here restarts the query chain in tripsState; setFavorite does this after writing.
     */
    private PublishRelay<Empty> reloadAction = PublishRelay.create();

    public TripRepositoryImpl(Resources resources,
                              StationRepository stationRepository,
                              RouteRepository routeRepository,
                              @TripDatebase BriteDatabase database,
                              TripCacheProvider<Trip> cacheProvider,
                              SchedulerProvider schedulerProvider) {
        this.database = database;
        this.schedulerProvider = schedulerProvider;
        this.stationRepository = stationRepository;
        this.routeRepository = routeRepository;
        // start with the cached trip, or a new one departing from the current location
        tripState = tripAction.toFlowable(BackpressureStrategy.LATEST)
                .startWith(cacheProvider.getCache(FILE_TRIP)
                        .filter(solid.optional.Optional::isPresent)
                        .map(solid.optional.Optional::get)
                        .switchIfEmpty(Single.just(Trip.builder()
                                .tripDate(TripDateUtils.createFromCurrentDate(TripDate.Type.Departure))
                                .departure(Station.createFromCurrentLocation(resources))
                                .build()))
                        .toFlowable())
                .replay(1).autoConnect();

        // Separate subscription that caches every pushed trip with its date replaced by a
        // departure created from the current date, so the edited date is not what gets cached. The
        // initial trip from startWith is not cached until something is pushed.
        tripAction.toFlowable(BackpressureStrategy.LATEST)
                .doOnNext(trip -> cacheProvider.save(FILE_TRIP, trip.withTripDate(TripDateUtils.createFromCurrentDate(TripDate.Type.Departure))))
                .subscribe();

        // A live query: each emission is a full list already sorted with the most recently used
        // trip first, and both derived streams below filter that list.
        Observable<List<Trip>> tripsInDatabase = selectAll();
        // The list is already in memory, so blockingGet collects the favorites synchronously
        // inside map.
        Observable<List<Trip>> favoriteTrips = tripsInDatabase.map(tripModels -> Flowable.fromIterable(tripModels)
                .filter(Trip::favorite)
                .toList()
                .blockingGet());
        // Because selectAll sorts by lastUsed descending, take(7) keeps the seven most recently
        // used non-favorites. For example, 10 non-favorites become the newest 7.
        Observable<List<Trip>> lastTrips = tripsInDatabase.map(tripModels -> Flowable.fromIterable(tripModels)
                .filter(trip -> !trip.favorite())
                .take(7)
                .toList()
                .blockingGet());
        // startWith(EMPTY) runs the first query without needing a reload. Each reloadAction
        // switches to a fresh combineLatest and drops the previous one. combineLatest emits only
        // after both lists have arrived.
        tripsState = reloadAction
                .toFlowable(BackpressureStrategy.LATEST)
                .startWith(Empty.EMPTY)
                .switchMap(empty -> Flowable.combineLatest(favoriteTrips.toFlowable(BackpressureStrategy.LATEST),
                        lastTrips.toFlowable(BackpressureStrategy.LATEST), Pair::new))
                .share()
        ;
    }

    /**
     * Null-aware equality: two nulls match, so two trips without an intermediate station compare
     * equal on that id.
     */
    private boolean compare(String s1, String s2) {
        return s1 == null ? s2 == null : s1.equals(s2);
    }

    @Override
    public Maybe<Trip> setTripDate(TripDate tripDate) {
        // The route request changes right away at call time. The returned Maybe is cold, so the
        // trip itself is updated and cached only when someone subscribes. The other setters follow
        // the same pattern.
        routeRepository.setRequest(routeRepository.getRouteRequest().withTripDate(tripDate));
        return tripState.firstElement()
                .map(trip -> trip.withTripDate(tripDate))
                .doOnSuccess(tripAction);
    }

    @Override
    public Maybe<Trip> setDepartureStation(Station station) {
        RouteRequest request = routeRepository.getRouteRequest();
        routeRepository.setRequest(request.withDeparture(station));
        // Called at call time, whether or not the returned Maybe is ever subscribed.
        stationRepository.useStation(station);
        return tripState.firstElement()
                .map(trip -> trip.withDeparture(station))
                .doOnSuccess(tripAction);
    }

    @Override
    public Maybe<Trip> addIntermediateStation() {
        // Only makes the intermediate field visible; no station is set and the route request is
        // left unchanged.
        return tripState.firstElement()
                .map(trip -> trip.withShowIntermediateStation(true))
                .doOnSuccess(tripAction);
    }

    @Override
    public Maybe<Trip> setIntermediateStation(Station station) {
        RouteRequest request = routeRepository.getRouteRequest();
        routeRepository.setRequest(request.withIntermediate(station));

        stationRepository.useStation(station);

        return tripState.firstElement()
                .map(trip -> trip.withIntermediate(station).withShowIntermediateStation(true))
                .doOnSuccess(tripAction);
    }

    @Override
    public Maybe<Trip> deleteIntermediateStation() {
        // Clearing the intermediate station also resets the dwell time to 0. The route request is
        // not touched here.
        return tripState.firstElement()
                .map(trip -> trip.withIntermediate(null)
                        .withShowIntermediateStation(false).withDwellTime(0))
                .doOnSuccess(tripAction);
    }

    @Override
    public Maybe<Trip> setDestinationStation(Station station) {
        RouteRequest request = routeRepository.getRouteRequest();
        routeRepository.setRequest(request.withDestination(station));

        stationRepository.useStation(station);

        return tripState.firstElement()
                .map(trip -> trip.withDestination(station))
                .doOnSuccess(tripAction);
    }

    @Override
    public void removeTrip(Trip trip) {
        // A null trip is ignored. Otherwise the row with trip.id() is deleted synchronously on the
        // calling thread, without firing reloadAction.
        if (trip == null) {
            return;
        }
        TripModel.DeleteTrip deleteTrip = Trip.delete(database.getWritableDatabase());
        deleteTrip.bind(trip.id());
        deleteTrip.execute();
    }

    @Override
    public Maybe<Trip> setReturnTrip() {
        // Swaps departure and destination and keeps the intermediate station, so A to B via C
        // becomes B to A via C. The route request is not updated.
        return tripState.firstElement()
                .map(trip -> {
                    Station departure = trip.departure();
                    return trip.withDeparture(trip.destination())
                            .withDestination(departure);
                })
                .doOnSuccess(tripAction);
    }

    @Override
    public Maybe<Trip> setDwellTime(int minutes) {
        RouteRequest request = routeRepository.getRouteRequest();
        routeRepository.setRequest(request.withDwellTime(minutes));
        return tripState.firstElement()
                .map(trip -> trip.withDwellTime(minutes))
                .doOnSuccess(tripAction);
    }

    @Override
    public Maybe<Trip> saveTrip() {
        // Validates and stores the current trip through saveTripAndStation, then copies its
        // stations, date and dwell time into the route request. A TripStateException ends the
        // Maybe with an error. The saved trip is not pushed back into tripAction.
        return tripState.firstElement()
                .flatMapSingleElement(this::saveTripAndStation)
                .doOnSuccess(this::saveRequest)
                .compose(schedulerProvider.applySchedulers())
                ;
    }

    @Override
    public Single<Trip> saveTrip(Trip trip) {
        // Stores a given trip and makes it the current one. Its date is reset to a departure
        // created from the current date, the intermediate field is shown only if a station is set,
        // and the trip goes to the route request and then to tripAction. Its stations are not
        // inserted here.
        return insertTrip(trip)
                .map(trip1 -> trip1.withTripDate(TripDateUtils.createFromCurrentDate(TripDate.Type.Departure))
                        .withShowIntermediateStation(trip1.intermediate() != null))
                .doOnSuccess(this::saveRequest)
                .doOnSuccess(tripAction)
                .compose(schedulerProvider.applySchedulers())
                ;
    }

    /**
     * Builds a whole new route request from the trip instead of changing the existing one.
     */
    private void saveRequest(Trip trip) {
        routeRepository.setRequest(RouteRequest.builder()
                .departure(trip.departure())
                .intermediate(trip.intermediate())
                .destination(trip.destination())
                .tripDate(trip.tripDate())
                .dwellTime(trip.dwellTime())
                .build());
    }

    @Override
    public void insertMyDestination(Station station, String favoriteName) {
        stationRepository.insertMyDestination(station, favoriteName);
    }

    @Override
    public Single<Long> setFavorite(Trip item) {
        // Toggles the favorite flag, stamps lastUsed with now and writes the row under the trip's
        // existing id. It returns executeInsert's result, then fires reloadAction so getTrips
        // re-emits.
        return Single.fromCallable(() -> {
            TripModel.InsertTrip insertTrip = Trip.insert(database.getWritableDatabase());
            Trip trip = item.withFavorite(!item.favorite())
                    .withLastUsed(DateUtils.now())
                    ;
            insertTrip.bind(trip.id(), trip.dwellTime(), trip.favorite(),
                    trip.departureId(), trip.intermediateId(), trip.destinationId(),
                    trip.lastUsed())
            ;
            return insertTrip.executeInsert();
        }).doOnSuccess(l -> reloadAction.accept(Empty.EMPTY));
    }

    @Override
    public Flowable<Trip> getTrip() {
        // The scheduler transformer is applied per subscriber, while the replayed state underneath
        // is shared.
        return tripState.compose(schedulerProvider.applySchedulers());
    }


    @Override
    public Flowable<Pair<List<Trip>, List<Trip>>> getTrips() {
        return tripsState.compose(schedulerProvider.applySchedulers());
    }

    private Observable<List<Trip>> selectAll() {
        // Each emission maps rows to Trips, resolves their stations and sorts them. A source that
        // completes without emitting becomes one empty list.
        return database.createQuery(Trip.FACTORY.selectAll().getTables(),
                Trip.FACTORY.selectAll().getSql())
                .mapToList(Trip.FACTORY.selectAllMapper()::map)
                .map(this::queryTripStations)
                .switchIfEmpty(Observable.just(new ArrayList<>()));
    }

    private List<Trip> queryTripStations(List<Trip> trips) {
        // Runs one blocking station query for each station id of each trip. toSortedList compares
        // rhs to lhs, so the newest lastUsed comes first. Each trip needs a non-null lastUsed for
        // this comparator.
        return Flowable.fromIterable(trips)
                .map(trip -> trip.withDeparture(getStationById(trip.departureId()))
                        .withIntermediate(getStationById(trip.intermediateId()))
                        .withDestination(getStationById(trip.destinationId())))
                .toSortedList((lhs, rhs) -> rhs.lastUsed().compareTo(lhs.lastUsed())).blockingGet();
    }

    /**
     * A null id returns null, as for a trip without an intermediate station. Otherwise it blocks
     * for the first query result. A missing row gives an empty Optional and so null, and any
     * RuntimeException is logged and also returns null.
     */
    private Station getStationById(String id) {
        if (id == null) {
            return null;
        }
        try {
            return database.createQuery(
                    "station",
                    "SELECT * FROM station WHERE id = ?", id)
                    .mapToOneOrDefault(cursor -> solid.optional.Optional.of(Station.FACTORY.selectByIdMapper().map(cursor)),
                            solid.optional.Optional.<Station>empty())
                    .switchIfEmpty(Observable.just(solid.optional.Optional.empty()))
                    .blockingFirst()
                    .orNull();
        } catch (RuntimeException e) {
            Timber.w(e, "getStationById has an error, id %s", id);
            return null;
        }
    }

    private Single<Trip> saveTripAndStation(Trip item) {

        // Checks run in order and the first failure wins: missing departure, missing destination,
        // departure equal to destination, departure equal to intermediate, then destination equal
        // to intermediate. Under the equals contract a null intermediate passes the last two
        // checks. A valid trip then has each station inserted and its id copied into the trip
        // before insertTrip.
        return Single.just(item)
                .flatMap(trip -> {
                    if (trip.departure() == null) {
                        return Single.error(new TripStateException(TripStateException.Type.DEPARTURE_NOT_FOUND));
                    } else if (trip.destination() == null) {
                        return Single.error(new TripStateException(TripStateException.Type.DESTINATION_NOT_FOUND));
                    } else if (trip.departure().equals(trip.destination())) {
                        return Single.error(new TripStateException(TripStateException.Type.DEPARTURE_DESTINATION_EQUALS));
                    } else if (trip.departure().equals(trip.intermediate())) {
                        return Single.error(new TripStateException(TripStateException.Type.DEPARTURE_INTERMEDIATE_EQUALS));
                    } else if (trip.destination().equals(trip.intermediate())) {
                        return Single.error(new TripStateException(TripStateException.Type.DESTINATION_INTERMEDIATE_EQUALS));
                    }
                    return Single.just(trip);
                })

                .flatMap(
                        trip -> insertTrip(
                                trip
                                        .withDepartureId(insert(trip.departure()))
                                        .withIntermediateId(insert(trip.intermediate()))
                                        .withDestinationId(insert(trip.destination()))
                        )

                );
    }

    /**
     * Reads one snapshot of all trips and looks for a trip with the same departure, intermediate
     * and destination ids. The returned trip carries the caller's trip date, because stored rows
     * are not given one here.
     */
    private Single<Trip> insertTrip(final Trip item) {

        // reuse an existing trip with the same stations, otherwise insert a new one
        return selectAll().firstElement()
                .flatMapPublisher(Flowable::fromIterable)
                .filter(trip -> compare(trip.departureId(), item.departureId())
                        && compare(trip.intermediateId(), item.intermediateId())
                        && compare(trip.destinationId(), item.destinationId()))
                .toList()
                .map(tripList -> {
                    // On a match, only the first matching trip is used; it keeps its id and
                    // favorite flag and takes the new dwell time. With no match, the id is cleared
                    // and favorite is set to false.
                    Trip found = (tripList.size() > 0) ? tripList.get(0).withDwellTime(item.dwellTime()) : item
                            .withId(null)
                            .withFavorite(false);
                    // Either way lastUsed becomes now, which puts this trip first in selectAll's
                    // ordering.
                    Trip trip = found.withLastUsed(DateUtils.now());

                    TripModel.InsertTrip insertTrip = Trip.insert(database.getWritableDatabase());
                    insertTrip.bind(trip.id(), trip.dwellTime(), trip.favorite(), trip.departureId(), trip.intermediateId(), trip.destinationId(), trip.lastUsed());
                    insertTrip.executeInsert();

                    return trip;
                })

                .map(trip -> trip.withTripDate(item.tripDate()))
                ;
    }


    /**
     * Insert failures are only logged, so the station id is still returned and used as the trip's
     * station reference.
     */
    private String insert(Station it) {
        solid.optional.Optional<Station> station = solid.optional.Optional.of(it);
        if (station.isPresent()) {
            try {
                insertStation(station.get());
            } catch (Throwable e) {
                Timber.e(e, "insertStation has an error, id %s name %s", it.getId(), it);
            }
            return station.get().getId();
        } else {
            return null;
        }
    }

    /**
     * Binds every station column, including favoriteName and currentLocation, and runs the insert
     * synchronously on the calling thread.
     */
    private void insertStation(Station item) {
        StationModel.InsertStation insertStation = Station.insert(database.getWritableDatabase());
        insertStation.bind(item.id(), item.type(), item.name(), item.locality(),
                item.latitude(), item.longitude(), item.favoriteName(), item.currentLocation());
        insertStation.executeInsert();
    }
}
