/*
 * Opens the route detail pager for a journey chosen from stub-server results and checks the map,
 * the page's rows and the actions reached from them. openPager() searches, selects the chosen
 * route in the shared route repository, then opens the pager screen by class name. page() fetches
 * the current page's list and lays it out. tap() finds a visible text in the activity window or
 * the latest dialog and clicks its nearest clickable ancestor. Tests read started intents from the
 * activity's shadow in the order they were started.
 */
package de.belsanex.busguide.routeselection.detail;

import static de.belsanex.busguide.routeselection.detail.RouteDetailTests.LAER_MITTE;
import static de.belsanex.busguide.routeselection.detail.RouteDetailTests.SCHAUSPIELHAUS;
import static de.belsanex.busguide.routeselection.detail.RouteDetailTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;

import de.belsanex.busguide.R;
import de.belsanex.busguide.TabTestActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.domain.PreferencesRepositoryImpl;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.TransportType;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.routeselection.search.TripDateUtils;
import de.belsanex.busguide.setting.ride.RideSettingController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A journey chosen from the results (a walk, then a tram): the map over a pager of one page a
 * journey, the page's legs and what they open, sharing and the calendar.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteDetailPagerTest {

    /**
     * Set by openPager() or directly by a test, and read by top() and tap().
     */
    private TabTestActivity activity;
    /**
     * Kept so tests can compare pager pages and map contents with the search results.
     */
    private List<Route> routes;

    /**
     * ButterKnife's click listeners take one click until the main looper runs again; a test that ends right after
     * such a click (its looper is dropped) leaves them shut for the tests after it.
     */
    @Before
    public void clicksOpen() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so null is passed as the target object.
        enabled.setBoolean(null, true);
    }

    private View openPager() throws ClassNotFoundException {
        activity = RouteDetailTests.tab();
        routes = RouteDetailTests.search(RouteDetailTests.street(), RouteDetailTests.stop(LAER_MITTE));
        // Index 1 of this search is the walk-then-tram journey the assertions expect.
        return openPager(routes.get(1));
    }

    @SuppressWarnings("unchecked")
    private View openPager(Route chosen) throws ClassNotFoundException {
        // The selection must be in the repository the screens are given before the pager opens,
        // because the pager reads it when it starts.
        RouteRepository repository = RouteDetailTests.singleton("provideRouteRepositoryProvider");
        repository.selectRoute(chosen);
        activity.tab().openFragment((Class<? extends TabFragment>)
                Class.forName("de.belsanex.busguide.routeselection.detail.v2map.MapViewPagerFragment"));
        return top().getView();
    }

    private Fragment top() {
        await(() -> true);
        List<Fragment> fragments = activity.tab().getChildFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /**
     * instantiateItem returns the fragment for the current position, so the list of the visible
     * page is reached without scrolling; the tall layout creates every row as a child.
     */
    private static RecyclerView page(View pagerScreen) {
        ViewPager pager = pagerScreen.findViewById(R.id.viewPager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        RecyclerView list = page.getView().findViewById(R.id.list);
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /** Taps the view showing the text, in the screen or in the sheet or dialog shown over it. */
    private void tap(String text) {
        await(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = find(activity.getWindow().getDecorView(), text);
        if (found == null && dialog != null) {
            found = find(dialog.getWindow().getDecorView(), text);
        }
        // Labels are often not clickable themselves, so the walk climbs to the row or button that
        // owns the click listener.
        while (!found.isClickable()) {
            found = (View) found.getParent();
        }
        found.performClick();
        await(() -> true);
    }

    /**
     * Depth-first, returning the first shown TextView with exactly this text; hidden views are
     * skipped so that stale screens underneath do not match.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theChosenJourneyOnTheMapOverItsPageIsSharedAndPutInTheCalendar() throws ClassNotFoundException {
        View screen = openPager();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // The pager fills in asynchronously; it is ready once it has a page per journey and sits
        // on the chosen one.
        await(() -> pager.getAdapter().getCount() == routes.size() && pager.getCurrentItem() == 1);
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) screen.findViewById(R.id.mapView)).getMapAsync(m -> map[0] = m);
        await(() -> map[0] != null && !map[0].getPolylines().isEmpty());

        // the map: each leg's line on a white border, its stops and the journey's end
        Route route = routes.get(1);
        // Each leg adds two polylines, a white border and the line over it.
        assertEquals(2 * route.getPartialRoutes().size(), map[0].getPolylines().size());
        List<String> titles = new ArrayList<>();
        for (Marker marker : map[0].getMarkers()) {
            titles.add(marker.getTitle());
        }
        assertTrue(titles.contains("Bochum, Rathaus"));
        assertEquals("Ziel", titles.get(titles.size() - 1));

        // the page: the map's header, the journey's summary, then one row a leg
        RecyclerView legs = page(screen);
        // Two leading rows, the map header and the summary, so legs start at child 2: the walk at
        // 2 and the tram at 3.
        assertEquals(2 + route.getPartialRoutes().size(), legs.getAdapter().getItemCount());
        assertEquals("Fußweg", ((TextView) legs.getChildAt(2).findViewById(R.id.lineNumberInfoTextView)).getText().toString());
        assertEquals("Straßenbahn 302 Richtung Laer Mitte",
                ((TextView) legs.getChildAt(3).findViewById(R.id.lineNumberInfoTextView)).getText().toString());

        // shared as text: from and to, then each leg with its times
        screen.findViewById(R.id.share).performClick();
        // The share button opens a menu, and this entry builds the text intent.
        tap("Route teilen");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, and the text is read from that inner
        // intent.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        PartialRoute tram = route.getPartialRoutes().get(1);
        // The text starts with "from nach to", a blank line, then each leg as its real start time
        // and its name.
        assertTrue(text, text.startsWith(route.getFirstStation().getFullName() + " nach " + route.getLastStation().getFullName() + "\n\n"
                + TripDateUtils.getTimeFormat(route.getFirstStation().getRealTime()) + " Fußweg "));
        assertTrue(text, text.endsWith("\n\n" + TripDateUtils.getTimeFormat(tram.getFirstStation().getRealTime())
                + " Straßenbahn 302 Richtung Laer Mitte\n↳ " + TripDateUtils.getTimeFormat(tram.getLastStation().getRealTime())
                + " Bochum, Laer Mitte"));

        // into the calendar from its real departure to its real arrival
        screen.findViewById(R.id.share).performClick();
        tap("In den Kalender eintragen");
        Intent event = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, event.getAction());
        // The event spans the journey's real departure and real arrival, in epoch milliseconds.
        assertEquals(route.getRealDepartureDate().getTime(), event.getLongExtra("beginTime", 0));
        assertEquals(route.getRealArrivalDate().getTime(), event.getLongExtra("endTime", 0));
    }

    @Test
    public void eachLegOpensItsOwnScreenAndTheSummaryBuysTheTicket() throws ClassNotFoundException {
        View screen = openPager();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        await(() -> pager.getAdapter().getCount() == routes.size() && pager.getCurrentItem() == 1);
        RecyclerView legs = page(screen);

        // a walk: its path on a map
        legs.getChildAt(2).performClick();
        assertEquals("WalkwayMapFragment", top().getClass().getSimpleName());
        assertEquals("Fußweg", ((TextView) top().getView().findViewById(R.id.title)).getText().toString());
        // Going back returns to the pager, whose views are rebuilt, so the list is fetched again.
        activity.onBackPressed();

        // a ride: its stops and its map, as two tabs
        legs = page(top().getView());
        legs.getChildAt(3).performClick();
        assertEquals("IntermediateStationTabFragment", top().getClass().getSimpleName());
        tap("Karte");
        activity.onBackPressed();

        // the summary's ticket button opens the ticket shop (after what the map asked the host for)
        page(top().getView());
        // Intents started earlier (such as those the map screens asked for) are drained so the
        // next read is the ticket shop's intent.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            continue;
        }
        tap("Ticket kaufen (2,90 €, Preisstufe A)");
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith(".TicketActivity"));
    }

    @Test
    public void aJourneyWithARentalBikeOffersToBookOne() throws ClassNotFoundException {
        activity = RouteDetailTests.tab();
        // Rental bikes are switched on in the ride settings before the search, so the results
        // include a rental bike journey, which the test takes as the last one.
        new RideSettingController(new PreferencesRepositoryImpl(activity)).setTransport(RideSettingController.TRANSPORT_RENTAL_BIKE, true);
        routes = RouteDetailTests.search(SCHAUSPIELHAUS, LAER_MITTE);
        Route byBike = routes.get(routes.size() - 1);
        assertEquals(TransportType.RentalBike.getValue(), byBike.getPartialRoutes().get(0).getType());
        View screen = openPager(byBike);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // The pager opens on the chosen journey, here the last index.
        await(() -> pager.getCurrentItem() == routes.size() - 1);
        page(screen);

        tap("Leihrad buchen (1,00 €, Leihrad-Tarif)");
        assertEquals("RentalBikeAvailableFragment", top().getClass().getSimpleName());
    }
}
