/*
 * Opens VehicleFilterFragment on top of a placeholder Settings tab inside TabTestActivity, with
 * lines served by the stub server that `setUp` starts. The test checks how the lines are grouped
 * and ordered, and how one unchecked line switches off the select-all rows above it. Pressing back
 * saves the selection, which the test reads from the "push_filter" store through SerializableUtil.
 */
package de.belsanex.busguide.map.vehiclefilter;

import static de.belsanex.busguide.map.MapScreens.row;
import static de.belsanex.busguide.map.MapScreens.texts;
import static de.belsanex.busguide.map.MapScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.TabTestActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.map.MapScreens;
import de.belsanex.busguide.utils.SerializableUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class VehicleFilterFragmentTest {

    /** The screen the line filter opens from (the settings, in the app). */
    public static class Settings extends TabFragment {
        /**
         * The base screen's content plays no part in the test, so a bare TextView is enough.
         */
        @Override
        public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
            return new TextView(getContext());
        }
    }

    @Before
    public void setUp() {
        MapScreens.startServer();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void linesAreGroupedAndTheSelectionIsSavedOnLeaving() {
        TabTestActivity activity = Robolectric.buildActivity(TabTestActivity.class,
                TabTestActivity.intent(RuntimeEnvironment.getApplication(), Settings.class)).setup().get();
        Bundle args = new Bundle();
        // With MAP_FILTER false, the selection ends up in the push_filter store read below, not in
        // the map filter.
        args.putBoolean("MAP_FILTER", false);
        args.putBoolean("REPORT_ENABLE", true);
        activity.tab().openFragment(VehicleFilterFragment.class, args);
        // The list view may not exist until the fragment has been created, so the wait checks it
        // for null before looking for line "671".
        waitFor("the lines", () -> activity.findViewById(R.id.recycler_view) != null
                && texts(activity.findViewById(R.id.recycler_view)).contains("671"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        List<String> shown = texts(list);
        // The first row is the list-wide select-all row.
        assertEquals("Alle auswählen", shown.get(0));
        // The group header "Straßenbahn" comes before its line "4", and both come before the "Bus"
        // header.
        assertTrue(shown.indexOf("Straßenbahn") < shown.indexOf("4") && shown.indexOf("4") < shown.indexOf("Bus"));

        // A line off: its group's select-all and the list's select-all go off with it.
        View line = row(list, "4");
        line.performClick();
        waitFor("the unchecked line", () -> row(list, "4").findViewById(R.id.img_check).getVisibility() != View.VISIBLE);
        // Child 0 is the list-wide select-all row, whose check must now be hidden.
        assertTrue(list.getChildAt(0).findViewById(R.id.img_check).getVisibility() != View.VISIBLE);

        // Leaving the screen triggers the save. The store may still be missing or old, so the wait
        // ends only once it holds 9 lines.
        activity.onBackPressed();
        waitFor("the saved lines", () -> SerializableUtil.deserialization(activity, "push_filter") != null
                && ((List<FilterItem>) SerializableUtil.deserialization(activity, "push_filter")).size() == 9);

        List<String> saved = new ArrayList<>();
        for (FilterItem item : (List<FilterItem>) SerializableUtil.deserialization(activity, "push_filter")) {
            saved.add(item.getTitle());
        }
        // The unchecked line is not among the saved titles, while a line from another group,
        // "671", is.
        assertFalse(saved.contains("4"));
        assertTrue(saved.contains("671"));
    }
}
