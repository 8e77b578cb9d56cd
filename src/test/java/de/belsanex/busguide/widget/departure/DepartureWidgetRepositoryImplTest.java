/*
 * Tests the widget repository that offers the stations around the user and lists the departures of
 * one selected station. The two collaborators are anonymous fakes. loadStationAround returns
 * whatever the around field holds at call time, so each test sets it before reload. getDepartures
 * logs the station it is asked for and always answers loading, then two departures. Unused methods
 * return never or do nothing. Each test subscribes to stationsAround and departures before
 * reloading and checks the last emission.
 */
package de.belsanex.busguide.widget.departure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.departure.Departure;
import de.belsanex.busguide.departure.DepartureRepository;
import de.belsanex.busguide.departure.DepartureResponse;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.search.StationRepository;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.subscribers.TestSubscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class DepartureWidgetRepositoryImplTest {

    private final Station a = Station.createCustomStation("Hauptbahnhof", 51.478, 7.223);
    private final Station b = Station.createCustomStation("Rathaus", 51.481, 7.219);
    private final Station c = Station.createCustomStation("Schauspielhaus", 51.474, 7.227);
    private final Station d = Station.createCustomStation("Bergbaumuseum", 51.489, 7.217);

    /**
     * Read on every loadStationAround call and null until a test assigns it, so it must be set
     * before each reload.
     */
    private Flowable<State<List<Station>>> around;
    /**
     * One entry per getDepartures call, in call order. This is how the tests see which station's
     * departures were loaded and how often.
     */
    private final List<Station> departuresAskedFor = new ArrayList<>();

    private final StationRepository stations = new StationRepository() {
        @Override public void deleteMyDestination(Station station) { }
        @Override public Single<List<Station>> getFavorites() { return Single.never(); }
        @Override public Single<List<Station>> getMyDestinationStations() { return Single.never(); }
        @Override public Single<List<Station>> getUsedStations() { return Single.never(); }
        @Override public void insertMyDestination(Station station, String favoriteName) { }
        @Override public Flowable<State<List<Station>>> loadStationAround(boolean onlyStations) { return around; }
        @Override public Flowable<State<List<Station>>> search(String query, boolean onlyStations, boolean onlyKnown) { return Flowable.never(); }
        @Override public void updateMyDestination(Station station, String favoriteName) { }
        @Override public void useStation(Station station) { }
    };

    private final DepartureRepository departures = new DepartureRepository() {
        @Override public Maybe<DepartureResponse> getDepartureResponse() { return Maybe.never(); }

        @Override
        public Flowable<State<DepartureResponse>> getDepartures(Station station, Date date) {
            departuresAskedFor.add(station);
            // The last departures state carries two entries, which the first test counts.
            return Flowable.just(State.loading(),
                    State.idle(new DepartureResponse().withDepartures(Arrays.asList(new Departure(), new Departure()))));
        }

        @Override public Flowable<State<Route>> getDepartureRoute(Station station, Departure departure) { return Flowable.never(); }
    };

    /**
     * Collects the stations whose widget is flagged as selected. The tests expect exactly one, or
     * none when there are no stations.
     */
    private static List<Station> selected(List<StationWidget> widgets) {
        List<Station> result = new ArrayList<>();
        for (StationWidget widget : widgets) {
            if (widget.getSelected()) result.add(widget.getStation());
        }
        return result;
    }

    /**
     * Data of the last stationsAround state. Optional.get throws if that state has none.
     */
    private static List<StationWidget> last(TestSubscriber<State<List<StationWidget>>> subscriber) {
        List<State<List<StationWidget>>> values = subscriber.values();
        return values.get(values.size() - 1).data().get();
    }

    @Test
    public void theNearestThreeAreOfferedAndTheSelectionSurvivesAReloadWhileItIsStillNear() {
        DepartureWidgetRepositoryImpl repository = new DepartureWidgetRepositoryImpl(stations, departures);
        TestSubscriber<State<List<StationWidget>>> shown = repository.stationsAround().test();
        TestSubscriber<State<List<Departure>>> listed = repository.departures().test();

        around = Flowable.just(State.loading(), State.idle(Arrays.asList(a, b, c, d)));
        repository.reload();
        // Four stations come in and three are offered. The first is selected on its own and its
        // departures are loaded, which is the first "a" in departuresAskedFor.
        assertEquals(3, last(shown).size());
        assertEquals(Collections.singletonList(a), selected(last(shown)));
        assertEquals(a, repository.selectedStation().get());
        assertEquals(2, listed.values().get(listed.values().size() - 1).data().get().size());

        // Choosing c moves the selection and loads c's departures, the first "c" in the log.
        repository.load(c);
        assertEquals(Collections.singletonList(c), selected(last(shown)));

        // c is still in the list, though at another position, so the selection stays on c and its
        // departures are asked for again.
        around = Flowable.just(State.idle(Arrays.asList(d, c, a)));
        repository.reload();
        assertEquals(Collections.singletonList(c), selected(last(shown)));

        // c has gone, so the selection falls to b, the first station left. That completes the log
        // a, c, c, b.
        around = Flowable.just(State.idle(Collections.singletonList(b)));
        repository.reload();
        assertEquals(Collections.singletonList(b), selected(last(shown)));
        assertEquals(Arrays.asList(a, c, c, b), departuresAskedFor);
    }

    @Test
    public void withoutStationsThereAreNoDepartures() {
        DepartureWidgetRepositoryImpl repository = new DepartureWidgetRepositoryImpl(stations, departures);
        TestSubscriber<State<List<StationWidget>>> shown = repository.stationsAround().test();
        TestSubscriber<State<List<Departure>>> listed = repository.departures().test();

        // A failed station load is shown as an error state. The departures stream emits an empty
        // list rather than an error, and no departures are requested.
        around = Flowable.just(State.error(new IllegalStateException("no location")));
        repository.reload();
        assertTrue(shown.values().get(shown.values().size() - 1).isError());
        assertTrue(listed.values().get(0).data().get().isEmpty());
        assertTrue(departuresAskedFor.isEmpty());

        // An empty station list gives no widgets and no selected station, and still no departures
        // request.
        around = Flowable.just(State.idle(Collections.<Station>emptyList()));
        repository.reload();
        assertTrue(last(shown).isEmpty());
        assertTrue(!repository.selectedStation().isPresent());
        assertTrue(departuresAskedFor.isEmpty());
    }
}
