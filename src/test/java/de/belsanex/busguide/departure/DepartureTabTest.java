/*
 * Drives the departure tab of the app in a TabTestActivity under Robolectric while StubServer
 * serves a network and accessibility data. Static helpers set up location, fake a position, open
 * the tab, answer the permission request, pull to refresh and wait for a list. Other tests can
 * reuse them, and monitorOfRathaus chains them to reach the departure monitor of the Rathaus stop.
 * The tests follow the screens from the nearby stops to a stop's departures, a trip and its
 * guidance prompt, and then the warnings and the accessibility list opened from the stop's action
 * sheet.
 */
package de.belsanex.busguide.departure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.TabTestActivity;
import de.belsanex.busguide.trafficinfo.Ui;
import de.belsanex.busguide.core.baseclasses.TabFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The departure tab from its main screen, against the stand-in backend: the stops around the user,
 * a stop's departures, a departure's trip, the warnings and the stop's action sheet. The screens
 * are named by class name: they come into the build with MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class DepartureTabTest {

    /** Tram 4 Markt - Rathaus - Zoo all day every 20 minutes, 5 minutes late, with a warning; bus 12 Rathaus - Zoo. */
    public static final String NETWORK = "{\"stops\":["
            + "{\"id\":\"m\",\"name\":\"Markt\",\"locality\":\"Stadt\",\"latitude\":51.48,\"longitude\":7.22,\"accessible\":true},"
            + "{\"id\":\"r\",\"name\":\"Rathaus\",\"locality\":\"Stadt\",\"latitude\":51.49,\"longitude\":7.22,\"accessible\":true},"
            + "{\"id\":\"z\",\"name\":\"Zoo\",\"locality\":\"Stadt\",\"latitude\":51.497,\"longitude\":7.22},"
            + "{\"id\":\"h\",\"name\":\"Hafen\",\"locality\":\"Stadt\",\"latitude\":51.4905,\"longitude\":7.221}],"
            + "\"places\":[],\"lines\":["
            + "{\"id\":\"4\",\"name\":\"Straßenbahn 4\",\"shortName\":\"4\",\"type\":4,\"first\":\"00:00\",\"last\":\"23:40\","
            + "\"every\":20,\"delay\":5,\"warnings\":[{\"title\":\"Baustelle am Zoo\",\"text\":\"Ersatzhaltestelle vor dem Eingang\"}],"
            + "\"stops\":[{\"stop\":\"m\",\"minutes\":0,\"platforms\":[\"1\",\"2\"]},{\"stop\":\"r\",\"minutes\":4,\"platforms\":[\"3\",\"4\"]},"
            + "{\"stop\":\"z\",\"minutes\":10,\"platforms\":[\"5\",\"6\"]}]},"
            + "{\"id\":\"12\",\"name\":\"Bus 12\",\"shortName\":\"12\",\"type\":3,\"first\":\"00:10\",\"last\":\"23:40\",\"every\":30,"
            + "\"delay\":0,\"stops\":[{\"stop\":\"r\",\"minutes\":0,\"platforms\":[\"A\",\"B\"]},{\"stop\":\"z\",\"minutes\":6,\"platforms\":[\"C\",\"D\"]}]}],"
            + "\"fares\":[],\"rules\":{\"walk\":{\"normal\":75,\"fast\":100},\"maxWalk\":1000,\"transfer\":2}}";

    static final String ACCESSIBILITY = "{\"stops\":{\"r\":{\"info\":\"Aufzug am Nordausgang\",\"platforms\":["
            + "{\"name\":\"Steig 3/4\",\"type\":2,\"accessibilityDescription\":\"Rampe zum Bahnsteig\",\"accessibilityLines\":[{\"name\":\"4\"}]}]}}}";

    /**
     * Both data sets are loaded after the reset, so every test starts from the same server state.
     */
    @Before
    public void server() {
        StubServer.start();
        StubServer.resetData();
        StubServer.setData("network", NETWORK);
        StubServer.setData("accessibility", ACCESSIBILITY);
    }

    /** The location on; it may be used only if granted. */
    public static void locationOn(boolean granted) {
        // With granted false, location is switched on but no permission is held, which leaves the
        // screen to ask for it.
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        // The location service and both providers are enabled so a simulated fix from either
        // provider is delivered.
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    /** A fix at the Rathaus stop, for whoever listens now. */
    public static void userAtRathaus() {
        userAt(51.49, 7.22);
    }

    /** A fix at the given point, for whoever listens now. */
    public static void userAt(double latitude, double longitude) {
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // One fix is simulated per provider, so a listener registered on either GPS or the network
        // provider receives it.
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = new Location(provider);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            // The time is set to now and the accuracy to 10 m, so the fix looks current and
            // precise to code that checks the time or accuracy of a fix.
            location.setAccuracy(10);
            location.setTime(System.currentTimeMillis());
            shadowOf(manager).simulateLocation(location);
        }
    }

    /**
     * The cast is unchecked because Class.forName returns Class<?>; a wrong class name would
     * surface later, not at this cast.
     */
    @SuppressWarnings("unchecked")
    static TabTestActivity departureTab() {
        try {
            // setup() takes the activity through create, start and resume, so the tab's first
            // screen is already attached when this returns. A missing class becomes an
            // AssertionError, which fails the test at once.
            return Robolectric.buildActivity(TabTestActivity.class, TabTestActivity.intent(RuntimeEnvironment.getApplication(),
                    (Class<? extends TabFragment>) Class.forName("de.belsanex.busguide.departure.StationAroundListFragment"))).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Answers the screen's question for the location permission. */
    static void answerPermission(TabTestActivity activity, boolean granted) {
        // Takes the most recent permission request and replies with a single result for it, just
        // as the system's dialog would return it.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    /** The screen's list once it has count rows (the user's position told again while waiting). */
    static RecyclerView list(TabTestActivity activity, int count) {
        // The RecyclerView is looked up once, on the fragment that is on top at call time, so
        // callers must wait with list only after the new screen has been pushed.
        RecyclerView list = Ui.top(activity).getView().findViewById(R.id.recycler_view);
        try {
            // Each poll re-sends the Rathaus fix, so a location listener that registers only later
            // in the wait still receives a position.
            Ui.until(() -> {
                userAtRathaus();
                // Needs at least count items in the adapter and, for count of at least 1, at least
                // one laid-out child, so that getChildAt(0) can be clicked afterwards.
                return list.getAdapter().getItemCount() >= count && list.getChildCount() >= Math.min(count, 1);
            });
        } catch (AssertionError e) {
            // On timeout, the error message contains the texts on the screen and the requests the
            // server received, to show where the flow stopped.
            throw new AssertionError(Ui.texts(Ui.top(activity).getView()) + " " + StubServer.requests(), e);
        }
        return list;
    }

    static TabTestActivity monitorOfRathaus() {
        locationOn(true);
        TabTestActivity activity = departureTab();
        // At least three stops are awaited and the first row is clicked; with the user at Rathaus
        // that row is Rathaus itself at 0 m.
        list(activity, 3).getChildAt(0).performClick();
        assertEquals("DepartureMonitorFragment", Ui.top(activity).getClass().getSimpleName());
        // Waits again because the monitor is a new screen with its own list; this wait resolves
        // its RecyclerView.
        list(activity, 1);
        return activity;
    }

    /**
     * Counts every request the server logged whose text contains the departures endpoint, so a
     * refresh can be checked by the rise of exactly one.
     */
    static long departuresAsked() {
        return StubServer.requests().stream().filter(r -> r.contains("/v4/departures?")).count();
    }

    /** Pulls the list down, as the user does. */
    static void refresh(TabTestActivity activity) {
        try {
            // The private listener field of SwipeRefreshLayout is read by reflection and onRefresh
            // is called directly, as a completed pull gesture would; if that field does not exist,
            // the test fails with an AssertionError.
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void withoutPermissionThePermissionViewShowsAndWithItTheNearestStopsOpenTheirDepartures() {
        // Location is on but nothing is granted, and the request is then denied, so the screen
        // must show its permission view.
        locationOn(false);
        TabTestActivity activity = departureTab();
        answerPermission(activity, false);
        assertTrue(Ui.texts(Ui.top(activity).getView()).contains(activity.getString(R.string.empty_view_location_permission)));

        // Granted in the app's settings; pulling the list then finds the stops.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        refresh(activity);
        // The user is put at Rathaus while waiting, so the distances are measured from there:
        // Hafen lies just east and north, Zoo 0.007° of latitude north and Markt 0.01° south,
        // which gives the asserted order with a decimal comma for kilometres.
        RecyclerView stops = list(activity, 3);
        // Nearest first, Hafen (no line calls there) too; the bounds of the search are the server's.
        assertEquals("[Haltestellen in der Nähe, Suchen, Stadt, Rathaus, 0 m, Stadt, Hafen, 85 m, Stadt, Zoo, 770 m, Stadt, Markt, 1,1 km]",
                Ui.texts(Ui.top(activity).getView()).toString());

        // Opens Rathaus, the row at 0 m.
        stops.getChildAt(0).performClick();
        RecyclerView departures = list(activity, 3);
        List<String> texts = Ui.texts(Ui.top(activity).getView());
        assertEquals("Stadt, Rathaus", texts.get(0));
        // Each tram row shows its delay and platform, each bus row its stop letter and no delay.
        for (int i = 0; i < departures.getChildCount(); i++) {
            List<String> row = Ui.texts(departures.getChildAt(i));
            // Only tram rows carry a delay text at index 1; the bus is on time and its row starts
            // with the line name, so its fields sit one index earlier.
            if (row.get(1).equals("+5")) {
                // Platforms follow NETWORK: at Rathaus the tram toward Zoo uses the first entry,
                // 3, and the one toward Markt the second, 4.
                assertTrue(row.toString(), row.subList(2, 5).equals(java.util.Arrays.asList("4", "Zoo", "Gleis 3"))
                        || row.subList(2, 5).equals(java.util.Arrays.asList("4", "Markt", "Gleis 4")));
                assertEquals(View.VISIBLE, departures.getChildAt(i).findViewById(R.id.warning).getVisibility());
            } else {
                assertEquals(java.util.Arrays.asList("12", "Zoo", "Steig A"), row.subList(1, 4));
            }
        }

        // Pulling asks again; a stop that no line serves shows the empty view.
        long asked = departuresAsked();
        // The delta against the count taken just before makes the check hold no matter how many
        // requests came earlier.
        refresh(activity);
        Ui.until(() -> departuresAsked() == asked + 1);
        activity.onBackPressed();
        // Back on the nearby stops, the second row is Hafen (85 m), which no line serves.
        list(activity, 4).getChildAt(1).performClick();
        Ui.until(() -> Ui.texts(Ui.top(activity).getView()).contains("Keine Abfahrten gefunden."));
    }

    @Test
    public void aStopFoundByNameShowsItsDepartures() {
        locationOn(true);
        TabTestActivity activity = departureTab();
        activity.findViewById(R.id.actionButton).performClick();
        assertEquals("SearchStationWithNameFragment", Ui.top(activity).getClass().getSimpleName());
        ((EditText) Ui.top(activity).getView().findViewById(R.id.editText)).setText("Zoo");
        list(activity, 1).getChildAt(0).performClick();
        assertEquals("DepartureMonitorFragment", Ui.top(activity).getClass().getSimpleName());
        list(activity, 1);
        assertEquals("Stadt, Zoo", Ui.texts(Ui.top(activity).getView()).get(0));
    }

    @Test
    public void aDepartureOpensTheStopsOfItsTripWhereAStopOffersGuidanceToIt() {
        TabTestActivity activity = monitorOfRathaus();
        RecyclerView departures = list(activity, 1);
        // The destination is the second-to-last text of the first row, just before the platform;
        // for the tram to Zoo the row ends with "Zoo", "Gleis 3", so destination becomes "Stadt,
        // Zoo".
        String destination = "Stadt, " + Ui.texts(departures.getChildAt(0)).get(Ui.texts(departures.getChildAt(0)).size() - 2);

        departures.getChildAt(0).performClick();
        // The trip screen opens once its data has arrived, so the test waits for the screen and
        // then for the destination to be listed.
        Ui.until(() -> Ui.top(activity).getClass().getSimpleName().equals("IntermediateStationListForRideViewPagerFragment"));
        Ui.until(() -> Ui.texts(Ui.top(activity).getView()).contains(destination));
        // The trip from this stop to the line's end (rows: time, stop; the map page follows).
        List<String> texts = Ui.texts(Ui.top(activity).getView());
        assertEquals("Fahrtverlauf", texts.get(0));
        // The rows alternate time and stop, so two texts before the destination is the previous
        // stop; for the trip from Rathaus to Zoo that must be Rathaus.
        assertEquals(texts.toString(), "Stadt, Rathaus", texts.get(texts.indexOf(destination) - 2));

        ListView stops = Ui.top(activity).getView().findViewById(R.id.listView);
        View last = stops.getChildAt(stops.getChildCount() - 1);
        // Clicking the last row, the line's end, should open a dialog that offers navigation to
        // that stop.
        stops.performItemClick(last, stops.getPositionForView(last), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Ui.texts(dialog.getWindow().getDecorView()).contains("Navigation bis " + destination + " starten?"));
    }

    @Test
    public void theWarningsOfADepartureAndTheAccessibilityOfTheStopOpenFromTheMonitor() {
        TabTestActivity activity = monitorOfRathaus();
        RecyclerView departures = list(activity, 1);
        View tram = null;
        // Only tram rows have their warning icon visible, so the first row with a visible icon is
        // a tram.
        for (int i = 0; i < departures.getChildCount() && tram == null; i++) {
            if (departures.getChildAt(i).findViewById(R.id.warning).getVisibility() == View.VISIBLE) {
                tram = departures.getChildAt(i);
            }
        }
        tram.findViewById(R.id.warning).performClick();
        assertEquals("WarningsFragment", Ui.top(activity).getClass().getSimpleName());
        assertTrue(Ui.texts(Ui.top(activity).getView()).contains("Baustelle am Zoo"));
        activity.findViewById(R.id.header).performClick();
        Ui.until(() -> Ui.texts(Ui.top(activity).getView()).contains("Ersatzhaltestelle vor dem Eingang"));

        activity.onBackPressed();
        // After going back to the monitor, the action button opens the stop's action sheet as a
        // dialog.
        Ui.top(activity).getView().findViewById(R.id.actionButton).performClick();
        Ui.until(() -> ShadowDialog.getLatestDialog() != null);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The sheet lists the stop, three route roles, the accessibility entry and cancel, in
        // exactly this order.
        assertEquals("[Stadt, Rathaus, Als Start wählen, Als Zwischenhalt wählen, Als Ziel wählen, Barrierefreiheit, Abbrechen]",
                Ui.texts(sheet).toString());
        Ui.withText(sheet, "Barrierefreiheit").performClick();
        assertEquals("AccessibilityListFragment", Ui.top(activity).getClass().getSimpleName());
        List<String> texts = Ui.texts(Ui.top(activity).getView());
        assertTrue(texts.toString(), texts.contains("Steig 3/4") && texts.contains("Rampe zum Bahnsteig") && texts.contains("4"));
        // The second text ends with the note of stop r in ACCESSIBILITY, so that note appears at
        // the top of the list.
        assertTrue(texts.toString(), texts.get(1).endsWith("Aufzug am Nordausgang"));
    }
}
