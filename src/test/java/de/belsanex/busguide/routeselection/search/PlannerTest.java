/*
 * Drives the trip planner end to end under Robolectric: each test opens a screen inside
 * TabTestActivity, takes the presenter and route repository from the fragment, and attaches a
 * RecordingView to the presenter. It then alternates between calling presenter methods and polling
 * the recorded view, because each update arrives asynchronously. Route loads are observed through
 * one subscription to the repository's state stream, collected into the shared states list, which
 * load() scans from the index it noted before starting the load. The requests StubServer received
 * are read back with lastRequest to check query parameters. setUp pins both default time zones to
 * Europe/Berlin; tearDown restores them and disposes the subscription.
 */
package de.belsanex.busguide.routeselection.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.TabTestActivity;
import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.routeselection.list.RouteListAdapter;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.RouteDateMap;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.Trip;
import de.belsanex.busguide.routeselection.model.TripDate;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;
import de.belsanex.busguide.setting.ride.RideSettingsFragment;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import solid.optional.Optional;

import stubserver.StubServer;

/**
 * The planner's jobs through the app's component against the stub server: the presenter and
 * repositories are the ones the trip date screen (in a tab of the main screen's frame) gets
 * injected; the ride settings screen is the app's own. Journeys come from the shipped network
 * (stubs/server/data/network.json).
 */
@RunWith(RobolectricTestRunner.class)
public class PlannerTest {

    /**
     * Stop ids that appear as originID, destinationID or viaID in the query strings; the tests
     * compare them with the recorded stations and with the requests the stub server received.
     */
    private static final String WATTENSCHEID = "de:05911:5008";
    private static final String RATHAUS = "de:05911:5002";
    private static final String UNIVERSITY = "de:05911:5004";
    private static final String LAER = "de:05911:5010";
    private static final String RIEMKE = "de:05911:5007";

    /**
     * The defaults found before the test, kept so tearDown can put them back; setting a JVM-wide
     * default would otherwise leak into later tests.
     */
    private TimeZone timeZone;
    private DateTimeZone dateTimeZone;
    private TabTestActivity activity;
    /**
     * Every State the repository's routes() stream emitted during the test, in order, across all
     * loads; load() reads only the entries added after its own start index.
     */
    private final List<State<RouteDateMap>> states = new ArrayList<>();
    /**
     * At most one per test: created by the first load and disposed in tearDown.
     */
    private Disposable subscription;

    @Before
    public void setUp() {
        // The day titles compare against the German "now", as the app does in Germany.
        timeZone = TimeZone.getDefault();
        dateTimeZone = DateTimeZone.getDefault();
        // Both defaults are set because Joda-Time keeps its own default zone apart from
        // java.util's, so changing one would not move the other.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        DateTimeZone.setDefault(DateTimeZone.forID("Europe/Berlin"));
        // Resetting the data means each test starts from the shipped network, whatever an earlier
        // test changed.
        StubServer.start();
        StubServer.resetData();
    }

    @After
    public void tearDown() {
        // Stays null in tests that never call load, such as the refusal and favourites tests.
        if (subscription != null) {
            subscription.dispose();
        }
        TimeZone.setDefault(timeZone);
        DateTimeZone.setDefault(dateTimeZone);
    }

    /**
     * Builds a fresh TabTestActivity whose intent names the screen, runs it through setup(), and
     * returns the fragment then in the tab's content frame. It also replaces the activity field,
     * which shown() and the tests later rely on.
     */
    private <T extends TabFragment> T open(Class<T> screen) {
        activity = Robolectric.buildActivity(TabTestActivity.class,
                TabTestActivity.intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        return shown(screen);
    }

    private <T extends TabFragment> T shown(Class<T> screen) {
        // Robolectric's main looper is paused, so pending fragment transactions only commit once
        // it is idled; without this the lookup below could find nothing yet.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.tab().getChildFragmentManager().findFragmentById(R.id.tabFragmentContent);
        // Throws ClassCastException if another screen is shown; a missing fragment comes back as
        // null.
        return screen.cast(fragment);
    }

    /**
     * Polls up to 1000 times: each round drains the main looper, calls the callable, and returns
     * the first non-null value, otherwise sleeping 10 ms. That is about ten seconds of sleeping
     * before the test fails. An exception thrown by the callable ends the wait at once, which load
     * uses to report error states.
     */
    private static <T> T await(Callable<T> value) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.call();
            if (v != null) {
                return v;
            }
            Thread.sleep(10);
        }
        // fail throws, so the return below only satisfies the compiler.
        fail("timed out");
        return null;
    }

    /**
     * Builds a minimal Station: only id, name and type "stop" are set; all other fields keep their
     * defaults.
     */
    private static Station stop(String id, String name) {
        Station station = new Station();
        station.setId(id);
        station.setName(name);
        station.setType("stop");
        return station;
    }

    /** The loaded journeys after the next load of the repository finishes. */
    private RouteDateMap load(RouteRepository routes, Runnable load) throws Exception {
        // Subscribing once per test keeps one ordered record of states across several loads of the
        // same repository.
        if (subscription == null) {
            subscription = routes.routes().subscribe(states::add);
        }
        // Everything emitted before this index, including the idle result of an earlier load, is
        // skipped, so a second load cannot return the first load's map.
        int before = states.size();
        load.run();
        return await(() -> {
            for (int i = before; i < states.size(); i++) {
                State<RouteDateMap> state = states.get(i);
                // An error anywhere in the new range fails the test at once; the AssertionError
                // leaves the callable and so also ends await.
                if (state.isError()) {
                    throw new AssertionError(state.error().get());
                }
                // Loading states and idle states without data are passed over; the first idle
                // state that carries a map is the result, and null keeps await polling.
                if (state.isIdle() && state.data().isPresent()) {
                    return state.data().get();
                }
            }
            return null;
        });
    }

    /**
     * Scans newest first, so when one path was requested several times the latest request wins.
     * Because "?" must follow the path, "routes" does not match "/v4/routesCommand?...": after
     * "routes" comes "Command", not "?".
     */
    private static String lastRequest(String path) {
        List<String> requests = StubServer.requests();
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).contains("/v4/" + path + "?")) {
                return requests.get(i);
            }
        }
        throw new AssertionError("no request for " + path + " in " + requests);
    }

    /**
     * Formats through the app's own TripDateUtils, so the expected strings match the times the app
     * shows.
     */
    private static String time(java.util.Date date) {
        return TripDateUtils.getTimeFormat(date);
    }

    /**
     * Covers the whole search path: the stops and the date are set one step at a time, searchRoute
     * asks the view to show the list, and the test then starts the repository load itself. After
     * that it checks the query, the first journey, the adapter's rows and the loading of later and
     * earlier journeys.
     */
    @Test
    public void aTripIsSearchedAndItsJourneysArriveByDayWithEarlierAndLaterOnes() throws Exception {
        SelectTripDateFragment screen = open(SelectTripDateFragment.class);
        TripPresenter planner = screen.tripPresenter;
        RouteRepository routes = screen.routeRepository;
        List<String> shown = new ArrayList<>();
        RecordingView view = new RecordingView(shown);
        planner.setView(view);
        // Tomorrow at 08:03 local time, so the result does not depend on when the test runs, and
        // the day header reads "Morgen".
        DateTime tomorrow = new DateTime().plusDays(1).withTime(8, 3, 0, 0);

        // The presenter pushes the trip date once it has read the trip. Waiting here keeps the
        // date predicate below from calling isNow() on null.
        await(() -> view.date);
        change(() -> planner.setDeparture(stop(WATTENSCHEID, "August-Bebel-Platz")), () -> WATTENSCHEID.equals(id(view.departure)));
        change(() -> planner.setDestination(stop(UNIVERSITY, "Ruhr-Universität")), () -> UNIVERSITY.equals(id(view.destination)));
        change(() -> planner.setTripDate(new TripDate(tomorrow, TripDate.Type.Departure)), () -> !view.date.isNow());
        // searchRoute only tells the view to show the route list; the view records "routes", and
        // the test starts the load itself on the line after the wait.
        planner.searchRoute();
        await(() -> shown.contains("routes") ? true : null);
        RouteDateMap found = load(routes, routes::loadRoutes);

        String query = lastRequest("routes");
        assertTrue(query, query.contains("originID=" + WATTENSCHEID) && query.contains("destinationID=" + UNIVERSITY));
        // The date goes out at minute precision without a zone, for example "...T08:03", in Berlin
        // time as set in setUp.
        assertTrue(query, query.contains("isArrival=false") && query.contains("date=" + tomorrow.toString("yyyy-MM-dd'T'HH:mm")));
        // Tram 302 to the town hall, then the U35: the first one after 08:03 leaves 08:15.
        assertEquals("Morgen", found.getList().get(0).getDateString());
        Route first = found.getRoutes().get(0);
        assertEquals("08:15", time(first.getDepartureDate()));
        // The planned departure is 08:15, and the real departure, three minutes later, is what the
        // list row shows below.
        assertEquals("08:18", time(first.getRealDepartureDate()));
        assertEquals(1, first.getChanges());

        // The result list: earlier button, the day, the journeys, later button; a row shows its times, price and
        // the tram's warning.
        RouteListAdapter adapter = new RouteListAdapter();
        adapter.setAdultTicket(true);
        adapter.setList(found.getList(), true);
        FrameLayout parent = new FrameLayout(activity);
        // One day of n journeys gives n + 3 items: position 0 is the earlier button, 1 the day
        // header, 2 through n + 1 the journeys, and n + 2 the later button. Positions 1 and 2 are
        // therefore bound below.
        assertEquals(found.getRoutes().size() + 3, adapter.getItemCount());
        RecyclerView.ViewHolder day = adapter.createViewHolder(parent, adapter.getItemViewType(1));
        adapter.bindViewHolder(day, 1);
        assertEquals("Morgen", ((TextView) day.itemView.findViewById(R.id.title)).getText().toString());
        RecyclerView.ViewHolder row = adapter.createViewHolder(parent, adapter.getItemViewType(2));
        adapter.bindViewHolder(row, 2);
        // The row shows the real departure, 08:18, not the planned 08:15.
        assertEquals("08:18", ((TextView) row.itemView.findViewById(R.id.departureDate)).getText().toString());
        // The price is formatted with the German decimal comma.
        assertEquals("6,30", ((TextView) row.itemView.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.ic_warning).getVisibility());

        // Later journeys leave after the last one shown, earlier ones before the first.
        Route last = found.getRoutes().get(found.getRoutes().size() - 1);
        RouteDateMap later = load(routes, () -> routes.loadRoutes(true));
        assertTrue(lastRequest("routesCommand").contains("command=later"));
        assertTrue(later.getRoutes().get(0).getDepartureDate().after(last.getDepartureDate()));
        // Kept because the earlier journeys are checked against the first journey of the result
        // that was loaded last.
        Route firstLater = later.getRoutes().get(0);
        RouteDateMap earlier = load(routes, () -> routes.loadRoutes(false));
        assertTrue(lastRequest("routesCommand").contains("command=earlier"));
        List<Route> before = earlier.getRoutes();
        assertTrue(before.get(before.size() - 1).getDepartureDate().before(firstLater.getDepartureDate()));
    }

    /**
     * An arrival search via Schauspielhaus with a ten-minute dwell: the query must carry viaID,
     * dwellTime and isArrival=true, and every journey must arrive by noon and change at least
     * once.
     */
    @Test
    public void anArrivalTimeAndAViaStopWithItsDwellTimeShapeTheJourneys() throws Exception {
        SelectTripDateFragment screen = open(SelectTripDateFragment.class);
        TripPresenter planner = screen.tripPresenter;
        RouteRepository routes = screen.routeRepository;
        List<String> shown = new ArrayList<>();
        RecordingView view = new RecordingView(shown);
        planner.setView(view);
        DateTime noon = new DateTime().plusDays(1).withTime(12, 0, 0, 0);

        await(() -> view.date);
        change(() -> planner.setDeparture(stop(RIEMKE, "Riemke Markt")), () -> RIEMKE.equals(id(view.departure)));
        // Only checks that a via stop arrived, not which one.
        change(() -> planner.setIntermediate(stop("de:05911:5003", "Schauspielhaus")), () -> view.intermediate != null);
        // Integer.equals copes with dwellTime still being null before the update arrives.
        change(() -> planner.setDwellTime(10), () -> Integer.valueOf(10).equals(view.dwellTime));
        change(() -> planner.setDestination(stop(LAER, "Laer Mitte")), () -> LAER.equals(id(view.destination)));
        change(() -> planner.setTripDate(new TripDate(noon, TripDate.Type.Arrival)), () -> view.date.getType() == TripDate.Type.Arrival);
        planner.searchRoute();
        await(() -> shown.contains("routes") ? true : null);
        RouteDateMap found = load(routes, routes::loadRoutes);

        String query = lastRequest("routes");
        assertTrue(query, query.contains("viaID=de:05911:5003") && query.contains("dwellTime=10") && query.contains("isArrival=true"));
        for (Route route : found.getRoutes()) {
            // assertFalse on after() lets a journey arrive exactly at 12:00.
            assertFalse(route.getArrivalDate().after(noon.toDate()));
            assertTrue(route.getChanges() >= 1);
        }
    }

    /**
     * Turns on ride options by clicking the switches on the real settings screen, then opens the
     * trip date screen in the same tab. It sets the request directly on the repository, without
     * the presenter, and checks that the options reach the query and shape the journeys.
     */
    @Test
    public void rideSettingsChangeTheNextSearch() throws Exception {
        RideSettingsFragment settings = open(RideSettingsFragment.class);
        View view = settings.getView();
        // Each click flips its switch once; the query below expects walkSpeed=fast, bike=true and
        // accessibleOnly=true after the clicks.
        view.findViewById(R.id.switchWalkFast).performClick();
        view.findViewById(R.id.switchBike).performClick();
        view.findViewById(R.id.switchAccessible).performClick();
        // Preferring bikeways is not offered here; avoiding main streets is.
        assertEquals(View.GONE, view.findViewById(R.id.switchPreferBikeway).getVisibility());
        view.findViewById(R.id.switchAvoidMainStreet).performClick();

        // Same activity and tab, so the trip screen is created only after the settings were
        // changed.
        activity.tab().openFragment(SelectTripDateFragment.class);
        RouteRepository routes = shown(SelectTripDateFragment.class).routeRepository;
        // Starts from the repository's current request and replaces only stops and date, so every
        // other field keeps its value.
        routes.setRequest(routes.getRouteRequest().withDeparture(stop(RATHAUS, "Rathaus")).withDestination(stop(LAER, "Laer Mitte"))
                .withTripDate(new TripDate(new DateTime().plusDays(1).withTime(9, 0, 0, 0), TripDate.Type.Departure)));
        RouteDateMap found = load(routes, routes::loadRoutes);

        String query = lastRequest("routes");
        // taxi was never switched, so it has to stay false.
        assertTrue(query, query.contains("walkSpeed=fast") && query.contains("bike=true") && query.contains("accessibleOnly=true")
                && query.contains("avoidMainStreet=true") && query.contains("taxi=false"));
        boolean byBike = false;
        for (Route route : found.getRoutes()) {
            // A bike-only journey is exactly one partial route that is a bike leg; |= keeps the
            // flag true once any journey matches.
            byBike |= route.getPartialRoutes().size() == 1 && route.getPartialRoutes().get(0).isBike();
        }
        assertTrue(byBike);

        // Step-free only: Riemke Markt has steps, so no bus or train leaves from there; the bike still does.
        routes.setRequest(routes.getRouteRequest().withDeparture(stop(RIEMKE, "Riemke Markt")));
        // Every journey must begin with a bike leg.
        for (Route route : load(routes, routes::loadRoutes).getRoutes()) {
            assertTrue(route.getPartialRoutes().get(0).isBike());
        }
    }

    /**
     * Checks that the presenter reports a missing destination, and then two identical stops, to
     * the view as errors, and never asks for the route list.
     */
    @Test
    public void aTripWithoutDestinationOrWithTheSameStopTwiceIsRefused() throws Exception {
        SelectTripDateFragment screen = open(SelectTripDateFragment.class);
        TripPresenter planner = screen.tripPresenter;
        List<String> shown = new ArrayList<>();
        RecordingView view = new RecordingView(shown);
        planner.setView(view);

        await(() -> view.date);
        change(() -> planner.setDeparture(stop(RATHAUS, "Rathaus")), () -> RATHAUS.equals(id(view.departure)));
        // No destination was set, so this search must be refused with the missing-destination
        // error.
        planner.searchRoute();
        await(() -> shown.contains("destination missing") ? true : null);

        change(() -> planner.setDestination(stop(RATHAUS, "Rathaus")), () -> RATHAUS.equals(id(view.destination)));
        planner.searchRoute();
        await(() -> shown.contains("same stops") ? true : null);
        // shown collects everything from both searches, so this proves that neither one reached
        // the route list.
        assertFalse(shown.contains("routes"));
    }

    /**
     * Searches a trip, finds it among the last used trips, stars it, checks that it moves to the
     * favourites, and removes it. The view is detached and attached again each time, so the lists
     * are read fresh.
     */
    @Test
    public void searchedTripsAreListedCanBeStarredAndRemoved() throws Exception {
        SelectTripDateFragment screen = open(SelectTripDateFragment.class);
        TripPresenter planner = screen.tripPresenter;
        List<String> shown = new ArrayList<>();
        RecordingView view = new RecordingView(shown);
        planner.setView(view);

        await(() -> view.date);
        change(() -> planner.setDeparture(stop(RATHAUS, "Rathaus")), () -> RATHAUS.equals(id(view.departure)));
        change(() -> planner.setDestination(stop(LAER, "Laer Mitte")), () -> LAER.equals(id(view.destination)));
        planner.searchRoute();
        await(() -> shown.contains("routes") ? true : null);
        // The list is read again when the planner comes back (its view is set anew).
        planner.destroy();
        planner.setView(view);
        // find returns null until a last used trip to Laer Mitte arrives, so await keeps polling
        // until then.
        Trip trip = await(() -> find(view.lastUsed, LAER));

        // The trip taken from the last used list is starred; after that it has to show up among
        // the favourites.
        planner.changeFavorite(trip);
        Trip starred = await(() -> find(view.favorites, LAER));
        assertTrue(starred.favorite());
        // The favourite still carries its departure station.
        assertNotNull(starred.departure());

        planner.removeTrip(starred);
        planner.destroy();
        // Cleared so that the await below waits for a fresh showTrips call instead of returning
        // the old list at once.
        view.favorites = null;
        planner.setView(view);
        await(() -> view.favorites);
        // Both lists are checked, because the removed trip may appear in neither.
        assertEquals(null, find(view.favorites, LAER));
        assertEquals(null, find(view.lastUsed, LAER));
    }

    /** Makes one change to the trip and waits until the planner shows it, as a user does one step after another. */
    private static void change(Runnable change, Callable<Boolean> shown) throws Exception {
        // Runs the change, then waits; a false from the check becomes null, so await keeps polling
        // until the view shows the change.
        change.run();
        await(() -> shown.call() ? true : null);
    }

    private static String id(Station station) {
        return station == null ? null : station.getId();
    }

    /**
     * Returns the first trip whose destination has the given id. A null list, meaning the view was
     * not told yet, and a list without a match both give null, which await treats as not yet.
     */
    private static Trip find(List<Trip> trips, String destinationId) {
        if (trips == null) {
            return null;
        }
        for (Trip trip : trips) {
            if (trip.destination() != null && destinationId.equals(trip.destination().getId())) {
                return trip;
            }
        }
        return null;
    }

    /** The planner screen's part the presenter talks to, writing down what it was told. */
    private static final class RecordingView implements TripPresenter.View {
        /**
         * Shared with the test; error names and "routes" are appended in the order they were
         * shown, and repeats are kept. The other fields hold only the last value received.
         */
        final List<String> shown;
        Station departure;
        Station intermediate;
        Station destination;
        Integer dwellTime;
        TripDate date;
        List<Trip> favorites;
        List<Trip> lastUsed;

        RecordingView(List<String> shown) {
            this.shown = shown;
        }

        @Override public void showDepartureDestinationEqualsError() { shown.add("same stops"); }
        @Override public void showDepartureIntermediateEqualsError() { shown.add("same start and via"); }
        @Override public void showDepartureNotFoundError() { shown.add("departure missing"); }
        @Override public void showDestinationIntermediateEqualsError() { shown.add("same via and destination"); }
        @Override public void showDestinationNotFoundError() { shown.add("destination missing"); }
        /**
         * orNull turns an absent value into null, which the tests' checks read as not yet shown.
         */
        @Override public void showDepartureStation(Optional<Station> station) { departure = station.orNull(); }
        @Override public void showDestinationStation(Optional<Station> station) { destination = station.orNull(); }
        @Override public void showDwellTime(Optional<Integer> dwellTime) { this.dwellTime = dwellTime.orNull(); }
        @Override public void showIntermediateStation(Optional<Station> station) { intermediate = station.orNull(); }
        /**
         * Visibility of the via row is not recorded.
         */
        @Override public void showIntermediateStation(boolean visible) { }
        @Override public void showTripDate(TripDate tripDate) { date = tripDate; }

        /**
         * The arguments are ignored; only the fact that the route list was asked for is recorded.
         */
        @Override
        public void showRouteList(Station departure, Station intermediate, Station destination, TripDate date, Integer dwellTime) {
            shown.add("routes");
        }

        @Override
        public void showTrips(List<Trip> favorites, List<Trip> lastUsed) {
            this.favorites = favorites;
            this.lastUsed = lastUsed;
        }
    }
}
