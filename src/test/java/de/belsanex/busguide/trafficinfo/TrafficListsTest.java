/*
 * Screen tests for the three traffic lists, each opened alone in a test tab against the stub
 * server. Every test waits through Ui.until for the list adapter to fill, then compares the shown
 * texts of the top screen in layout order. It then taps a row and checks the HTML handed to the
 * detail web view. Search and detail replace the top screen, so every lookup after a tap goes
 * through Ui.top again.
 */
package de.belsanex.busguide.trafficinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import de.belsanex.busguide.R;
import de.belsanex.busguide.TabTestActivity;
import de.belsanex.busguide.core.web.HtmlCodeWebFragment;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionListFragment;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionSearchListFragment;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportListFragment;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportListFragment;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TrafficListsTest {

    @Before
    public void server() {
        // Reset before every test, so data changed by one test does not carry into the next.
        StubServer.start();
        StubServer.resetData();
    }

    /**
     * setup() takes the activity through create, start and resume, so the given screen is already
     * attached when this returns.
     */
    private static TabTestActivity open(Class<? extends de.belsanex.busguide.core.baseclasses.TabFragment> screen) {
        return Robolectric.buildActivity(TabTestActivity.class,
                TabTestActivity.intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static String webPage(TabTestActivity activity) {
        // Reads the HTML string last given to loadDataWithBaseURL; the cast fails if the top
        // screen is not the HTML detail screen.
        return shadowOf(((HtmlCodeWebFragment) Ui.top(activity)).getWebView()).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void theCurrentDisruptionsAreListedSearchedAndOpened() {
        TabTestActivity activity = open(TrafficDisruptionListFragment.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Ui.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Störungen", "Suchen", "04.03.2024", "Oberleitungsschaden am Hauptbahnhof",
                "28.02.2024", "Aufzug Bahnhof Nord außer Betrieb"), Ui.texts(Ui.top(activity).getView()));

        activity.findViewById(R.id.searchButton).performClick();
        assertTrue(Ui.top(activity) instanceof TrafficDisruptionSearchListFragment);
        ((EditText) activity.findViewById(R.id.editText)).setText("GLEIS 2");
        // Looked up again because the search screen has replaced the list screen.
        RecyclerView results = activity.findViewById(R.id.recycler_view);
        Ui.until(() -> results.getAdapter().getItemCount() == 1);

        results.getChildAt(0).performClick();
        assertTrue(Ui.top(activity) instanceof HtmlCodeWebFragment);
        assertTrue(webPage(activity).contains("<h2>Aufzug Bahnhof Nord außer Betrieb</h2>"));
    }

    @Test
    public void theReportFeedListsTheCurrentReportsWithTheirLines() {
        TabTestActivity activity = open(HeagTrafficReportListFragment.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Ui.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Verkehrsmeldungen", "Suchen", "02.03.2024", "Umleitung wegen Baustelle Marktstraße",
                "01.03.2024", "Haltestelle Rathaus verlegt"), Ui.texts(Ui.top(activity).getView()));

        list.getChildAt(1).performClick();
        assertTrue(webPage(activity).contains("Betroffene Linien:&nbsp;<div id=\"icon3\" class=\"icon\">12&nbsp;&nbsp;</div>"
                + "<div id=\"icon3\" class=\"icon\">27&nbsp;&nbsp;</div>"));
    }

    @Test
    public void eachLineWithNoticesShowsHowManyAndOpensThemAll() {
        TabTestActivity activity = open(TrafficReportListFragment.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Ui.until(() -> list.getAdapter().getItemCount() == 4);
        // Lines 1, 4, 12 and 27; the S2's notice is over.
        assertEquals(Arrays.asList("Verkehrsmeldungen", "Suchen", "1", "1", "4", "1", "12", "2", "27", "1"),
                Ui.texts(Ui.top(activity).getView()));

        list.getChildAt(2).performClick();
        String page = webPage(activity);
        // The page is the failure message, so a mismatch prints the whole HTML.
        assertTrue(page, page.contains("<b>Umleitung wegen Baustelle Marktstraße</b>")
                && page.contains("<b>Haltestelle Rathaus verlegt</b>"));
    }
}
