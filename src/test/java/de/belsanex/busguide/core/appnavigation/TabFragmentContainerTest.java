/*
 * Checks the navigation stack of one tab, run under Robolectric inside a test activity whose tab
 * starts with Main as its root. openFragment pushes further screens on top, back presses and
 * backToMainFragment pop them, and openMainFragment swaps the root itself. Each check drains the
 * main looper before reading the label of the last child in the tab's content view, so fragment
 * transactions posted there are applied before asserting.
 */
package de.belsanex.busguide.core.appnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.TabTestActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TabFragmentContainerTest {

    /**
     * Test screen whose only view is a text label: the simple class name, followed by the "TEXT"
     * argument when arguments were given. The label is how the tests tell screens and instances
     * apart.
     */
    public static class Screen extends TabFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(getContext());
            view.setText(getClass().getSimpleName() + (getArguments() != null ? getArguments().getString("TEXT") : ""));
            return view;
        }
    }

    public static class Main extends Screen {
    }

    public static class Detail extends Screen {
    }

    /**
     * Idles the main looper first because the fragment changes are applied there. The last child
     * of the content view is taken as the screen now shown.
     */
    private static String shown(TabTestActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(R.id.tabFragmentContent);
        return ((TextView) content.getChildAt(content.getChildCount() - 1)).getText().toString();
    }

    @Test
    public void openedScreensStackOnTheMainOneAndBackClosesThemOneByOne() {
        ActivityController<TabTestActivity> controller = Robolectric.buildActivity(TabTestActivity.class,
                TabTestActivity.intent(RuntimeEnvironment.getApplication(), Main.class)).setup();
        TabTestActivity activity = controller.get();
        TabFragmentContainer tab = activity.tab();
        assertEquals("Main", shown(activity));
        assertTrue(tab.isMainFragment());

        Bundle args = new Bundle();
        args.putString("TEXT", " 1");
        // Two Detail instances are pushed. The first is labelled "Detail 1" and the second, with
        // no arguments, plain "Detail", so popping one can be told from popping both.
        tab.openFragment(Detail.class, args);
        tab.openFragment(Detail.class);
        assertEquals("Detail", shown(activity));
        assertFalse(tab.isMainFragment());

        activity.onBackPressed();
        assertEquals("Detail 1", shown(activity));
        // Pops the remaining Detail at once, leaving only the root.
        tab.backToMainFragment();
        assertEquals("Main", shown(activity));
        assertTrue(tab.isMainFragment());

        // With only the root left, back is not consumed by the tab and the activity finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openMainFragmentReplacesTheTabsRootAndDropsTheStack() {
        TabTestActivity activity = Robolectric.buildActivity(TabTestActivity.class,
                TabTestActivity.intent(RuntimeEnvironment.getApplication(), Main.class)).setup().get();
        TabFragmentContainer tab = activity.tab();
        tab.openFragment(Detail.class);
        // The root becomes an argument-less Detail and the earlier pushed Detail is gone, so
        // isMainFragment is true again.
        tab.openMainFragment(Detail.class, null);
        assertEquals("Detail", shown(activity));
        assertTrue(tab.isMainFragment());
    }
}
