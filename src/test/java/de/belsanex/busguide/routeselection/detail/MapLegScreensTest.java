package de.belsanex.busguide.routeselection.detail;

import static de.belsanex.busguide.routeselection.detail.RouteDetailTests.LAER_MITTE;
import static de.belsanex.busguide.routeselection.detail.RouteDetailTests.SCHAUSPIELHAUS;
import static de.belsanex.busguide.routeselection.detail.RouteDetailTests.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import de.belsanex.busguide.R;
import de.belsanex.busguide.TabTestActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.TransportType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * A leg of a journey from the stub server on a map: a ride with its stops and end, a walk with its
 * path from a2b, a bike leg whose path follows the bike routing option.
 */
@RunWith(RobolectricTestRunner.class)
@Ignore("runs once f/a/c/navigation/FinishMarkers (issue 13) and routeselection/a2b (issue 6) are built")
public class MapLegScreensTest {

    private TabTestActivity activity;

    @SuppressWarnings("unchecked")
    private View open(String screen, Bundle args) throws ClassNotFoundException {
        activity.tab().openFragment((Class<? extends TabFragment>) Class.forName("de.belsanex.busguide.routeselection." + screen), args);
        await(() -> true);
        List<Fragment> fragments = activity.tab().getChildFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1).getView();
    }

    private static GoogleMap map(View screen) {
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) screen.findViewById(R.id.mapView)).getMapAsync(m -> map[0] = m);
        await(() -> map[0] != null && !map[0].getPolylines().isEmpty());
        return map[0];
    }

    private static List<String> titles(GoogleMap map) {
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    private PartialRoute walk() {
        for (Route route : RouteDetailTests.search(RouteDetailTests.street(), RouteDetailTests.stop(LAER_MITTE))) {
            PartialRoute first = route.getPartialRoutes().get(0);
            if (first.isWalkway()) {
                return first;
            }
        }
        throw new AssertionError("no walk");
    }

    @Test
    public void aRideOnTheMapWithItsStopsAndItsEnd() throws ClassNotFoundException {
        activity = RouteDetailTests.tab();
        RouteDetailTests.details().showPartialRoute(
                RouteDetailTests.ride(RouteDetailTests.search(SCHAUSPIELHAUS, LAER_MITTE), "Straßenbahn 302"));
        GoogleMap map = map(open("detail.IntermediateStationMapFragment", new Bundle()));

        // a white border under the line's colour, along the four stops
        assertEquals(2, map.getPolylines().size());
        assertEquals(4, map.getPolylines().get(1).getPoints().size());
        assertEquals(Arrays.asList("Bochum, Schauspielhaus", "Bochum, Rathaus", "Bochum, Hauptbahnhof", "Bochum, Laer Mitte", "Ziel"),
                titles(map));
    }

    @Test
    public void aWalkFollowsItsPathFromA2b() throws ClassNotFoundException {
        activity = RouteDetailTests.tab();
        PartialRoute walk = walk();
        RouteDetailTests.details().showPartialRoute(walk);
        Bundle args = new Bundle();
        args.putString("TITLE", "Fußweg");
        View screen = open("detail.WalkwayMapFragment", args);
        GoogleMap map = map(screen);

        assertEquals("Fußweg", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.contains("/v4/a2b_google?")));
        // along the streets: from the street to the stop round one corner
        List<LatLng> path = map.getPolylines().get(1).getPoints();
        assertEquals(3, path.size());
        assertEquals(walk.getFirstStation().getLatitude(), path.get(1).latitude, 1e-5);
        assertEquals(walk.getLastStation().getLongitude(), path.get(1).longitude, 1e-5);
    }

    @Test
    public void aBikeLegTakesItsPathAgainForTheChosenBikeOption() throws ClassNotFoundException {
        activity = RouteDetailTests.tab();
        PartialRoute bike = walk();
        bike.setType(TransportType.Bike.getValue());
        RouteDetailTests.details().showPartialRoute(bike);
        Bundle args = new Bundle();
        args.putBoolean("SHOW_BIKE_SETTING", true);
        View screen = open("IntermediateStationMapDetailFragment", args);
        GoogleMap map = map(screen);
        LatLng corner = map.getPolylines().get(1).getPoints().get(1);
        assertEquals("Fahrrad", ((TextView) screen.findViewById(R.id.title)).getText().toString());

        screen.findViewById(R.id.actionButton).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView options = ((MaterialDialog) dialog).getRecyclerView();
        options.layout(0, 0, 1000, 1000);
        assertEquals("Hauptstraßen meiden", ((TextView) options.getChildAt(1).findViewById(R.id.md_title)).getText().toString());
        options.getChildAt(1).performClick();

        // avoiding main streets goes round the other corner
        await(() -> !map.getPolylines().isEmpty() && !corner.equals(map.getPolylines().get(1).getPoints().get(1)));
        assertNotEquals(corner, map.getPolylines().get(1).getPoints().get(1));
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.contains("bikeAm=true")));
    }
}
