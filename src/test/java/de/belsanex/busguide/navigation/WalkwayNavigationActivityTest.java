package de.belsanex.busguide.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import de.belsanex.busguide.routeselection.a2b.A2bRepository;
import de.belsanex.busguide.routeselection.detail.RouteDetailTests;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.navigation.fragment.NavigationFragment;
import de.belsanex.navigation.service.NavigationService;

import app.resources2.IdResources;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import stubserver.StubServer;

/**
 * The walk of a journey (Kortumstraße to Rathaus: west, then north) in the walking guidance screen:
 * leaving the path by more than 50 m asks the a2b service for a new one from there, along the
 * streets with a turn, and the guidance follows it.
 */
@RunWith(RobolectricTestRunner.class)
public class WalkwayNavigationActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private long time = System.currentTimeMillis();
    private GoogleMap map;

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
    public void offThePathANewOneIsAskedForAndFollowed() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMANY);
        RouteDetailTests.tab();
        PartialRoute walk = RouteDetailTests.search(RouteDetailTests.street(), RouteDetailTests.stop(RouteDetailTests.RATHAUS))
                .get(0).getPartialRoutes().get(0);
        assertTrue(walk.isWalkwayOrInterchange());
        // as the route screen opens it: the leg selected in the a2b repository
        A2bRepository a2b = RouteDetailTests.singleton("provideA2bRepositoryProvider");
        a2b.selectPartialRoute(walk);
        // the host binds the navigation service and brings up its speech engine
        NavigationService service = Robolectric.buildService(NavigationService.class).create().get();
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NavigationService.class), service.onBind(null));

        WalkwayNavigationActivity activity = Robolectric.buildActivity(WalkwayNavigationActivity.class).setup().get();
        RouteDetailTests.await(() -> activity.findViewById(IdResources.button_tts_sound) != null);
        NavigationFragment fragment = (NavigationFragment) activity.getSupportFragmentManager().findFragmentById(de.belsanex.busguide.R.id.fragmentContainer);
        ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(IdResources.mapFragment)).getMapAsync(m -> map = m);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(51.4808, map.getPolylines().get(0).getPoints().get(0).latitude, 1e-6);

        activity.findViewById(IdResources.button_tts_sound).performClick();
        moveTo(51.4808, 7.2190);
        // 67 m south of the path: a new path from here, west along the street, then north
        moveTo(51.4802, 7.2190);
        RouteDetailTests.await(() -> Math.abs(map.getPolylines().get(0).getPoints().get(0).latitude - 51.4802) < 1e-6);
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.contains("a2b_google") && r.contains("51.4802")));
        moveTo(51.4802, 7.2176);
        List<String> spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
        assertEquals("Sie haben die Route verlassen.", spoken.get(1));
        assertEquals("Gleich rechts abbiegen.", spoken.get(spoken.size() - 1));
    }
}
