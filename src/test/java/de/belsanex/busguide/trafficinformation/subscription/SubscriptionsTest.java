/*
 * Screen test that takes a subscription through its whole life against the stub server. It
 * switches push on to register the device, sees a save refused for having no lines, then chooses
 * lines and days, saves, edits and deletes. Every step taps views by their text and waits with
 * Ui.until. After each save it checks the server's stored data or the list rows.
 */
package de.belsanex.busguide.trafficinformation.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import de.belsanex.busguide.R;
import de.belsanex.busguide.TabTestActivity;
import de.belsanex.busguide.trafficinfo.Ui;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest {

    /**
     * Set at the start of the test; list, tap and find all read the current top screen of this
     * activity.
     */
    private TabTestActivity activity;

    @Before
    public void server() {
        StubServer.start();
        StubServer.resetData();
    }

    private RecyclerView list() {
        return (RecyclerView) Ui.top(activity).getView().findViewById(R.id.recycler_view);
    }

    /** Taps the view with that text on the top screen. */
    private void tap(String text) {
        // Waits first, because the text may only appear once the looper has run the server's
        // answer.
        Ui.until(() -> find(Ui.top(activity).getView(), text) != null);
        find(Ui.top(activity).getView(), text).performClick();
        // Idles the main looper so that screen changes started by the click are finished before
        // the next step.
        Ui.top(activity);
    }

    /**
     * Unlike Ui.withText this ignores visibility, and a matching text view that is not clickable
     * yields its parent, so tapping a row's label taps the row.
     */
    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view.isClickable() ? view : (View) view.getParent();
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
    public void aSubscriptionIsMadeForThisDeviceRefusedWithoutLinesEditedAndDeleted() {
        activity = Robolectric.buildActivity(TabTestActivity.class,
                TabTestActivity.intent(RuntimeEnvironment.getApplication(), SubscriptionListFragment.class)).setup().get();
        // Push on registers the device; its id is the one the subscriptions are kept under.
        activity.findViewById(R.id.pushSwitch).performClick();
        Ui.until(() -> activity.findViewById(R.id.listLayout).getVisibility() == View.VISIBLE);
        assertTrue(StubServer.data("srs-devices").contains("\"id\":1,\"token\":"));

        activity.findViewById(R.id.fab).performClick();
        tap("Speichern");
        Ui.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(Ui.texts(refused.getWindow().getDecorView()).contains("Unbekannter Fehler bei der Anfrage."));
        // Dismissed so the next steps work on the screen beneath.
        refused.dismiss();

        tap("Linien auswählen");
        Ui.until(() -> list().getAdapter().getItemCount() == 5);
        tap("12");
        tap("4");
        tap("Übernehmen");
        // New subscriptions start with all days, so tapping So takes Sunday off.
        tap("So");
        tap("Speichern");
        Ui.until(() -> Ui.top(activity) instanceof SubscriptionListFragment && list().getChildCount() == 1);
        // Tram 4 comes before Bus 12 even though 12 was tapped first.
        assertEquals(Arrays.asList("Tram 4 (Stadtwerke), Bus 12 (Stadtwerke)", "Mo, Di, Mi, Do, Fr, Sa"), Ui.texts(list()));
        // 63 is 1+2+4+8+16+32, Monday to Saturday.
        assertTrue(StubServer.data("srs-devices"), StubServer.data("srs-devices").contains("\"rules\":[{\"days\":63,\"begin\":\"00:00\",\"end\":\"23:59\"}]"));

        list().getChildAt(0).performClick();
        tap("Sa");
        tap("Speichern");
        // The extra text check waits for the edited row, because the list already has one row
        // before the update arrives.
        Ui.until(() -> Ui.top(activity) instanceof SubscriptionListFragment && list().getChildCount() == 1
                && Ui.texts(list()).contains("Mo, Di, Mi, Do, Fr"));

        tap("Bearbeiten");
        tap("Löschen");
        Ui.until(() -> list().getAdapter().getItemCount() == 0);
        assertEquals(Collections.emptyList(), Ui.texts(list()));
    }
}
