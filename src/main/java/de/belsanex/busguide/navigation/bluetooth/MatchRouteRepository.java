/*
 * Contract for pairing route stations with scanned buses: findMatch streams station/flag pairs
 * with the match and bus behind them, and clearCache discards cached match results.
 */
package de.belsanex.busguide.navigation.bluetooth;

import android.support.v4.util.Pair;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.Station;

import io.reactivex.Flowable;

public interface MatchRouteRepository {

    Flowable<Pair<Pair<Station, Boolean>, Pair<StationMatch, Bus>>> findMatch(Route route);

    void clearCache();
}
