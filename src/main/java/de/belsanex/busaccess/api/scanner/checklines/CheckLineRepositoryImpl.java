/*
 * Asks the line-check endpoint whether a scanned bus matches a watched bus and reduces the
 * response to its success flag. The request sends the bus's protocol, IBIS line, destination and
 * ID, together with the watch's EFA line, destination and ID. Responses pass through a cache keyed
 * on the bus–watch pair, and any error clears the whole cache.
 */
package de.belsanex.busaccess.api.scanner.checklines;

import android.util.Pair;

import app.util.cache.SingleLruCache;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busaccess.api.scanner.beans.BusWatch;

import io.reactivex.Single;

public class CheckLineRepositoryImpl implements CheckLineRepository {

    private final CheckLineApi api;

    private SingleLruCache<Pair<Bus, BusWatch>, CheckLineResponse> cache = SingleLruCache.create(10);

    public CheckLineRepositoryImpl(CheckLineApi api) {
        this.api = api;
    }

    @Override
    public Single<Boolean> checkLines(Bus bus, BusWatch busWatch) {
        return api.checkLine(
                bus.getProtocolName(), bus.getShortLineNumber(), bus.getDestination(), bus.getDestinationId(),
                busWatch.getShortLineNumber(), busWatch.getDestination(), busWatch.getEfaDestinationId())
                .compose(cache.cache(new Pair<>(bus, busWatch)))
                .map(CheckLineResponse::getSuccess)
                .doOnError(e -> cache.clearCache());
    }
}
