/*
 * Checks the station list as a logged-out user, since setUp holds no session. After a position is
 * reported, stations in the server's radius are listed nearest first. Tapping one asks for a
 * login, whose form refuses a wrong PIN and, on the right one, stores the server's key in the
 * "mrr" preferences.
 */
package de.belsanex.busguide.mrr;

import static de.belsanex.busguide.mrr.BikeScreens.at;
import static de.belsanex.busguide.mrr.BikeScreens.dialog;
import static de.belsanex.busguide.mrr.BikeScreens.tap;
import static de.belsanex.busguide.mrr.BikeScreens.texts;
import static de.belsanex.busguide.mrr.BikeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import de.belsanex.busguide.R;
import de.belsanex.busguide.TabTestActivity;
import de.belsanex.busguide.mrr.user.MrrLoginFragment;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MrrListFragmentTest {

    @Before
    public void setUp() {
        BikeScreens.startServer();
        BikeScreens.locationOn();
    }

    @Test
    public void stationsNearestFirstAndAStationAsksForTheLoginWhichRefusesAWrongPin() {
        TabTestActivity activity = Robolectric.buildActivity(TabTestActivity.class,
                TabTestActivity.intent(RuntimeEnvironment.getApplication(), MrrListFragment.class)).setup().get();
        at(51.4790, 7.2230);
        waitFor("stations", () -> texts(activity.findViewById(R.id.list)).contains("Bochum Rathaus"));

        // the stations within the server's radius (Essen is too far), nearest first, with their free bikes
        RecyclerView list = activity.findViewById(R.id.list);
        // Only the number of adapter items is checked here; the shown texts are compared below.
        assertEquals(4, list.getAdapter().getItemCount());
        // Distance texts such as "350 m" or "1,2 km" are filtered out, since their figures depend
        // on the exact position and the locale.
        assertEquals(Arrays.asList("Bochum Hauptbahnhof", "2 Räder verfügbar", "Bochum Rathaus", "1 Rad verfügbar",
                "Bochum Schauspielhaus", "0 Räder verfügbar"),
                texts(list).stream().filter(text -> !text.matches("[0-9,.]+ k?m")).collect(Collectors.toList()));

        tap(activity.findViewById(R.id.list), "Bochum Rathaus");
        // Without a session, tapping a station asks for the login instead of opening its bikes.
        assertTrue(texts(dialog()).contains("Bitte melden Sie sich zuerst mit Ihrem Leihrad-Konto an."));
        tap(dialog(), "Anmelden");
        // The dialog's "Anmelden" opens the login form in the tab.
        waitFor("login", () -> activity.findViewById(R.id.tel) != null);

        ((EditText) activity.findViewById(R.id.tel)).setText("01701234567");
        ((EditText) activity.findViewById(R.id.password)).setText("000000");
        tap(activity.findViewById(R.id.login), "Anmelden");
        // The refusal comes from the server, so dialog() may still be null while the test waits.
        waitFor("refusal", () -> dialog() != null && texts(dialog()).contains("Mobilfunknummer oder PIN ist falsch."));

        ((EditText) activity.findViewById(R.id.password)).setText("123456");
        tap(activity.findViewById(R.id.login), "Anmelden");
        waitFor("login closes", () -> activity.tab().isMainFragment());
        // The stored token is the server's key, which begins with "key-" and the phone number.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("mrr", Context.MODE_PRIVATE)
                .getString("token", "").startsWith("key-01701234567-"));
    }
}
