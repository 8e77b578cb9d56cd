/*
 * Drives the leg screens of a journey from the stub server inside a test tab. Journeys come from
 * RouteDetailTests: a search, then one ride picked by line name, which is either handed to the
 * shared route detail repository before the stop list opens, or passed straight to the warning
 * screen. shown() commits pending fragment work and returns the topmost child fragment of the tab,
 * and texts() reads visible labels row by row. The tests depend on the stub server's fixed data:
 * line names, stop names, links and warning texts.
 */
package de.belsanex.busguide.routeselection.detail;

import static de.belsanex.busguide.routeselection.detail.RouteDetailTests.LAER_MITTE;
import static de.belsanex.busguide.routeselection.detail.RouteDetailTests.SCHAUSPIELHAUS;
import static de.belsanex.busguide.routeselection.detail.RouteDetailTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.TabTestActivity;
import de.belsanex.busguide.departure.waning.Warning;
import de.belsanex.busguide.routeselection.detail.warning.PartialRouteWarningFragment;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.search.TripDateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A leg of a journey from the stub server: its stops under a header with the line, its links, the
 * vehicles' accessibility and its warnings, which open as expandable rows grouped by leg.
 */
@RunWith(RobolectricTestRunner.class)
public class LegScreensTest {

    /**
     * Set at the start of each test, because shown() reads the tab's fragment manager from it.
     */
    private TabTestActivity activity;

    /**
     * One idle pass of the main looper commits the fragment transaction that a click or
     * openFragment queued, so the last fragment in the list is the screen just opened.
     */
    private Fragment shown() {
        await(() -> true);
        List<Fragment> fragments = activity.tab().getChildFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /**
     * Only rows that are laid out are children, so callers lay the list out first; rows without
     * the id or with a hidden label are skipped, which keeps the result in screen order.
     */
    private static List<String> texts(ViewGroup rows, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(id);
            if (text != null && text.getVisibility() == View.VISIBLE) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void aLegShowsItsStopsAndHeaderAndItsWarningsOpenAsExpandableRows() {
        activity = RouteDetailTests.tab();
        PartialRoute tram = RouteDetailTests.ride(RouteDetailTests.search(SCHAUSPIELHAUS, LAER_MITTE), "Straßenbahn 302");
        // The leg goes into the repository singleton that the stop list reads, so it must be set
        // before the fragment opens.
        RouteDetailTests.details().showPartialRoute(tram);
        activity.tab().openFragment(IntermediateStationListFragment.class, new Bundle());
        ListView stops = shown().getView().findViewById(R.id.listView);
        // Without an explicit layout the ListView creates no child rows; a 5000-pixel height makes
        // room for every stop, header included.
        stops.layout(0, 0, 1080, 5000);
        View header = stops.getChildAt(0);

        assertEquals("Straßenbahn 302 Richtung Laer Mitte", ((TextView) header.findViewById(R.id.title)).getText().toString());
        assertEquals("Klapprampe an der zweiten Tür", ((TextView) header.findViewById(R.id.accessibilityInfo)).getText().toString());
        assertEquals(Arrays.asList("Bochum, Schauspielhaus", "Bochum, Rathaus", "Bochum, Hauptbahnhof", "Bochum, Laer Mitte"),
                texts(stops, R.id.name));
        // the line runs late: each stop shows its expected time
        Station first = tram.getFirstStation();
        // The planned and real times differ in the stub data, so the next check can tell which one
        // the row shows.
        assertNotEquals(first.getDate(), first.getRealTime());
        assertEquals(TripDateUtils.getTimeFormat(first.getRealTime()), texts(stops, R.id.date).get(0));

        // a link of the line opens in the browser
        ((ViewGroup) header.findViewById(R.id.information_layout)).getChildAt(0).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://www.transit-operator.example/baustellen/laer", browser.getDataString());

        // the warning: its title in the header, tapped its rows under the leg, tapped again its text
        TextView warningButton = header.findViewById(R.id.warning_info_btn);
        assertEquals("Bauarbeiten in Laer", warningButton.getText().toString());
        warningButton.performClick();
        assertTrue(shown() instanceof PartialRouteWarningFragment);
        RecyclerView rows = shown().getView().findViewById(R.id.recycler_view);
        // The RecyclerView is laid out by hand for the same reason as the stop list: rows exist
        // only after layout.
        rows.layout(0, 0, 1080, 2000);
        assertEquals(Arrays.asList("Straßenbahn 302 Richtung Laer Mitte", "Bauarbeiten in Laer"), texts(rows, R.id.title));
        ExpandableLayout expandable = rows.getChildAt(1).findViewById(R.id.expandable_layout);
        // Warning rows start collapsed and open on a click of their header, not of the row as a
        // whole.
        assertTrue(!expandable.isExpanded());
        rows.getChildAt(1).findViewById(R.id.header).performClick();
        assertTrue(expandable.isExpanded());
        assertEquals("Zwischen Hauptbahnhof und Laer Mitte fahren die Bahnen langsamer.",
                ((TextView) rows.getChildAt(1).findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void warningsComeFirstThenEachLegWithItsWarningsAndInfos() {
        activity = RouteDetailTests.tab();
        PartialRoute tram = RouteDetailTests.ride(RouteDetailTests.search(SCHAUSPIELHAUS, LAER_MITTE), "Straßenbahn 302");
        PartialRoute bus = RouteDetailTests.ride(RouteDetailTests.search(LAER_MITTE, RouteDetailTests.RUHR_UNIVERSITAET), "Bus 345");
        // Gson builds a warning whose text is empty, to cover the row with nothing to expand.
        Warning routeWarning = new com.google.gson.Gson().fromJson("{\"title\":\"Streik\",\"text\":\"\"}", Warning.class);

        // The legs are passed bus first, and the rows keep that order after the route-wide
        // warnings; they do not follow the journey's order.
        activity.tab().openFragment(PartialRouteWarningFragment.instance(Collections.singletonList(routeWarning),
                Arrays.asList(bus, tram), "Störungen und Hinweise"));
        RecyclerView rows = shown().getView().findViewById(R.id.recycler_view);
        rows.layout(0, 0, 1080, 3000);

        // Each leg row is followed by its own warnings and infos: the bus carries an info, the
        // tram a warning.
        assertEquals(Arrays.asList("Streik", "Bus 345 Richtung Ruhr-Universität", "Niederflurbusse",
                "Straßenbahn 302 Richtung Laer Mitte", "Bauarbeiten in Laer"), texts(rows, R.id.title));
        // a warning without a text has nothing to open
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.icon).getVisibility());
    }
}
