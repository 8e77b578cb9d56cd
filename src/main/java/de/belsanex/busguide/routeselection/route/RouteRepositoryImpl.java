/*
 * Keeps the current route request and turns it into a stream of route search states. loadRoutes
 * resolves the request's stations, including a current-location station, into a query map and
 * pushes it into loadAction. loadRoutes(later) builds a follow-up query from the session and
 * request IDs of the last result. One pipeline, wired in the constructor, turns each action into
 * an API call, converts the response with toRouteDateMap, and writes loading, idle or error states
 * into the state relay that routes() exposes. The selected route is held separately, and
 * getBusRide makes an independent stream for each call.
 */
package de.belsanex.busguide.routeselection.route;

import android.content.res.Resources;

import com.jakewharton.rxrelay2.BehaviorRelay;

import app.location.data.LocationRepository;
import app.util.cache.CollectionUtils;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busguide.R;
import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.routeselection.detail.util.RouteUtil;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.RouteDateMap;
import de.belsanex.busguide.routeselection.model.RouteListObject;
import de.belsanex.busguide.routeselection.model.RoutesRequest;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.setting.ride.RideSettingController;
import de.belsanex.busguide.utils.DateTimeUtilKt;
import de.belsanex.navigation.beans.TrackPoint;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractInstant;
import org.joda.time.format.DateTimeFormat;

import retrofit2.Response;

import solid.collections.Pair;
import solid.optional.Optional;

public class RouteRepositoryImpl implements RouteRepository {

    private final Resources resources;
    private final RouteApi api;
    private final LocationRepository locationRepository;
    private final RouteOptionRepository routeOptionRepository;
    private final RideSettingController rideSettingController;
    private final SchedulerProvider schedulerProvider;

    /**
     * Starts as a request with every field null and stays that way until setRequest replaces it.
     */
    private RouteRequest routeRequest = RouteRequest.builder().build();

    /**
     * Holds the latest search state, starting as idle with no data; the BehaviorRelay replays the
     * current state to each new subscriber.
     */
    private BehaviorRelay<State<RouteDateMap>> state = BehaviorRelay.createDefault(State.idle());

    /**
     * The location lookups of the latest loadRoutes; a newer load drops them.
     */
    private Disposable queryLookup = Disposables.disposed();

    /**
     * Holds the last load action. first is true for a fresh routes query and false for a follow-up
     * command query, and second holds the query parameters. The relay has no default value, so
     * reload can repeat the last action but does nothing before the first load.
     */
    private BehaviorRelay<Pair<Boolean, HashMap<String, String>>> loadAction = BehaviorRelay.create();

    /**
     * Holds the selected route; it stays empty until selectRoute is first called, so route()
     * returns null before that.
     */
    private BehaviorRelay<Route> routeState = BehaviorRelay.create();


    public RouteRepositoryImpl(Resources resources,
                               RouteApi api,
                               LocationRepository locationRepository,
                               RouteOptionRepository routeOptionRepository,
                               RideSettingController rideSettingController,
                               SchedulerProvider schedulerProvider) {
        this.resources = resources;
        this.api = api;
        this.locationRepository = locationRepository;
        this.routeOptionRepository = routeOptionRepository;
        this.rideSettingController = rideSettingController;
        this.schedulerProvider = schedulerProvider;

        // Wired once for the life of the object. switchMap drops a load still in flight when a
        // newer one starts, so only the latest load's states reach state. Each load emits loading,
        // then idle or error. Errors become values, so the chain into state never ends.
        loadAction.toFlowable(BackpressureStrategy.LATEST).switchMap(action -> {
            // putAll writes into the map held by the action itself, so settings override query
            // keys with the same name. A reload that resends the same pair merges the current
            // settings into that map again.
            HashMap<String, String> routeOptionMap = action.second;
            routeOptionMap.putAll(routeOptionRepository.rideSettings());

            Single<Optional<RouteDateMap>> request;
            // true goes to the routes endpoint and false to routesCommand; both responses go
            // through toRouteDateMap.
            if (action.first) {
                request = api.getRoutes(routeOptionMap)
                              .map(this::toRouteDateMap);

            } else {
                request = api.getRoutesWithCommand(routeOptionMap)
                              .map(this::toRouteDateMap);
            }
            // An empty Optional, which comes from a null body, becomes an idle state with null
            // data, and loadRoutes(later) skips such a state. startWith puts the loading state
            // ahead of the result.
            return request.toFlowable()
                          .map(routeDateMap -> State.idle(routeDateMap.orNull()))
                          .onErrorReturn(State::error)
                          .compose(schedulerProvider.applySchedulers())
                          .startWith(State.loading());
        }).share().subscribe(state);
    }

    @Override
    public void setRequest(RouteRequest routeRequest) {
        // Resetting to idle with no data drops the old results, so loadRoutes(later) waits for new
        // data instead of using the previous request's IDs.
        this.routeRequest = routeRequest;
        state.accept(State.idle());
    }

    @Override
    public RouteRequest getRouteRequest() {
        return routeRequest;
    }

    @Override
    public Flowable<State<RouteDateMap>> routes() {
        // Each subscriber gets the current state first; LATEST keeps only the newest state when
        // the subscriber falls behind.
        return state.toFlowable(BackpressureStrategy.LATEST)
                .compose(schedulerProvider.applySchedulers());
    }

    @Override
    public void selectRoute(Route route) {
        routeState.accept(route);
    }

    @Override
    public Route route() {
        return routeState.getValue();
    }

    @Override
    public void loadRoutes() {
        // Loading is shown at once, before the location lookups finish and the pipeline emits its
        // own loading state.
        state.accept(State.loading());

        // Disposing the previous lookups stops a slow location fix from an older call from pushing
        // its query map afterwards.
        queryLookup.dispose();
        // Each of the three sources emits one value, so combineLatest fires once, after all three
        // are resolved. The query map then reads tripDate and dwellTime from the request as it is
        // at that moment.
        queryLookup = Flowable.combineLatest(handleCurrentLocation(routeRequest.departure()),
                          handleCurrentLocation(routeRequest.intermediate()),
                          handleCurrentLocation(routeRequest.destination()),
                          (departure, intermediate, destination) -> {
                              return routeOptionRepository.getRouteQueryMap(departure,
                                                                            intermediate,
                                                                            destination,
                                                                            routeRequest.tripDate(),
                                                                            routeRequest.dwellTime());
                          })
           .subscribe(queryMap -> loadAction.accept(new Pair<>(true, queryMap)),
                      throwable -> state.accept(State.error(throwable)));
    }

    @Override
    public void loadRoutes(boolean later) {
        // Waits for the first idle state that carries data. Because state replays its current
        // value, this fires at once if results are already there, and take(1) ends the wait after
        // one follow-up.
        state.filter(state -> state.isIdle() && state.data().isPresent())
             .map(state -> state.data().get())
             .take(1)
             .map(currentRoutes -> {
                 // The follow-up uses the session and request IDs that toRouteDateMap stored, and
                 // passes later on unchanged.
                 return routeOptionRepository.getRouteCommandQueryMap(currentRoutes.getSessionID(),
                                                                      currentRoutes.getRequestID(),
                                                                      later,
                                                                      routeRequest.tripDate());
             })
             .subscribe(queryMap -> loadAction.accept(new Pair<>(false, queryMap)),
                        throwable -> state.accept(State.error(throwable)));
    }

    @Override
    public void reload() {
        // Before any load this does nothing. Otherwise the last action goes through the pipeline
        // again, and switchMap drops any load that is still running.
        if (loadAction.hasValue()) {
            loadAction.accept(loadAction.getValue());
        }
    }

    @Override
    public Flowable<State<Route>> getBusRide(Bus bus) {
        // Every location emission starts a new bus ride request, with a query map built from the
        // bus and that location. flatMapSingle lets requests overlap, so results can arrive out of
        // order. An error becomes one error state and ends the stream.
        return RxJavaInterop.toV2Observable(locationRepository.currentLocation())
                  .toFlowable(BackpressureStrategy.LATEST)
                  .flatMapSingle(location -> Single.just(bus)
                                               .map(it -> routeOptionRepository.getBusRideQueryMap(bus,
                                                                                                   location))
                                               .flatMap(api::getBusRide))
                  .map(response -> {
                      // A null body gives an idle state with no route.
                      return State.idle(response.body());
                  })
                  .onErrorReturn(State::error)
                  .compose(schedulerProvider.applySchedulers())
                  .startWith(State.loading());
    }

    /**
     * Resolves one request station for the query. An empty Optional passes through as empty. A
     * station marked as current location waits for the first emitted location and gets its
     * coordinates, or becomes empty if the location stream ends without emitting. Any other
     * station passes through unchanged.
     */
    private Flowable<Optional<Station>> handleCurrentLocation(Station station) {
        return Single.just(Optional.of(station))
                      .filter(Optional::isPresent)
                      .switchIfEmpty(Single.just(Optional.<Station>empty()))
                      .flatMap(stationOptional -> {
                          if (!stationOptional.isPresent()) {
                              return Single.just(Optional.<Station>empty());
                          } else if (stationOptional.get().isCurrentLocation()) {
                              // StationLocationUpdater changes the station object itself, so the
                              // stored request's station keeps these coordinates after the call.
                              return RxJavaInterop.toV2Observable(locationRepository.currentLocation())
                                        .toFlowable(BackpressureStrategy.LATEST)
                                        .map(new StationLocationUpdater(stationOptional))
                                        .first(Optional.<Station>empty());
                          } else {
                              return Single.just(stationOptional);
                          }
                      })
                      .toFlowable();
    }

    /**
     * Turns a routes response into day sections. It computes distances for some leg types, copies
     * rental bike availability onto the route, groups routes by departure day and gives each group
     * a title. A null body gives an empty Optional.
     */
    private Optional<RouteDateMap> toRouteDateMap(Response<? extends RoutesRequest> response) {
        RoutesRequest routes = response.body();

        if (routes == null) {
            return Optional.empty();
        }

        RouteDateMap result = new RouteDateMap();
        // Both settings are read once per response. For bike legs, avoiding main streets takes
        // precedence over preferring bikeways when both are on.
        boolean avoidMainStreets = rideSettingController.isAvoidMainStreet();
        boolean preferBikeway = rideSettingController.isPreferBikeway();

        final Map<AbstractInstant, List<Route>> routesDateToRouteListMap =
                new LinkedHashMap<>();
        final List<Route> foundRoutes = RouteUtil.getRoutes(routes);

        for (Route route : foundRoutes) {
            for (PartialRoute partialRoute : route.getPartialRoutes()) {
                // Only walkway or interchange, bike, car sharing, taxi and on-demand legs get a
                // computed distance; other legs keep theirs.
                if (partialRoute.isWalkwayOrInterchange()
                            || partialRoute.isBike()
                            || partialRoute.isCarSharing()
                            || partialRoute.isTaxi()
                            || partialRoute.isBusOnDemand()) {
                    double distance = 0.0d;
                    final ArrayList<TrackPoint> trackPoints;
                    if (partialRoute.isBike()) {
                        if (avoidMainStreets) {
                            trackPoints = partialRoute.getTrackPointsForAvoidMainStreet();
                        } else if (preferBikeway) {
                            trackPoints = partialRoute.getTrackPointsForPreferBikeway();
                        } else {
                            trackPoints = partialRoute.getTrackPoints();
                        }
                    } else {
                        trackPoints = partialRoute.getTrackPoints();
                    }

                    // The distance is the sum of the steps between consecutive track points. For
                    // example, points A, B and C give A-B plus B-C, and the loop stops at C
                    // because it has no next point.
                    if (CollectionUtils.isNotEmpty(trackPoints)) {
                        int size = trackPoints.size();
                        for (TrackPoint trackPoint : trackPoints) {
                            final int currentIndex = trackPoints.indexOf(trackPoint);
                            final int nextIndex = currentIndex + 1;
                            if (nextIndex == size) {
                                break;
                            }

                            TrackPoint current = trackPoints.get(currentIndex);
                            TrackPoint next = trackPoints.get(nextIndex);
                            distance += current.distanceTo(next);
                        }
                    } else {
                        // Without track points, the straight line between the first and last
                        // station is used, cut to a whole number by the int cast. If either
                        // station is missing, the distance stays 0.
                        final Station from = partialRoute.getFirstStation();
                        final Station to = partialRoute.getLastStation();

                        if (from != null && to != null) {
                            TrackPoint fromPoint =
                                    new TrackPoint(from.getLatitude(),
                                                   from.getLongitude());
                            TrackPoint toPoint =
                                    new TrackPoint(to.getLatitude(),
                                                   to.getLongitude());
                            distance = (int) fromPoint.distanceTo(toPoint);
                        }
                    }

                    partialRoute.setDistance(distance);
                }

                // Each leg with availability overwrites the route's value, so the last such leg
                // wins.
                if (CollectionUtils.isNotEmpty(partialRoute.getAvailability())) {
                    route.setRentalBikeAvailabilities(partialRoute.getAvailability());
                }
            }

            // The key is the departure time in the current time zone, set to midnight, so all
            // routes of one day share a key. The LinkedHashMap keeps days in the order their first
            // route appears, and routes within a day keep the response order.
            final AbstractInstant routeDate =
                    new DateTime(route.getDepartureDate(), DateTimeUtilKt.dateTimeNow().getZone()).withTime(0, 0, 0, 0);

            if (routesDateToRouteListMap.containsKey(routeDate)) {
                routesDateToRouteListMap.get(routeDate).add(route);
            } else {
                final List<Route> routeList = new ArrayList<>();
                routeList.add(route);
                routesDateToRouteListMap.put(routeDate, routeList);
            }
        }

        // These are midnight for today, yesterday and tomorrow. A day key equal to one of them
        // gets the matching localized title, and any other day is printed as day.month.year.
        DateTime now = DateTimeUtilKt.dateTimeNow().withTime(0, 0, 0, 0);
        DateTime yesterday = now.minusDays(1).withTime(0, 0, 0, 0);
        DateTime tomorrow = now.plusDays(1).withTime(0, 0, 0, 0);
        List<RouteListObject> routeListData = new ArrayList<>();

        for (Map.Entry<AbstractInstant, List<Route>> routeListEntry : routesDateToRouteListMap.entrySet()) {
            String title;
            final AbstractInstant date = routeListEntry.getKey();
            final List<Route> items = routeListEntry.getValue();
            if (date.equals(now)) {
                title = resources.getString(R.string.today);
            } else if (date.equals(yesterday)) {
                title = resources.getString(R.string.yesterday);
            } else if (date.equals(tomorrow)) {
                title = resources.getString(R.string.tomorrow);
            } else {
                title = DateTimeFormat.forPattern("dd.MM.yyyy").print(date);
            }

            RouteListObject routeListObject = new RouteListObject(title, items);
            routeListData.add(routeListObject);
        }

        // The flat route list is kept next to the sections, together with the IDs that
        // loadRoutes(later) uses for follow-ups.
        result.setList(routeListData);
        result.setRequestID(routes.getRequestID());
        result.setSessionID(routes.getSessionID());
        result.setRoutes(foundRoutes);

        return Optional.of(result);
    }
}
