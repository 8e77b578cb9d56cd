/*
 * Runs NavigationService on its own with a two-point track and a listener that records calls. It
 * moves the simulated position sideways off the track and checks when navigation switches from
 * following the route to waiting for a new one. Sound is enabled and the speech engine reported
 * ready before the track is set, so the off-route prompt shows up in the engine's spoken list.
 */
package de.belsanex.navigation.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import de.belsanex.navigation.beans.TrackPoint;

import f.a.c.listener.NavigationListener;
import f.a.c.navigation.NavigationPreferences;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class NavigationServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each recorded call as its method name, followed by its first argument when it has any, in
     * the order received.
     */
    private final List<String> events = new ArrayList<>();
    private long time = System.currentTimeMillis();

    /**
     * Same fix builder as in the activity test: 5 m accuracy and one minute later per fix.
     */
    private void moveTo(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(5);
        time += 60_000;
        location.setTime(time);
        location.setElapsedRealtimeNanos(time * 1_000_000);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void moreThan50MetresOffTheTrackAsksForANewOne() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMANY);
        // Written to the preferences before the service is created.
        new NavigationPreferences(app).setSoundEnabled(true);
        NavigationService service = Robolectric.buildService(NavigationService.class).create().get();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Marks speech as working on the service itself, in addition to firing the engine's init
        // callback.
        service.setTTSWorking(true);
        // The proxy answers every listener method with null and records only onRerouting and
        // onStateChanged.
        service.setDelegate((NavigationListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {NavigationListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onRerouting") || method.getName().equals("onStateChanged")) {
                        // onRerouting is called without arguments, so only its name is recorded.
                        events.add(method.getName() + (args == null ? "" : " " + args[0]));
                    }
                    return null;
                }));
        // 222 m north along longitude 7
        service.setTrackPoints(new ArrayList<>(Arrays.asList(new TrackPoint(51.000, 7.0), new TrackPoint(51.002, 7.0))));

        // 0.00057 degrees of longitude at latitude 51 is about 40 m, still within the limit, so
        // only the switch to route navigation is seen.
        moveTo(51.0005, 7.00057);   // 40 m east of the track
        assertEquals(Collections.singletonList("onStateChanged RouteNavigation"), events);
        assertFalse(tts.getSpokenTextList().contains("Sie haben die Route verlassen."));

        // 0.00086 degrees is about 60 m off the track, which triggers rerouting, the switch to
        // waiting for a route, and the spoken notice.
        moveTo(51.0005, 7.00086);   // 60 m east
        assertEquals(Arrays.asList("onStateChanged RouteNavigation", "onRerouting", "onStateChanged WaitForRoute"), events);
        assertTrue(tts.getSpokenTextList().contains("Sie haben die Route verlassen."));
    }
}
