/*
 * Implements TrafficDisruptionRepository with the feed API and one LastLoadedList: a load fills
 * that list, and searches filter it.
 */
package de.belsanex.busguide.trafficinfo.disruption;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.trafficinfo.LastLoadedList;

import io.reactivex.Flowable;

import java.util.List;

import kotlin.text.StringsKt;

public class TrafficDisruptionRepositoryImpl implements TrafficDisruptionRepository {

    private final TrafficDisruptionApi api;
    private final LastLoadedList<TrafficDisruption> lastLoaded;

    public TrafficDisruptionRepositoryImpl(TrafficDisruptionApi api, SchedulerProvider schedulerProvider) {
        this.api = api;
        // Each instance owns its own list, so searches see only loads made through this same
        // instance.
        this.lastLoaded = new LastLoadedList<>(schedulerProvider);
    }

    @Override
    public Flowable<State<List<TrafficDisruption>>> getTrafficDisruptions() {
        return lastLoaded.load(api.getTrafficDisruptions());
    }

    @Override
    public Flowable<State<List<TrafficDisruption>>> searchTrafficDisruptions(String filter) {
        // Matches the title or the description, ignoring case; for example, the filter "bahn"
        // matches a title "Bahnhof gesperrt".
        return lastLoaded.search(item ->
                StringsKt.contains(item.title(), filter, true) ||
                StringsKt.contains(item.description(), filter, true));
    }
}
