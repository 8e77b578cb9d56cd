/*
 * Runs the line plan list inside a test host activity against the stub server and checks the rows
 * it shows. It then taps the third row twice. The first tap happens with no app able to view a PDF
 * and expects a toast. The second happens with a viewer registered and expects a view intent for a
 * content URI, with the downloaded file in the cache directory.
 */
package de.belsanex.busguide.netplan;

import static de.belsanex.busguide.TabTestActivity.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.TabTestActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LinePlanFragmentTest {

    /**
     * The server is started and reset before each test, so the list and the plan file come from
     * known stub data.
     */
    @Before
    public void server() {
        StubServer.start();
        StubServer.resetData();
    }

    /**
     * Measures and lays out the list at phone size, because a RecyclerView creates its child views
     * only during layout; before that, getChildAt returns null.
     */
    private static RecyclerView list(TabTestActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void aTappedPlanIsDownloadedAndHandedToAPdfViewerOrTheMissingViewerIsSaid() throws Exception {
        TabTestActivity activity = Robolectric.buildActivity(TabTestActivity.class,
                TabTestActivity.intent(RuntimeEnvironment.getApplication(), LinePlanFragment.class)).setup().get();
        // Waits for the fragment view and its four rows; the last row is a plain TextView whose
        // text includes 2019.
        waitUntil(() -> activity.findViewById(R.id.recycler_view) != null && list(activity).getChildCount() == 4);
        RecyclerView list = list(activity);
        assertEquals("Liniennetzplan Gesamtnetz", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) list.getChildAt(3)).getText().toString().contains("2019"));

        // With activity checking on, starting an activity that nothing can handle throws, and the
        // test expects the fragment to answer with the no-viewer toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        list.getChildAt(2).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.toast_no_pdf_viewer), ShadowToast.getTextOfLatestToast());

        // Registers a viewer that accepts VIEW intents for PDF data from content URIs in the
        // default category, the form the fragment's intent must have to resolve.
        ComponentName viewer = new ComponentName("org.example.pdf", "org.example.pdf.Viewer");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_VIEW);
        pdfs.addDataType("application/pdf");
        pdfs.addDataScheme("content");
        pdfs.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(viewer, pdfs);
        // Drops any intent recorded earlier, so the wait below can only see the one from the
        // second tap.
        shadowOf(activity).clearNextStartedActivities();
        list.getChildAt(2).performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/pdf", opened.getType());
        // The PDF is handed over through the app's content provider rather than as a file path.
        assertEquals("de.ivanto.bogestra.provider", opened.getData().getAuthority());
        // The downloaded bytes must be on disk under the cache directory, starting with the PDF
        // header and containing the plan's text.
        String pdf = new String(Files.readAllBytes(new File(activity.getCacheDir(), "lineplans/linie-4.pdf").toPath()), StandardCharsets.US_ASCII);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Linienplan Linie 4"));
    }
}
