/*
 * Works the route tab end to end in Robolectric against the stub server and reaches screens only
 * through what is shown. Texts are found by walking the view tree of the activity and any open
 * dialog. Taps go to the nearest list row or clickable ancestor, and waiting repeatedly runs the
 * main looper and lays out the window until a condition holds. Server calls are checked afterwards
 * in the stub server's request log. Each test pins both time zones to Berlin and starts and resets
 * the stub server, so all tests begin from the same data.
 */
package de.belsanex.busguide.routeselection.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import de.belsanex.busguide.R;
import de.belsanex.busguide.TabTestActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.domain.PreferencesRepositoryImpl;
import de.belsanex.busguide.core.widgets.topbar.SearchTopBar;
import de.belsanex.busguide.setting.ride.RideSettingActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The route tab's screens as the user works them, from the planner (the tab's main screen) on:
 * stations found by name, by position and kept as favourites, the date dialog, the result list
 * with its later journeys and its empty state, saved trips and the ride settings button. The
 * screens are named by class name, so this compiles before they are in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class PlannerScreensTest {

    /**
     * Set by openPlanner, which each test must call before any helper that reads the window.
     */
    private TabTestActivity activity;
    private TimeZone timeZone;
    private DateTimeZone dateTimeZone;

    @Before
    public void setUp() {
        // The day titles compare against the German "now", as the app does in Germany.
        timeZone = TimeZone.getDefault();
        // Saved so tearDown can put both defaults back after the Berlin override.
        dateTimeZone = DateTimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        DateTimeZone.setDefault(DateTimeZone.forID("Europe/Berlin"));
        // Started and reset before each test, so requests() lists only this test's calls and saved
        // data starts fresh.
        StubServer.start();
        StubServer.resetData();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(timeZone);
        DateTimeZone.setDefault(dateTimeZone);
    }

    @SuppressWarnings("unchecked")
    private void openPlanner() throws Exception {
        // The unchecked cast is what the suppression on this method covers.
        Class<? extends TabFragment> planner = (Class<? extends TabFragment>)
                Class.forName("de.belsanex.busguide.routeselection.search.v3.SearchRouteFragmentV3");
        // setup() takes the activity through create, start and resume, with an intent built from
        // the planner class.
        activity = Robolectric.buildActivity(TabTestActivity.class,
                TabTestActivity.intent(RuntimeEnvironment.getApplication(), planner)).setup().get();
        // The search button's label shows the planner is on screen.
        await(() -> shown("Verbindung suchen"));
    }

    private void idle() {
        // Runs pending main-looper work, then measures and lays out the whole window at 1080 by
        // 5000 so views have sizes and lists bind their rows; the second idle runs work the layout
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 5000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T> T await(Callable<T> value) throws Exception {
        // Up to 500 rounds of idle, check and a 10 ms sleep, so at least five seconds of sleeping
        // before it fails. A result counts once it is neither null nor Boolean.FALSE, so a
        // condition may return a view, true or any other value.
        for (int i = 0; i < 500; i++) {
            idle();
            T v = value.call();
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            Thread.sleep(10);
        }
        // fail throws, so the final return is not reached.
        fail("timed out");
        return null;
    }

    /**
     * Depth-first, parent before children, so earlier views in the list come higher in the tree.
     */
    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** The shown text view (in the screen or the open dialog) whose text is the given one. */
    private TextView shown(String text) {
        List<View> views = new ArrayList<>();
        // A showing dialog's views are collected before the activity's, so a text in both is found
        // in the dialog first.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), views);
        }
        collect(activity.getWindow().getDecorView(), views);
        for (View view : views) {
            // Returns the first match only; count counts them all.
            if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
                return (TextView) view;
            }
        }
        return null;
    }

    /** Taps the text as a user would: the nearest clickable view holding it, or its list row. */
    private void tap(String text) throws Exception {
        View view = await(() -> shown(text));
        // Walks up from the text's view: a row of an AbsListView gets an item click with its
        // position and id, otherwise the first ancestor with a click listener is clicked.
        while (true) {
            if (view.getParent() instanceof AbsListView) {
                AbsListView list = (AbsListView) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                break;
            }
            if (view.hasOnClickListeners()) {
                view.performClick();
                break;
            }
            view = (View) view.getParent();
        }
        idle();
    }

    /** The row of the shown text: its ancestor that is an item of a list. */
    private View rowOf(String text) throws Exception {
        View view = await(() -> shown(text));
        // Stops at the view whose parent is a list, which is the row itself.
        while (!(view.getParent() instanceof AbsListView) && !(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * The search field opens from the planner's placeholder text; type then fills the top bar's
     * edit text.
     */
    private void searchByName(String text) throws Exception {
        tap("Haltestelle, Adresse oder Ort suchen");
        type(text);
    }

    private void type(String text) throws Exception {
        SearchTopBar bar = await(() -> activity.findViewById(R.id.searchTopBar));
        // Setting the text directly triggers the same text watchers as typing, and idle lets the
        // search run.
        bar.getEditText().setText(text);
        idle();
    }

    /** The saved trip's row (favourites, last searches) that goes to the destination. */
    private View tripRow(String destination) {
        // Trip rows are found by their star view: the row is the star's direct parent, and its
        // destination text picks the trip. Returns null when none matches.
        for (View view : allViews()) {
            if (view.getId() == R.id.favorite && view.isShown()) {
                View row = (View) view.getParent();
                TextView name = row.findViewById(R.id.destination);
                if (destination.equals(name.getText().toString())) {
                    return row;
                }
            }
        }
        return null;
    }

    private MaterialDialog dialog() throws Exception {
        return await(() -> {
            // Only the latest dialog counts, and only while it is showing, so a dialog closed
            // earlier is never returned.
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof MaterialDialog && dialog.isShowing() ? (MaterialDialog) dialog : null;
        });
    }

    private static boolean asked(String text) {
        for (String request : StubServer.requests()) {
            // A match must be a whole parameter: '?' becomes '&' and an '&' is appended. For
            // '/stations?name=Bebel' the text becomes '/stations&name=Bebel&', which contains
            // '&name=Bebel&' but not '&name=Be&'.
            if ((request + "&").replace("?", "&").contains("&" + text + "&")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aTripIsPlannedFromStationsFoundByNameAndItsJourneysAndLaterOnesAreListed() throws Exception {
        openPlanner();
        // The planner starts from the current location.
        tap("Aktueller Standort");
        // Typing Be and then Bebel lets the check below show that the two-letter entry sent no
        // query while the longer one did.
        searchByName("Be");
        type("Bebel");
        tap("Wattenscheid, August-Bebel-Platz");
        // Too short an entry asks nothing.
        assertTrue(asked("name=Bebel"));
        assertFalse(asked("name=Be"));

        tap("Ziel wählen");
        searchByName("Universität");
        tap("Bochum, Ruhr-Universität");
        assertNotNull(await(() -> shown("Wattenscheid, August-Bebel-Platz")));

        // Arrival instead of departure, from the date dialog.
        tap("Abfahrt: jetzt");
        MaterialDialog dateDialog = dialog();
        ((RadioButton) dateDialog.getCustomView().findViewById(R.id.arrivalButton)).setChecked(true);
        dateDialog.getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> shown("Ankunft: jetzt"));

        tap("Verbindung suchen");
        await(() -> shown("Spätere Verbindungen"));
        assertTrue(asked("originID=de:05911:5008") && asked("destinationID=de:05911:5004") && asked("isArrival=true"));
        // Accepts any of three day titles so the check does not depend on which day the first
        // journey falls.
        assertTrue(shown("Heute") != null || shown("Gestern") != null || shown("Morgen") != null);
        tap("Spätere Verbindungen");
        await(() -> asked("command=later"));
        // Pulling the list down asks again.
        int asked = StubServer.requests().size();
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipeRefreshLayout);
        // The refresh listener is a private field of SwipeRefreshLayout, so it is read by
        // reflection and called as a pull would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        await(() -> StubServer.requests().size() > asked);
        // The timeline view, from the toolbar: a column for each journey with its changes.
        activity.findViewById(R.id.imageButton).performClick();
        await(() -> shown("1 Umst."));

        // Back on the planner the trip is among the last searches; its star keeps it as a favourite, and a tap
        // searches it again.
        activity.onBackPressed();
        await(() -> shown("Letzte Suchen"));
        // Tapping the star in the last-searches row makes the favourites section appear.
        tripRow("Bochum, Ruhr-Universität").findViewById(R.id.favorite).performClick();
        await(() -> shown("Favoriten"));
        int searches = StubServer.requests().size();
        tripRow("Bochum, Ruhr-Universität").performClick();
        // Both a new request and the result heading must appear before moving on.
        await(() -> StubServer.requests().size() > searches && shown("Verbindungen") != null);

        // The toolbar's settings button opens the ride settings for a result.
        activity.onBackPressed();
        await(() -> shown("Verbindung suchen"));
        activity.findViewById(R.id.imageButton).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RideSettingActivity.class.getName(), settings.getComponent().getClassName());
    }

    @Test
    public void aPlaceIsSavedAsNamedFavouriteRenamedAndDeletedAndTheCurrentLocationCanBeTheStart() throws Exception {
        openPlanner();
        tap("Ziel wählen");
        await(() -> shown("Meine Ziele"));
        // The add button has no text to tap, so it is found by id among shown views.
        View add = await(() -> {
            for (View view : allViews()) {
                if (view.getId() == R.id.addStation && view.isShown()) {
                    return view;
                }
            }
            return null;
        });
        add.performClick();
        searchByName("Rathaus");
        tap("Bochum, Rathaus");
        // Choosing the station opens a naming dialog whose text field is filled directly.
        MaterialDialog name = dialog();
        ((EditText) name.getCustomView().findViewById(R.id.favoriteEdit)).setText("Büro");
        name.getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> shown("Büro"));

        // Edit mode: the row's button renames it, delete removes it.
        tap("Bearbeiten");
        // In edit mode the row's info button opens the rename dialog.
        rowOf("Büro").findViewById(R.id.info).performClick();
        MaterialDialog rename = dialog();
        ((EditText) rename.getCustomView().findViewById(R.id.favoriteEdit)).setText("Arbeit");
        rename.getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> shown("Arbeit"));
        rowOf("Arbeit").findViewById(R.id.station_delete).performClick();
        // Waits until no shown view has the new name, which proves the row was deleted.
        await(() -> shown("Arbeit") == null);

        // The current location as the destination.
        tap("Aktueller Standort");
        await(() -> shown("Verbindung suchen"));
        // Two shown texts, because start and destination both hold the current location.
        assertEquals(2, count("Aktueller Standort"));
    }

    @Test
    public void nearbyStationsNeedTheLocationPermissionAndASearchWithoutJourneysSaysSo() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The permission and the GPS provider are set before the planner opens; the fix near the
        // town hall carries the current time.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.4810);
        here.setLongitude(7.2180);
        here.setTime(System.currentTimeMillis());

        openPlanner();
        tap("Aktueller Standort");
        activity.findViewById(R.id.infoButton).performClick();
        await(() -> {
            // The fix is simulated on every round of waiting, so it reaches the listener whenever
            // that is registered.
            shadowOf(locations).simulateLocation(here);
            return shown("Bochum, Rathaus");
        });
        // Nearest first: the town hall is closer than the main station.
        assertTrue(rowOf("Bochum, Rathaus").getTop() < rowOf("Bochum, Hauptbahnhof").getTop());
        tap("Bochum, Rathaus");
        await(() -> shown("Bochum, Rathaus"));

        // Only step-free stops, to Riemke Markt (which has steps): no journey.
        new PreferencesRepositoryImpl(app).putBoolean("RIDE_SETTING_ACCESSIBLE_ONLY", true);
        tap("Ziel wählen");
        searchByName("Riemke");
        tap("Bochum, Riemke Markt");
        tap("Verbindung suchen");
        await(() -> shown("Für diese Anfrage wurde keine Verbindung gefunden."));

        // Without the permission the nearby list shows the permission view.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onBackPressed();
        tap("Bochum, Rathaus");
        activity.findViewById(R.id.infoButton).performClick();
        idle();
        Fragment nearby = activity.tab().getChildFragmentManager().findFragmentById(R.id.tabFragmentContent);
        // The denial is delivered to the fragment in the tab's content container by calling
        // onRequestPermissionsResult directly with request code 2.
        nearby.onRequestPermissionsResult(2, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        await(() -> shown(app.getString(R.string.empty_view_location_permission)));
    }

    private List<View> allViews() {
        // Activity views only; unlike shown, an open dialog is not searched.
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        return views;
    }

    private int count(String text) {
        // Counts every shown TextView whose text is exactly the given one.
        int count = 0;
        for (View view : allViews()) {
            if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
                count++;
            }
        }
        return count;
    }
}
