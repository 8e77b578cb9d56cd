/*
 * Drives the fare screens of a route inside the tab test activity. It opens the fare list for the
 * first route found between two stops and reads each visible row's texts by view id. It then
 * switches the ticket category through the filter screen and checks that tapping a ticket starts
 * an activity for that ticket's web page. shownList always reads the newest fragment of the tab,
 * so each step sees the screen opened just before it.
 */
package de.belsanex.busguide.routeselection.fare;

import static de.belsanex.busguide.routeselection.detail.RouteDetailTests.RATHAUS;
import static de.belsanex.busguide.routeselection.detail.RouteDetailTests.RUHR_UNIVERSITAET;
import static de.belsanex.busguide.routeselection.detail.RouteDetailTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckedTextView;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.TabTestActivity;
import de.belsanex.busguide.routeselection.detail.RouteDetailTests;
import de.belsanex.busguide.routeselection.model.Route;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The fare table of a journey from the stub server: the tickets of its price level in the first
 * category, another category chosen from the filter, a ticket's page in the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class FareScreensTest {

    private TabTestActivity activity;

    private RecyclerView shownList() {
        await(() -> true);
        List<Fragment> fragments = activity.tab().getChildFragmentManager().getFragments();
        // The last fragment in the tab's child manager is taken as the screen on top, so after
        // each tap this picks the screen just opened.
        RecyclerView list = fragments.get(fragments.size() - 1).getView().findViewById(R.id.recycler_view);
        // Lays the list out in a fixed 1080 by 3000 box so it has child rows; getChildCount then
        // counts only rows that fit in that height.
        list.layout(0, 0, 1080, 3000);
        return list;
    }

    /**
     * Collects, in row order, the text of the view with the given id in each child row, skipping
     * rows without that view. In the first list the title id yields three texts but the price ids
     * only two, because the header row carries the table title and no prices.
     */
    private static List<String> texts(RecyclerView rows, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void theFaresOfARouteByCategory() {
        activity = RouteDetailTests.tab();
        Route route = RouteDetailTests.search(RATHAUS, RUHR_UNIVERSITAET).get(0);
        activity.tab().openFragment(FareDetailListFragment.instance(route));

        RecyclerView fares = shownList();
        // Row 0 is the header with the table name; the tickets follow it.
        assertEquals(Arrays.asList("Verbundtarif", "EinzelTicket", "4erTicket"), texts(fares, R.id.title));
        assertEquals(Arrays.asList("2,90 €", "10,60 €"), texts(fares, R.id.adult_price));
        assertEquals(Arrays.asList("1,80 €", "6,80 €"), texts(fares, R.id.child_price));
        TextView filter = fares.getChildAt(0).findViewById(R.id.filterButton);
        assertEquals("Einzeltickets", filter.getText().toString());

        filter.performClick();
        RecyclerView categories = shownList();
        assertEquals(Arrays.asList("Einzeltickets", "Zeittickets"), texts(categories, R.id.title));
        // The category shown before the change is the checked first row.
        assertTrue(((CheckedTextView) categories.getChildAt(0)).isChecked());
        categories.getChildAt(1).performClick();

        fares = shownList();
        assertEquals(Arrays.asList("Verbundtarif", "24-StundenTicket", "7-TageTicket"), texts(fares, R.id.title));
        // Tickets of this category show a dash in the child price column.
        assertEquals(Arrays.asList("-", "-"), texts(fares, R.id.child_price));
        // Row 2 is the second ticket, because row 0 is the header.
        fares.getChildAt(2).performClick();
        assertEquals("https://www.transit-operator.example/tickets/7-tageticket",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
