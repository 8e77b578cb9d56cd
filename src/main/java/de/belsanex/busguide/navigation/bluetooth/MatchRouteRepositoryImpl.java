/*
 * Matches the stations of a route against buses found by a scan. The route is sent once to
 * MatchRouteApi, the returned StationMatch list is cached per route, and every scanned bus is
 * combined with the latest match list. Matches whose line, destination and, where supported, next
 * stop agree with the bus are expanded into the stations of partial routes sharing the match's
 * short name. Each station is flagged by whether its id equals the match's id, and results leave
 * one pair at a time on the schedulers from SchedulerProvider.
 */
package de.belsanex.busguide.navigation.bluetooth;

import android.support.v4.util.Pair;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busguide.busaccess.BusRepository;
import de.belsanex.busguide.core.domain.ConfigRepository;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.lib.newticket.utils.rxcache.FlowableMapCache;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import solid.collectors.ToList;
import solid.optional.Optional;
import solid.stream.Stream;

import timber.log.Timber;

public class MatchRouteRepositoryImpl implements MatchRouteRepository {

    private final MatchRouteApi api;
    private final ConfigRepository configRepository;
    /**
     * Keyed by route; clearCache empties it, and findMatch also clears it when the request fails.
     */
    private FlowableMapCache<Route, List<StationMatch>> cache = FlowableMapCache.create(1);
    private final BusRepository busRepository;
    private final SchedulerProvider schedulerProvider;

    public MatchRouteRepositoryImpl(MatchRouteApi api, BusRepository busRepository, ConfigRepository configRepository, SchedulerProvider schedulerProvider) {
        this.api = api;
        this.busRepository = busRepository;
        this.schedulerProvider = schedulerProvider;
        this.configRepository = configRepository;
    }


    @Override
    public void clearCache() {
        cache.clearCache();
    }

    @Override
    public Flowable<Pair<Pair<Station, Boolean>, Pair<StationMatch, Bus>>> findMatch(Route route) {
        // Each scan emission is a collection of buses; flattening turns every bus into a separate
        // item for combineLatest.
        Flowable<Bus> buses = busRepository.scan()
                .flatMap(Flowable::fromIterable);

        // The request body carries the route with the app's bundle identifier and version; the
        // response passes through the route-keyed cache, and any error clears the whole cache.
        Flowable<List<StationMatch>> requestFlowable = Single.just(Optional.of(route))
                .filter(Optional::isPresent)
                .map(o -> new MatchRouteRequest(o.get(), configRepository.bundleIdentifier(), configRepository.appVersion()))
                .flatMapSingle(api::matchRoute)
                .toFlowable()
                .compose(cache.cache(route, 1))
                .doOnError(throwable -> cache.clearCache());

        // Nothing is emitted until both a match list and a bus have arrived; after that each new
        // bus or match list is evaluated again. Each evaluation builds a list of pairs, which is
        // flattened back into single items.
        return Flowable.combineLatest(requestFlowable, buses,
                (matches, bus) -> Stream.stream(matches)
                        // A bus matches when line, destination and, if reported, next stop agree
                        .filter(match -> {
                            Timber.tag("MATCH").d("Match with bus %s", match);
                            // A null text never matches; a longer text may match by its ending, e.g.
                            // "E12" matches the short line number "12", but "12" does not match "2".
                            boolean lineNumberMatches = match.getIbislineText() != null
                                    && endsWithWhole(match.getIbislineText(), bus.getShortLineNumber());
                            boolean destinationMatches = match.getIbisDestinationText() != null
                                    && endsWithWhole(match.getIbisDestinationText(), bus.getDestination());

                            // Buses reporting a next stop must also agree on it, with both texts
                            // non-null and the match text ending with the bus's next stop;
                            // otherwise line and destination suffice.
                            if (bus.isNextStopSupported()) {
                                boolean nextStopMatches = match.getIbisNextStopText() != null
                                        && bus.getNextStop() != null
                                        && match.getIbisNextStopText().endsWith(bus.getNextStop());
                                return lineNumberMatches && destinationMatches && nextStopMatches;
                            } else {
                                return lineNumberMatches && destinationMatches;
                            }

                        })
                        .flatMap(match -> {
                            Timber.tag("MATCH").d("Match with route %s", match);
                            // Each surviving match expands to every station of every partial route
                            // whose short name equals the match's efa short name; partial routes
                            // without stations are skipped. One match can yield many pairs, or
                            // none if no partial route fits.
                            return Stream.stream(route.getPartialRoutes())
                                    .filter(p -> p.getStations() != null && match.getEfaShortName().equals(p.getShortName()))
                                    .flatMap(p -> Stream.stream(p.getStations()))
                                    .map(station -> new Pair<>(new Pair<>(station, station.getId().equals(match.getEfaId())), new Pair<>(match, bus)));
                        })
                        .collect(ToList.toList()))
                .flatMap(Flowable::fromIterable)
                .doOnNext(stationStationMatchPair -> Timber.tag("MATCH").d("Find %s", stationStationMatchPair))
                .compose(schedulerProvider.applySchedulers());
    }

    /**
     * True when text ends with suffix and the suffix is not a number glued onto a preceding digit.
     * Example: "Bus 105" with "105" gives start 4, char ' ' is no digit, so true; "115" with "15"
     * gives start 1, '1' and '1' are both digits, so false.
     */
    private static boolean endsWithWhole(String text, String suffix) {
        int start = text.length() - suffix.length();
        // endsWith is tested first, so a suffix longer than text never reaches charAt with a
        // negative index, and start == 0 guards the charAt(start - 1) call.
        return text.endsWith(suffix) && (start == 0 || suffix.isEmpty()
                || !Character.isDigit(suffix.charAt(0)) || !Character.isDigit(text.charAt(start - 1)));
    }
}
