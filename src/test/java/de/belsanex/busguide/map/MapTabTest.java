/*
 * Drives the app's map tab end to end under Robolectric. setUp starts the stub server on fresh
 * data, grants location, starts the main activity, switches it to the map, takes the map of the
 * map container, places the user at the main station and waits until seven known markers exist.
 * The tests then click markers, info windows and the map, move the camera, and read back markers,
 * dialogs, popups, fragments, stored stations and the stub server's request log. The activity and
 * map fields are shared by the helpers; after any screen the map tab opened, backToTheMap must run
 * so that later steps use the new map instead of the one of the destroyed view.
 */
package de.belsanex.busguide.map;

import static de.belsanex.busguide.map.MapScreens.tap;
import static de.belsanex.busguide.map.MapScreens.texts;
import static de.belsanex.busguide.map.MapScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Tile;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.search.DatabaseHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The map tab from the app's start: the objects around the user, their info windows, action sheets and popups, the
 * long-press marker, the map filter and the map type. MainActivity and MapFragment are named by their names, since
 * they come into the build together with the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class MapTabTest {

    /**
     * The user's position in every test; it also fixes the request check in the first test, whose
     * prefix latitude=51.478 is this latitude cut to three decimals.
     */
    private static final LatLng MAIN_STATION = new LatLng(51.4787, 7.2233);

    /**
     * Set once in setUp and used by every step that looks up views or fragments.
     */
    private FragmentActivity activity;
    /**
     * Reassigned by backToTheMap, so the helpers read this field on each call instead of holding
     * an older map.
     */
    private GoogleMap map;

    @Before
    public void setUp() throws Exception {
        // Fresh stub data each test, so the markers and the request log start out the same in
        // every test.
        MapScreens.startServer();
        // Runs before the activity is built, so the first screen already finds permission granted
        // and both providers on.
        MapScreens.locationOn();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName("de.belsanex.busguide.core.MainActivity");
        // setup() takes the activity through create, start and resume, so its views exist before
        // showMap is called.
        activity = (FragmentActivity) Robolectric.buildActivity(main).setup().get();
        // A missing or failing showMap makes setUp throw, so no test runs on a half-built screen.
        main.getMethod("showMap").invoke(activity);
        // Blocks until the MapView in the container is attached and has handed over its map, or
        // fails after the wait's timeout.
        map = MapScreens.map(activity, R.id.map_fragment_container);
        // The position is sent only after the map exists, so the map screen is already listening
        // when it arrives.
        MapScreens.at(MAIN_STATION.latitude, MAIN_STATION.longitude);
        // each marker is added once its icon is loaded
        waitFor("the objects around the main station", () -> titles().containsAll(Arrays.asList("Mobilstation Hauptbahnhof",
                "Bochum, Hauptbahnhof", "Bochum, Lohring", "Hauptbahnhof / Kurt-Schumacher-Platz", "Radbox Hauptbahnhof", "E-Scooter",
                "Jahrhunderthalle")));
    }

    /**
     * Returns the first marker with the title, or null; a second marker of the same title stays
     * hidden here, which is why titles() is used to detect duplicates.
     */
    private Marker marker(String title) {
        for (Marker marker : map.getMarkers()) {
            if (title.equals(marker.getTitle())) {
                return marker;
            }
        }
        return null;
    }

    /**
     * Keeps the map's marker order and any duplicates, so indexOf and lastIndexOf differ exactly
     * when a title appears twice.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    /** Taps the marker and then its info window: the object's action sheet. */
    private List<String> sheetOf(String title) {
        // Each step waits, since the marker, its info window and the dialog all appear after
        // main-looper work; the final check also requires the dialog to be showing, so an older
        // closed dialog does not count.
        waitFor("the marker of " + title, () -> marker(title) != null);
        map.clickMarker(marker(title));
        waitFor("the info window of " + title, () -> map.getInfoWindowMarker() != null);
        map.clickInfoWindow();
        waitFor("the action sheet of " + title, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog's texts in layout order: the title first, then its buttons, then the cancel
        // entry.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Taps an action-sheet button; its action runs half a second later. */
    private void tapInSheet(String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // Idles the looper clock past the half-second delay, so the chosen action has run when
        // this returns.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
    }

    /** Back from a screen the map tab opened: the map's view, and so its map, are made anew. */
    private void backToTheMap() {
        // Going back rebuilds the map tab's view; the wait for a known marker makes sure its
        // objects are on the new map before the test goes on.
        activity.onBackPressed();
        map = MapScreens.map(activity, R.id.map_fragment_container);
        waitFor("the objects again", () -> marker("Bochum, Hauptbahnhof") != null);
    }

    /**
     * Searches the activity's fragments and, recursively, their child fragments, matching on the
     * simple class name.
     */
    private Fragment shown(String simpleName) {
        return shown(activity.getSupportFragmentManager().getFragments(), simpleName);
    }

    private static Fragment shown(List<Fragment> fragments, String simpleName) {
        for (Fragment fragment : fragments) {
            // Only added fragments match and only their children are searched, so a screen that
            // was left does not count.
            if (fragment.isAdded() && fragment.getClass().getSimpleName().equals(simpleName)) {
                return fragment;
            }
            Fragment child = fragment.isAdded() ? shown(fragment.getChildFragmentManager().getFragments(), simpleName) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * The stations the app stored as used; each "Als ... wählen" action is checked by its name
     * appearing here.
     */
    private static List<String> usedStations() {
        List<String> names = new ArrayList<>();
        for (Station station : DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getUsedStations()) {
            names.add(station.getName());
        }
        return names;
    }

    @Test
    public void objectsOfTheVisibleAreaTheirLiveAvailabilityAndTheZoomHint() {
        String request = null;
        // Keeps the last logged request whose prefix matches, so the check uses the most recent
        // load around the user.
        for (String seen : StubServer.requests()) {
            if (seen.startsWith("GET routing.api.example/v4/mapobjects?mapObjectVersion=1&latitude=51.478")) {
                request = seen;
            }
        }
        assertNotNull(StubServer.requests().toString(), request);
        assertEquals(Arrays.asList("Karte"), texts(MapScreens.find(activity.findViewById(R.id.map_fragment_container).getRootView(), MapToolbar.class)));
        // Every one of the seven service keys must be part of that request.
        for (String service : new String[] {"stop", "metropolradruhr", "stadtmobil", "gheLocation", "mobilstation", "tier", "bikeBox"}) {
            assertTrue(request, request.contains(service));
        }
        // Near objects only: the university's stop lies 4 km away.
        assertTrue(titles().containsAll(Arrays.asList("Bochum, Lohring", "Hauptbahnhof / Kurt-Schumacher-Platz", "Radbox Hauptbahnhof")));
        assertFalse(titles().contains("Bochum, Ruhr-Universität"));

        // Clicking the bike-share marker asks the server for its live availability by id; the info
        // window text shows the answer once it arrives.
        map.clickMarker(marker("Hauptbahnhof / Kurt-Schumacher-Platz"));
        waitFor("the live availability", () -> map.getInfoWindowView() != null && texts(map.getInfoWindowView()).contains("2 Fahrzeuge verfügbar"));
        assertTrue(StubServer.requests().contains("GET routing.api.example/v4/mapobjects/availability?id=metropolradruhr:4711"));

        // Zoomed out beyond the markers' level: they hide and the hint zooms back in.
        View hint = activity.findViewById(R.id.zoomTooSmallButton);
        // Zoom 11 is below the level at which markers show, so they are hidden and the hint
        // appears.
        map.moveCamera(CameraUpdateFactory.zoomTo(11));
        waitFor("the zoom hint", () -> hint.getVisibility() == View.VISIBLE);
        assertFalse(marker("Bochum, Hauptbahnhof").isVisible());
        Marker scooter = marker("E-Scooter");
        // The hint returns the camera to zoom 14, checked with zero tolerance.
        hint.performClick();
        waitFor("the markers again", () -> hint.getVisibility() == View.GONE && marker("Bochum, Hauptbahnhof").isVisible());
        assertEquals(14, map.getCameraPosition().zoom, 0);
        // The objects loaded again take the place of their markers: one marker an object.
        waitFor("the e-scooter loaded again", () -> !map.getMarkers().contains(scooter) || titles().lastIndexOf("E-Scooter") != titles().indexOf("E-Scooter"));
        assertEquals(titles().indexOf("E-Scooter"), titles().lastIndexOf("E-Scooter"));
    }

    @Test
    public void actionSheetsOfAStopAnEScooterAndABikeBox() {
        // The stop's sheet: its title, the departures action, the three trip-role choices and
        // cancel, in this order.
        assertEquals(Arrays.asList("Bochum, Hauptbahnhof", "Abfahrten anzeigen", "Als Start wählen", "Als Zwischenhalt wählen",
                "Als Ziel wählen", "Abbrechen"), sheetOf("Bochum, Hauptbahnhof"));
        tapInSheet("Abfahrten anzeigen");
        Fragment departures = shown("DepartureMonitorFragment");
        // The departure screen gets the station as a serializable argument under the key DATA; its
        // id must be the stop's.
        assertEquals("de:05911:5001", ((Station) departures.getArguments().getSerializable("DATA")).getId());
        backToTheMap();

        assertEquals(Arrays.asList("E-Scooter", "E-Scooter-Gutschein verfügbar", "Abbrechen"), sheetOf("E-Scooter"));
        tapInSheet("E-Scooter-Gutschein verfügbar");
        assertNotNull(shown("TierScooterVoucherFragment"));
        backToTheMap();

        assertEquals(Arrays.asList("Radbox Hauptbahnhof", "Preise", "Radbox buchen", "Als Start wählen", "Als Zwischenhalt wählen",
                "Als Ziel wählen", "Abbrechen"), sheetOf("Radbox Hauptbahnhof"));
        tapInSheet("Radbox buchen");
        // The bike box booking is started for a result; both the target class and the request code
        // are checked.
        org.robolectric.shadows.ShadowActivity.IntentForResult booking = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("de.belsanex.busguide.bikebox.RadboxActivity", booking.intent.getComponent().getClassName());
        assertEquals(101, booking.requestCode);

        // The sheet is opened a second time to check the destination choice on its own.
        sheetOf("Radbox Hauptbahnhof");
        tapInSheet("Als Ziel wählen");
        assertTrue(usedStations().contains("Radbox Hauptbahnhof"));
    }

    @Test
    public void eventLocationAndMobilityStationPopups() {
        // An event location opens a popup instead of an action sheet; the popup is taken right
        // after the click and its events are awaited.
        map.clickMarker(marker("Jahrhunderthalle"));
        PopupWindow events = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor("the events", () -> texts(events.getContentView()).contains("Sommerkonzert"));
        List<String> shown = texts(events.getContentView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Jahrhunderthalle Bochum", "44793 Bochum, An der Jahrhunderthalle 1",
                "Open Air im Westpark", "12", "2025", "Industriekultur-Nacht")));
        // Tapping an event starts an activity for the event's page URL.
        tap(events.getContentView(), "Sommerkonzert");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://www.transit-operator.example/events/sommerkonzert", page.getDataString());
        // Choosing it as the destination closes the popup and stores the location as a used
        // station.
        tap(events.getContentView(), "Als Ziel wählen");
        assertFalse(events.isShowing());
        assertTrue(usedStations().contains("Jahrhunderthalle"));

        map.clickMarker(marker("Mobilstation Hauptbahnhof"));
        PopupWindow station = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = station.getContentView().findViewById(R.id.list);
        // The popup's list fills with each attached station and its live availability, followed by
        // a row leading to more about the mobility station.
        waitFor("the live availability", () -> texts(list).contains("3 Fahrzeuge verfügbar"));
        assertEquals(Arrays.asList("Hauptbahnhof Ost, Bochum", "1 Rad verfügbar", "Hauptbahnhof Süd, Bochum", "3 Fahrzeuge verfügbar",
                "Mehr zur Mobilstation"), texts(list));
        // A station of the mobility station has the action sheet of its own kind.
        tap(list, "Hauptbahnhof Ost, Bochum");
        // The sheet opened from the list belongs to the tapped station, here with the bike booking
        // action.
        waitFor("the station's action sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("Hauptbahnhof Ost", "Rad buchen", "Als Start wählen", "Als Zwischenhalt wählen", "Als Ziel wählen",
                "Abbrechen"), texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    @Test
    public void aLongPressDropsAMarkerToPlanATripFrom() {
        LatLng point = new LatLng(51.4800, 7.2200);
        // A long press adds the marker synchronously at the exact point and opens its info window
        // at once, so no wait is needed.
        map.longClickMap(point);
        Marker dropped = marker("Markierter Ort");
        assertEquals(point, dropped.getPosition());
        assertEquals(dropped, map.getInfoWindowMarker());

        map.clickInfoWindow();
        waitFor("the action sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("Markierter Ort", "Als Start wählen", "Als Zwischenhalt wählen", "Als Ziel wählen", "Abbrechen"),
                texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        // Choosing it as the start stores the dropped point under its marker title.
        tapInSheet("Als Start wählen");
        assertTrue(usedStations().contains("Markierter Ort"));

        // A tap beside it takes it away.
        map.clickMap(new LatLng(51.4790, 7.2210));
        assertNull(marker("Markierter Ort"));
    }

    @Test
    public void theMapFilterReloadsTheMapWithTheChosenServices() {
        // The car-sharing object is on the map under the default filter.
        assertNotNull(marker("Rathaus Parkhaus"));
        activity.findViewById(R.id.filterButtonRight).performClick();
        waitFor("the map filter", () -> shown("MapFilterFragment") != null
                && texts(shown("MapFilterFragment").getView()).contains("Carsharing"));
        tap(shown("MapFilterFragment").getView(), "Carsharing");
        // The request count is taken before going back, so any later request counts as the reload
        // caused by the filter change.
        int asked = StubServer.requests().size();
        backToTheMap();
        waitFor("the map without car sharing", () -> StubServer.requests().size() > asked);
        assertNull(marker("Rathaus Parkhaus"));
        String reload = StubServer.requests().get(StubServer.requests().size() - 1);
        // The reload is a map-objects query whose services no longer contain stadtmobil.
        assertTrue(reload, reload.startsWith("GET routing.api.example/v4/mapobjects?") && !reload.contains("stadtmobil"));
    }

    @Test
    public void theMapTypeSwitchesBetweenTheTransportMapAndThePlainOne() {
        TextView switcher = activity.findViewById(R.id.map_switcher);
        View copyright = activity.findViewById(R.id.copyright);
        // The transport map first, with its tiles from the tile server and its copyright line.
        assertEquals("Standardkarte", switcher.getText().toString());
        assertEquals(View.VISIBLE, copyright.getVisibility());
        // The transport map is the single tile overlay on the map.
        assertEquals(1, map.getTileOverlays().size());
        // A tile fetched straight from the overlay's provider at zoom 16 must be 512 pixels wide
        // and carry data.
        Tile tile = map.getTileOverlays().get(0).getTileProvider().getTile(34_000, 21_900, 16);
        assertEquals(512, tile.width);
        assertTrue(tile.data.length > 0);

        switcher.performClick();
        waitFor("the plain map", () -> map.getTileOverlays().isEmpty());
        assertEquals("Verkehrskarte", switcher.getText().toString());
        assertEquals(View.GONE, copyright.getVisibility());
    }
}
