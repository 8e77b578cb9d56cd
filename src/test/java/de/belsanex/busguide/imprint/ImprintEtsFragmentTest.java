/*
 * Opens ImprintEtsFragment in a TabTestActivity and lays its list out by hand so its rows exist.
 * It then taps the "AGB" row and waits until the tab shows an HtmlCodeWebFragment titled "AGB".
 */
package de.belsanex.busguide.imprint;

import static de.belsanex.busguide.TabTestActivity.waitUntil;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.TabTestActivity;
import de.belsanex.busguide.core.web.HtmlCodeWebFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ImprintEtsFragmentTest {

    @Before
    public void server() {
        StubServer.start();
        StubServer.resetData();
    }

    @Test
    public void aTappedPageIsLoadedAndShownAsAnHtmlPageWithItsTitle() {
        TabTestActivity activity = Robolectric.buildActivity(TabTestActivity.class,
                TabTestActivity.intent(RuntimeEnvironment.getApplication(), ImprintEtsFragment.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Without a measure and layout pass the RecyclerView creates no child views and getChildAt
        // would return null; measure(0, 0) passes unspecified specs, and layout then gives it a
        // 1080 by 1920 pixel area.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The second row (index 1) is expected to read "AGB".
        assertEquals("AGB", ((TextView) list.getChildAt(1)).getText().toString());

        list.getChildAt(1).performClick();
        // The HTML screen replaces the list in the tab's child fragment manager, so the test waits
        // for that container to hold an HtmlCodeWebFragment before checking the title.
        waitUntil(() -> activity.tab().getChildFragmentManager().findFragmentById(R.id.tabFragmentContent) instanceof HtmlCodeWebFragment);
        waitUntil(() -> "AGB".equals(((TextView) activity.findViewById(R.id.title)).getText().toString()));
    }
}
