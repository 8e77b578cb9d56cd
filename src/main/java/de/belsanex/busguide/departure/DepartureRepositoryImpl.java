/*
 * Loads departures for a station from the departure API, sorts them by real departure date and
 * keeps the latest result in a behavior relay that getDepartureResponse reads back. It also
 * requests a route for a chosen departure, building the request options from the station and the
 * departure. Both loading methods return flows that emit a loading state first, then one idle or
 * error state. On success they record the station as used through StationRepository.
 */
package de.belsanex.busguide.departure;

import com.jakewharton.rxrelay2.BehaviorRelay;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.routeselection.TransportTypeUtils;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.StationType;
import de.belsanex.busguide.routeselection.search.StationRepository;
import de.belsanex.busguide.setting.ride.RideSettingController;
import de.belsanex.lib.newticket.utils.DateUtils;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import solid.optional.Optional;

public class DepartureRepositoryImpl implements DepartureRepository {

    private final DepartureApi api;

    private final RideSettingController rideSettingController;

    private final SchedulerProvider schedulerProvider;

    private final StationRepository stationRepository;

    /**
     * Holds the latest departure result; an empty Optional means the API answered with no body.
     * Because it is a BehaviorRelay, a new subscriber gets the last stored value at once, or waits
     * for the next one if none is stored yet.
     */
    private BehaviorRelay<Optional<DepartureResponse>> state = BehaviorRelay.create();

    public DepartureRepositoryImpl(DepartureApi api,
                                   RideSettingController rideSettingController,
                                   StationRepository stationRepository,
                                   SchedulerProvider schedulerProvider) {
        this.api = api;
        this.rideSettingController = rideSettingController;
        this.schedulerProvider = schedulerProvider;
        this.stationRepository = stationRepository;
    }


    @Override
    public Maybe<DepartureResponse> getDepartureResponse() {
        // Takes only the first element, so each subscription completes after a single stored result;
        // an empty result completes without a value.
        return state
                .firstElement()
                .filter(Optional::isPresent)
                .map(Optional::get);
    }

    @Override
    public Flowable<State<DepartureResponse>> getDepartures(Station station,
                                                         Date date) {
        // For a station of type Poi the filter leaves the Maybe empty. The flow then emits only
        // the loading state and completes, without touching the relay or the station history.
        return Single.just(station)
                .filter(s -> !StationType.Poi.getValue().equals(s.getType()))
                .flatMapSingleElement((s) ->
                        api
                                .getDepartures(s.getId(), parseDate(date), "departureDate")
                                .flatMap(response -> {
                                    // A missing body becomes an empty Optional, so the relay
                                    // stores "no result" and the idle state carries null.
                                    final DepartureResponse body = response.body();
                                    if (body == null) {
                                        return Single.just(Optional.<DepartureResponse>empty());
                                    }
                                    else {
                                        // Sorts ascending by real departure date, so departures at
                                        // 10:05 and 09:50 come out as 09:50, 10:05. The sorted
                                        // list then goes back into the response through
                                        // withDepartures.
                                        return Flowable.fromIterable(body.getDepartures())
                                                .sorted((one, two) -> one.getRealDepartureDate().compareTo(two.getRealDepartureDate()))
                                                .toList()
                                                .map(body::withDepartures)
                                                .map(Optional::of);
                                    }
                                })
                )
                .doOnSuccess(state)
                .doOnSuccess(ignored -> stationRepository.useStation(station))
                .map(response -> State.idle(response.orNull()))
                .onErrorReturn(State::error)
                .compose(schedulerProvider.applySchedulers())
                .toFlowable()
                .startWith(State.loading());
    }


    /**
     * Fills the options map from routeOptions with origin, destination, line and date, then calls
     * the API with it. A failure becomes State.error instead of ending the flow with an error.
     */
    @Override
    public Flowable<State<Route>> getDepartureRoute(Station station, Departure departure) {
        return routeOptions(departure)
                .map(options ->
                {
                    // The locality is added only when present; the key is sent exactly as spelled.
                    if (station.getLocality() != null) {
                        options.put("originLocaltiy", station.getLocality());
                    }
                    options.put("originName", station.getName());
                    options.put("originID", station.getId());
                    options.put("destinationName", departure.getDestination());
                    options.put("destinationID", departure.getDestinationID());
                    options.put("shortLineName", departure.getShortName());
                    // Uses the expected departure date when one exists, otherwise the scheduled
                    // one.
                    options.put("date", parseDate(departure.getExpectedDepartureDate() != null ? departure.getExpectedDepartureDate() : departure.getDepartureDate()));
                    return options;
                })
                .flatMap(api::getDepartureRoute)
                .map(response -> Optional.of(response.body()))
                .doOnSuccess(ignored -> stationRepository.useStation(station))
                .map(route -> State.idle(route.orNull()))
                .onErrorReturn(State::error)
                .compose(schedulerProvider.applySchedulers())
                .toFlowable()
                .startWith(State.loading());
    }

    /**
     * Orders two departures ascending by scheduled departure date.
     */
    private static int compareDeparturesByDate(Departure departure1, Departure departure2) {
        return departure1.getDepartureDate().compareTo(departure2.getDepartureDate());
    }

    /**
     * Formats the date rather than parsing it, using a pattern that ends in a numeric zone offset
     * such as +0100. A new SimpleDateFormat is built on each call, so no formatter instance is
     * shared between calls.
     */
    private String parseDate(Date date) {
        final SimpleDateFormat simpleDateFormat = DateUtils.germanyTimeZone("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        return simpleDateFormat.format(date);
    }

    /**
     * fromCallable builds the map only when the Single is subscribed. The returned map is a
     * mutable HashMap that getDepartureRoute keeps filling. allowedTransportationMeans is set only
     * when the departure type maps to a non-null value.
     */
    private Single<Map<String, String>> routeOptions(Departure departure) {
        return Single.fromCallable(() -> {
            final Map<String, String> options = new HashMap<>();
            final Integer transportationMeans = TransportTypeUtils.getTransportationMeans(departure.getType());
            if (transportationMeans != null) {
                options.put("allowedTransportationMeans", String.valueOf(transportationMeans));
            }
            return options;
        });
    }

}
