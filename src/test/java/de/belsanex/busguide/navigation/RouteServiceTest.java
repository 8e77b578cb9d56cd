/*
 * Runs RouteService under Robolectric with location permission granted and German speech
 * available, then sends simulated GPS positions through the shadow LocationManager. Each test
 * checks what is spoken, shown and posted. In the foreground each message is spoken and opened as
 * a PopupDialogActivity; with the process reported as cached, it goes out as a notification
 * instead. Reaching the destination must stop the service, remove its notifications and clear the
 * route from the repository.
 */
package de.belsanex.busguide.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import de.belsanex.busguide.core.PopupDialogActivity;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.TransportType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Route guidance as the route screen runs it: the service started for the route the repository
 * holds, bound for speech, following the positions the host reports.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private RouteService service;
    /**
     * Starts at the wall clock and only moves forward, by one minute per position in moveTo.
     */
    private long time = System.currentTimeMillis();

    private static Station station(String id, String name, double lat) {
        Station station = new Station();
        station.setId(id);
        station.setName(name);
        station.setLatitude(lat);
        station.setLongitude(7.0);
        return station;
    }

    @Before
    public void startRoute() {
        // Granted up front: the service requests GPS updates, which Android allows only with this
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Makes the shadow TextToSpeech report German as available, matching the German texts
        // asserted below.
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMANY);

        PartialRoute bus = new PartialRoute();
        bus.setType(TransportType.Bus.getValue());
        bus.setShortName("SB20");
        bus.setLineDirection("Hauptbahnhof");
        bus.setStations(new ArrayList<>(Arrays.asList(station("de:1", "Rathaus", 51.000),
                station("de:2", "Markt", 51.010), station("de:3", "Hauptbahnhof", 51.020))));
        Route route = new Route();
        route.setPartialRoutes(new ArrayList<>(Collections.singletonList(bus)));

        // as the route detail starts it: the route into the repository, then the service
        ServiceController<RouteService> controller = Robolectric.buildService(RouteService.class,
                new Intent(app, RouteService.class).putExtra("ADD_WALKWAY", false)).create();
        service = controller.get();
        service.navigationRepository.startRoute(route);
        controller.startCommand(0, 1);
        // as the route screen binds it: the ongoing notification, then speech
        service.busNotificationController.showRouteStartNotification(service);
        service.setTextToSpeechStatusListener(new TTSController.TextToSpeechStatusListener() {
            @Override
            public void onInitializationSucceeded() {
            }

            @Override
            public void onInitializationFailed() {
            }
        });
        // Runs everything posted to the main looper so start-up has settled before a test moves.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One fix a minute, so no update interval drops it. */
    private void moveTo(double lat) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(7.0);
        location.setAccuracy(10);
        time += 60_000;
        location.setTime(time);
        // Elapsed realtime uses the same clock in nanoseconds: milliseconds times 1_000_000.
        location.setElapsedRealtimeNanos(time * 1_000_000);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> spoken() {
        // Reads from the most recently created TextToSpeech instance.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    @Test
    public void announcesTheRideByPositionAndEndsAtTheDestination() {
        moveTo(51.0002);
        // Built from the same string resource, with the localised name of the bus type, so the
        // expected text follows the resource.
        String departure = app.getString(de.belsanex.busguide.R.string.tts_text_on_departure_station,
                "Rathaus", TransportType.getString(app, TransportType.Bus.getValue()), "SB20", "Hauptbahnhof", "Hauptbahnhof");
        // The first position, 22 m from Rathaus, gives exactly one spoken text: the departure.
        assertEquals(Collections.singletonList(departure), spoken());
        // in the foreground the message pops up over the app
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(PopupDialogActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals(departure, popup.getStringExtra("MESSAGE"));
        // Opening the popup from its intent must show the same text in the dialog's content view,
        // and dismissing the dialog finishes the activity.
        PopupDialogActivity shown = Robolectric.buildActivity(PopupDialogActivity.class, popup).setup().get();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(departure, ((TextView) notice.findViewById(com.afollestad.materialdialogs.R.id.md_content)).getText().toString());
        notice.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown.isFinishing());

        // Leaving Rathaus at 167 m adds nothing spoken. Only Markt and the stop after it are
        // announced, three texts in all.
        moveTo(51.0015);
        moveTo(51.010);
        moveTo(51.0115);
        assertEquals(Arrays.asList(departure, "Haltestelle Markt.",
                "Haltestelle Hauptbahnhof. An der nächsten Haltestelle steigen Sie aus."), spoken());

        // 56 m short of Hauptbahnhof counts as arrival: the arrival message pops up and guidance
        // shuts down.
        moveTo(51.0195);
        Intent arrived = shadowOf(app).getNextStartedActivity();
        assertEquals(PopupDialogActivity.class.getName(), arrived.getComponent().getClassName());
        assertEquals("Sie haben Ihr Ziel Hauptbahnhof erreicht.", arrived.getStringExtra("MESSAGE"));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
        assertNull(service.navigationRepository.getRoute());
    }

    @Test
    public void inTheBackgroundTheMessagesAreNotified() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        // A cached process counts as background, so messages become notifications rather than
        // popups.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));

        moveTo(51.0002);

        List<Notification> notifications = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // The route-start notification shown in setUp comes first, then the departure message.
        assertEquals(2, notifications.size());
        assertEquals("Tippen Sie hier, um Ihre Route anzuzeigen.", notifications.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(notifications.get(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("An der Haltestelle Rathaus"));
        // No popup is opened while in the background.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
