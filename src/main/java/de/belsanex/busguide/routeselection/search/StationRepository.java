/*
 * Declares the station data operations used by the search screens: saved destinations and usage
 * history kept locally, plus nearby and name searches. Read methods return RxJava streams; nearby
 * and search results arrive wrapped in State values that also carry loading and error states.
 */
package de.belsanex.busguide.routeselection.search;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.routeselection.model.Station;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public interface StationRepository {
    void deleteMyDestination(final Station station);

    Single<List<Station>> getFavorites();

    Single<List<Station>> getMyDestinationStations();

    Single<List<Station>> getUsedStations();

    void insertMyDestination(final Station station, final String favoriteName);

    Flowable<State<List<Station>>> loadStationAround(final boolean onlyStations);

    Flowable<State<List<Station>>> search(final String query, final boolean onlyStations, final boolean onlyKnown);

    void updateMyDestination(final Station station, final String favoriteName);

    void useStation(final Station station);
}
