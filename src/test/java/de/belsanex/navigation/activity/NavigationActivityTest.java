/*
 * Starts NavigationActivity under Robolectric with a three-point track and a NavigationService
 * built by hand. It feeds simulated GPS fixes through the shadow LocationManager and checks the
 * map, the distance text and what reached the speech engine. The service and its TextToSpeech have
 * to be ready, and the bind mapping registered, before the activity is built, since the fragment
 * binds the service while the activity starts. Every fix is followed by idling the main looper so
 * queued callbacks run before the assertions.
 */
package de.belsanex.navigation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import de.belsanex.navigation.beans.TrackPoint;
import de.belsanex.navigation.fragment.NavigationFragment;
import de.belsanex.navigation.service.NavigationService;

import app.resources2.IdResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Walking navigation along a track with one right turn: the map with the track, the next turn and
 * its distance, and the spoken prompts as the position moves along.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {

    // 222 m north, then 208 m east: a right turn at the corner
    private static final ArrayList<TrackPoint> TRACK = new ArrayList<>(Arrays.asList(
            new TrackPoint(51.000, 7.000), new TrackPoint(51.002, 7.000), new TrackPoint(51.002, 7.003)));

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Starts at the current time and advances one minute per fix, so each fix carries a later
     * timestamp than the one before.
     */
    private long time = System.currentTimeMillis();
    /**
     * Set from the getMapAsync callback once the main looper has been idled.
     */
    private GoogleMap map;

    /**
     * Builds a GPS fix with 5 m accuracy. The elapsed-realtime value is the same millisecond clock
     * times 1,000,000.
     */
    private void moveTo(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(5);
        time += 60_000;
        location.setTime(time);
        location.setElapsedRealtimeNanos(time * 1_000_000);
        // The shadow hands the fix to registered listeners. Idling then runs whatever they posted
        // to the main thread.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guidesAlongTheTrackWithSpokenTurns() {
        // Granted before the service is created, so location updates are not refused.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Marks German as available to the shadow speech engine, in which the expected prompts are
        // written.
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMANY);
        // the host binds the navigation service the fragment asks for
        NavigationService service = Robolectric.buildService(NavigationService.class).create().get();
        // and its speech engine comes up (Robolectric's leaves that to the host)
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Any bindService call for this component now receives the hand-built service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NavigationService.class), service.onBind(null));

        // The track and line colour travel as intent extras under the keys TRACK_POINTS and COLOR.
        Intent intent = new Intent(app, NavigationActivity.class).putParcelableArrayListExtra("TRACK_POINTS", TRACK).putExtra("COLOR", "#2196F3");
        // setup() runs the activity through create, start, resume and becoming visible.
        ActivityController<NavigationActivity> controller = Robolectric.buildActivity(NavigationActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        NavigationActivity activity = controller.get();
        NavigationFragment fragment = (NavigationFragment) activity.getSupportFragmentManager().findFragmentById(IdResources.container);
        ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(IdResources.mapFragment)).getMapAsync(m -> map = m);
        // A second idle lets the map callback run, so map is non-null below.
        shadowOf(Looper.getMainLooper()).idle();
        // the track as a white and a coloured line, the finish flag at its end
        assertEquals(2, map.getPolylines().size());
        assertEquals(1, map.getMarkers().size());
        // Before any fix arrives, the waiting-for-GPS view is shown.
        assertEquals(View.VISIBLE, activity.findViewById(IdResources.waitingForGps).getVisibility());

        // spoken prompts on
        activity.findViewById(IdResources.button_tts_sound).performClick();
        // 0.0001 degrees north is about 11 m, leaving 222 − 11 = 211 m to the corner.
        moveTo(51.0001, 7.0);
        assertEquals(View.GONE, activity.findViewById(IdResources.waitingForGps).getVisibility());
        TextView distance = activity.findViewById(IdResources.commandDistanceTextView);
        assertEquals("211 m", distance.getText().toString());
        // Two fixes closer to the corner, then one halfway along the east leg (0.0015 of 0.003
        // degrees), which fits the 105 m to the finish in the spoken list, then one just short of
        // the end.
        moveTo(51.0015, 7.0);
        moveTo(51.00185, 7.0);
        moveTo(51.002, 7.0015);
        moveTo(51.002, 7.0029);

        // The shadow records each text handed to speak, in order, and the list below must match
        // exactly.
        List<String> spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
        assertEquals(Arrays.asList("In 211 Metern rechts abbiegen.", "Gleich rechts abbiegen.", "Jetzt rechts abbiegen.",
                "In 105 Metern erreichen Sie Ihr Ziel.", "Sie haben Ihr Ziel erreicht."), spoken);
        assertEquals("Sie haben Ihr Ziel erreicht.", ((TextView) activity.findViewById(IdResources.finishDistanceTextView)).getText().toString());
    }
}
