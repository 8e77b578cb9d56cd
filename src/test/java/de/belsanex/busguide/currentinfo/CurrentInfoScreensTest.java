/*
 * Drives the current information screens under Robolectric, starting and resetting the stub server
 * before each test. A test activity hosts CurrentInfoFragment in a tab. The menu and the static
 * show methods push a list screen for one category, a list row opens an HTML detail screen, and
 * the search dialog filters the list already loaded. Checks read visible texts through the Ui
 * helpers and wait with Ui.until, because the lists fill after the request completes.
 */
package de.belsanex.busguide.currentinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import de.belsanex.busguide.R;
import de.belsanex.busguide.TabTestActivity;
import de.belsanex.busguide.core.web.HtmlCodeWebFragment;
import de.belsanex.busguide.trafficinfo.Ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CurrentInfoScreensTest {

    @Before
    public void server() {
        StubServer.start();
        StubServer.resetData();
    }

    @Test
    public void theMenuOpensTheSpecialInformationWhosePublishedNoticesOpenTheirText() {
        TabTestActivity activity = Robolectric.buildActivity(TabTestActivity.class,
                TabTestActivity.intent(RuntimeEnvironment.getApplication(), CurrentInfoFragment.class)).setup().get();
        // The menu screen shows the title and the two kinds reachable from it.
        assertEquals(Arrays.asList("Aktuelle Informationen", "Verkehrsmeldungen", "Sonderinformationen"),
                Ui.texts(Ui.top(activity).getView()));

        activity.findViewById(R.id.specialTrafficInformation).performClick();
        RecyclerView list = Ui.top(activity).getView().findViewById(R.id.recycler_view);
        // Two notices are expected for this category.
        Ui.until(() -> list.getAdapter().getItemCount() == 2);
        // Newest first; the notice published only in 2099 is not there yet.
        assertEquals(Arrays.asList("Sonderinformationen", "Suchen", "10.07.2024", "Sonderbusse zum Konzert im Stadtpark",
                "Ab Hauptbahnhof", "01.06.2024", "Sonderverkehr zum Stadtfest", "Zusätzliche Bahnen der Linien U35 und 302"),
                Ui.texts(Ui.top(activity).getView()));
        // The list must come from the request for the special category. The assertion message
        // lists every recorded request when it does not.
        assertTrue(StubServer.requests().toString(), StubServer.requests().stream()
                .anyMatch(r -> r.startsWith("GET api.transit.example/api/v1/trafficInfo/infos/SPECIAL?tenant=")));

        // Clicks the second row, the older notice, and reads through the shadow the HTML its
        // detail screen loaded into the web view.
        list.getChildAt(1).performClick();
        HtmlCodeWebFragment detail = (HtmlCodeWebFragment) Ui.top(activity);
        String page = shadowOf(detail.getWebView()).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<h2>Sonderverkehr zum Stadtfest</h2>") && page.contains("bis 2 Uhr nachts"));
    }

    @Test
    public void eachKindOpensItsOwnCategoryAndTheSearchFiltersWhatWasLoaded() {
        TabTestActivity activity = Robolectric.buildActivity(TabTestActivity.class,
                TabTestActivity.intent(RuntimeEnvironment.getApplication(), CurrentInfoFragment.class)).setup().get();
        // The kinds the menu hides are opened by push messages.
        CurrentInfoFragment.showLiftDisruptionInfo(activity.tab());
        // One notice is expected for each of these kinds. Back returns to the menu before the next
        // one is opened.
        assertEquals(Arrays.asList("Aufzugsstörungen", "Aufzug Rathaus außer Betrieb"), shown(activity, 1));
        activity.onBackPressed();
        CurrentInfoFragment.showPlanChangeInfo(activity.tab());
        assertEquals(Arrays.asList("Fahrplanänderungen", "Neuer Fahrplan ab Juni"), shown(activity, 1));
        activity.onBackPressed();
        CurrentInfoFragment.showShortTermChangeInfo(activity.tab());
        assertEquals(Arrays.asList("Kurzfristige Änderungen", "Umleitung in Laer"), shown(activity, 1));
        activity.onBackPressed();

        CurrentInfoFragment.showSpecialInfo(activity.tab());
        // Waits for both special notices before searching.
        shown(activity, 2);
        Ui.top(activity).getView().findViewById(R.id.searchButton).performClick();
        MaterialDialog search = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Upper-case input still matches the notice title, so the search ignores case and only one
        // notice remains.
        search.getInputEditText().setText("KONZERT");
        search.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Arrays.asList("Sonderinformationen", "Sonderbusse zum Konzert im Stadtpark"), shown(activity, 1));
    }

    /** The title and the notices' titles of the list on top, once it has count rows. */
    private static List<String> shown(TabTestActivity activity, int count) {
        RecyclerView list = Ui.top(activity).getView().findViewById(R.id.recycler_view);
        // Waits for both the adapter count and the laid-out children, because titles are read from
        // the view's children right afterwards.
        Ui.until(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        List<String> titles = new ArrayList<>();
        // The first text on the screen is its title.
        titles.add(Ui.texts(Ui.top(activity).getView()).get(0));
        for (int i = 0; i < count; i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }
}
