/*
 * Drives the settings screen inside a Robolectric test activity against a local stub server. The
 * tests check that the special-information switch is written to the server's device record and
 * that each row opens its own screen. They also check that the app settings persist the chosen bar
 * tabs. open builds the activity around a fragment class loaded by name, and top reports which
 * fragment is in front. tap and find locate a view by its shown text, so rows are reached as a
 * user reads them.
 */
package de.belsanex.busguide.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.SwitchCompat;

import de.belsanex.busguide.R;
import de.belsanex.busguide.TabTestActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.setting.app.tab.TabSettingRepository;
import de.belsanex.busguide.core.domain.PreferencesRepositoryImpl;
import de.belsanex.busguide.trafficinfo.Ui;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The settings screen and the app settings. Both are in the main screen's build cycle, so they are named by
 * their class names here.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Runs before each test and resets the stub data, so device records written by one test cannot
     * satisfy the waits of the next.
     */
    @Before
    public void server() {
        StubServer.start();
        StubServer.resetData();
    }

    /**
     * Class.forName yields Class<?>, so the cast to a TabFragment subclass is unchecked, and a
     * misspelt name throws ClassNotFoundException. setup() takes the activity through create,
     * start and resume, so the fragment's views exist on return.
     */
    @SuppressWarnings("unchecked")
    private static TabTestActivity open(String screen) throws ClassNotFoundException {
        return Robolectric.buildActivity(TabTestActivity.class, TabTestActivity.intent(RuntimeEnvironment.getApplication(),
                (Class<? extends TabFragment>) Class.forName(screen))).setup().get();
    }

    /**
     * Screens are compared by simple class name, so the assertions can name fragments without
     * importing them.
     */
    private static String top(TabTestActivity activity) {
        return Ui.top(activity).getClass().getSimpleName();
    }

    @Test
    public void theSpecialInformationPushIsSwitchedOnAndOffAtTheServer() throws ClassNotFoundException {
        TabTestActivity activity = open("de.belsanex.busguide.setting.SettingsFragment");
        SwitchCompat special = activity.findViewById(R.id.specialTrafficInformationSwitch);
        // The initial unchecked state is only meaningful once loading has ended and the stored
        // setting has been applied to the switch.
        Ui.until(() -> activity.findViewById(R.id.loading).getVisibility() != android.view.View.VISIBLE);
        assertFalse(special.isChecked());

        special.performClick();
        // Both conditions are awaited: the server must hold the flag as true, and loading must
        // have ended so that the checked state read next is the settled one.
        Ui.until(() -> StubServer.data("srs-devices").contains("\"stoerungenActive\":true")
                && activity.findViewById(R.id.loading).getVisibility() != android.view.View.VISIBLE);
        // (?s) lets the dots span line breaks. The pattern requires a non-empty token string
        // directly followed by the tenant field in the stored device JSON.
        assertTrue(StubServer.data("srs-devices").matches("(?s).*\"androidToken\":\"[^\"]+\",\"tenant\":\"bogestra\".*"));
        assertTrue(special.isChecked());

        special.performClick();
        // Switching off waits first for the server write and then separately for the switch, which
        // may only update after the answer arrives.
        Ui.until(() -> StubServer.data("srs-devices").contains("\"stoerungenActive\":false"));
        Ui.until(() -> !special.isChecked());
    }

    @Test
    public void eachShownRowOpensItsScreenAndTheAppSettingsKeepTheChosenTabs() throws ClassNotFoundException {
        TabTestActivity activity = open("de.belsanex.busguide.setting.SettingsFragment");
        // The expected list pins both which rows the settings screen shows and the order in which
        // their texts are collected.
        List<String> shown = Ui.texts(Ui.top(activity).getView());
        assertEquals(Arrays.asList("Einstellungen", "Routeneinstellungen", "App-Einstellungen", "Benachrichtigungen",
                "Sonderinformationen", "Linien für Verkehrsmeldungen auswählen"), shown);

        activity.findViewById(R.id.ride_setting).performClick();
        assertEquals("RideSettingsFragment", top(activity));
        activity.onBackPressed();
        Ui.top(activity);
        activity.findViewById(R.id.btn_select_lines).performClick();
        assertEquals("VehicleFilterFragment", top(activity));
        activity.onBackPressed();
        Ui.top(activity);
        activity.findViewById(R.id.app_setting).performClick();
        assertEquals("AppSettingsFragment", top(activity));

        // The bar's tabs, each removable, then the ones that can be added.
        assertEquals(Arrays.asList("App-Einstellungen", "Tabs in der Leiste (zum Sortieren ziehen)", "Karte", "Entfernen",
                "Tickets", "Entfernen", "Abfahrt", "Entfernen", "Weitere Tabs", "Aktuelles", "Hinzufügen", "Räder",
                "Hinzufügen", "Pläne", "Hinzufügen", "Standard-Tabs wiederherstellen"), Ui.texts(Ui.top(activity).getView()));
        // Removing Tickets from [map, ticket, departure] and then adding Pläne and Räder gives
        // [map, departure, netPlan, rental_bike]: new tabs are appended in the order they were
        // added.
        tap(activity, "Tickets", "Entfernen");
        tap(activity, "Pläne", "Hinzufügen");
        tap(activity, "Räder", "Hinzufügen");
        // A fresh repository over the app's preferences reads what was persisted, not what the
        // screen currently displays.
        TabSettingRepository tabs = new TabSettingRepository(new PreferencesRepositoryImpl(RuntimeEnvironment.getApplication()));
        assertEquals(Arrays.asList("map", "departure", "netPlan", "rental_bike"), tabs.chosenTabIds());
        // Four are the most; the rest can no longer be added.
        assertTrue(Ui.texts(Ui.top(activity).getView()).contains("Weitere Tabs (die Leiste ist voll)"));
        // At four chosen tabs, no remaining row offers an add button.
        assertFalse(Ui.texts(Ui.top(activity).getView()).contains("Hinzufügen"));

        // A null button taps the row itself, here the restore row.
        tap(activity, "Standard-Tabs wiederherstellen", null);
        // Restoring brings back the three default tabs in their default order, regardless of the
        // four chosen before.
        assertEquals(Arrays.asList("map", "ticket", "departure"), tabs.chosenTabIds());
    }

    /** Taps the button with that text in the row of the tab named so (or the row itself without a button). */
    private static void tap(TabTestActivity activity, String tab, String button) {
        // find returns null when the text is not shown, so a wrong tab or button name fails with a
        // NullPointerException at the click.
        android.view.View row = find(Ui.top(activity).getView(), tab);
        (button == null ? row : find(row, button)).performClick();
        Ui.until(() -> true);
    }

    /**
     * Depth-first search in child order, where the first match wins. A matching TextView that is
     * neither a Button nor clickable hands back its parent, so a tab's label resolves to its row
     * and a button within that row can be searched next.
     */
    private static android.view.View find(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view instanceof android.widget.Button || view.isClickable() ? view : (android.view.View) view.getParent();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Reached for views that are neither a matching TextView nor a group containing one.
        return null;
    }
}
