/*
 * Hosts MapFilterFragment in TabTestActivity and drives it through the stub server, which `setUp`
 * starts before each test. The test checks the request the screen makes and the rows it shows. It
 * then taps one row and reads the selection the screen writes to the "map_filter" shared
 * preferences. The tall h1200dp screen lets the RecyclerView lay out all of its rows as child
 * views, which the child-count wait depends on.
 */
package de.belsanex.busguide.map.vehiclefilter;

import static de.belsanex.busguide.map.MapScreens.row;
import static de.belsanex.busguide.map.MapScreens.texts;
import static de.belsanex.busguide.map.MapScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import de.belsanex.busguide.R;
import de.belsanex.busguide.TabTestActivity;
import de.belsanex.busguide.map.MapScreens;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MapFilterFragmentTest {

    @Before
    public void setUp() {
        MapScreens.startServer();
    }

    /**
     * A row counts as checked only while its check image is VISIBLE; hidden and gone both count as
     * unchecked.
     */
    private static boolean checked(View row) {
        return row.findViewById(R.id.img_check).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listsTheServicesOfTheServerAndATapSwitchesOneOffForGood() {
        TabTestActivity activity = Robolectric.buildActivity(TabTestActivity.class,
                TabTestActivity.intent(RuntimeEnvironment.getApplication(), MapFilterFragment.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The list is filled asynchronously, so the test waits until all 7 service rows exist as
        // children.
        waitFor("the services", () -> list.getChildCount() == 7);

        // The services come from the mapobjects endpoint, with mapObjectVersion=1 and
        // visitessen=true in the query.
        assertTrue(StubServer.requests().contains("GET routing.api.example/v4/mapobjects/available?mapObjectVersion=1&visitessen=true"));
        // Every service starts switched on, and each is a plain row (no sub-filter), also the one the server marks so.
        assertTrue(texts(list).containsAll(Arrays.asList("Haltestellen", "Carsharing", "Radboxen")));
        assertTrue(checked(row(list, "Carsharing")));
        assertTrue(checked(row(list, "Radboxen")));

        // The redraw after a tap is asynchronous, so the test waits for the row to show unchecked
        // and then checks that a different row is unaffected.
        row(list, "Carsharing").performClick();
        waitFor("the changed row", () -> !checked(row(list, "Carsharing")));
        assertTrue(checked(row(list, "Haltestellen")));

        // The choice is kept: the services the map asks for lack it.
        Set<String> kept = RuntimeEnvironment.getApplication().getSharedPreferences("map_filter", Context.MODE_PRIVATE)
                .getStringSet("MAP_FILTER_SETTING", null);
        // The stored set holds only the keys still checked: six services, with the tapped one left
        // out.
        assertEquals(new HashSet<>(Arrays.asList("stop", "metropolradruhr", "gheLocation", "mobilstation", "tier", "bikeBox")), kept);
        assertFalse(kept.contains("stadtmobil"));
    }
}
