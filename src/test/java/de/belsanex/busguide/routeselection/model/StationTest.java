package de.belsanex.busguide.routeselection.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.google.gson.Gson;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A station as the routing server sends it, and the rules the screens and the trip checks rest
 * on: the shown name, the real time, and equality that ignores times.
 */
@RunWith(RobolectricTestRunner.class)
public class StationTest {

    private static final String JSON = "{\"id\":\"de:05911:5035\",\"type\":\"stop\",\"name\":\"Hauptbahnhof\",\"locality\":\"Bochum\","
            + "\"latitude\":51.478,\"longitude\":7.223,\"wabe\":\"370\",\"zone\":\"37\",\"layer\":\"A\",\"platform\":\"3\","
            + "\"date\":\"2024-05-06T14:30:00+02:00\",\"expectedDate\":\"2024-05-06T14:33:00+02:00\",\"accessible\":true,"
            + "\"matchQuality\":95,\"accessibilityPlatforms\":[{\"name\":\"Gleis 3\",\"type\":2,\"accessibilityLines\":[{\"name\":\"302\"}]}]}";

    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void stationFromTheServer() {
        Station station = new Gson().fromJson(JSON, Station.class);

        assertEquals("Bochum, Hauptbahnhof", station.getFullName());
        assertEquals("Haltestelle Bochum, Hauptbahnhof", station.getContentDescription(resources));
        assertEquals(new Date(1714998780000L), station.getRealTime());
        assertEquals("370", station.getWabe());
        assertEquals(95, station.getMatchQuality());
        assertTrue(station.isAccessible());
        assertEquals("302", station.getAccessibilityPlatforms().get(0).getAccessibilityLines().get(0).getName());

        // the same stop at another time is the same station; another stop is not
        Station later = new Gson().fromJson(JSON.replace("14:3", "18:3"), Station.class);
        assertEquals(station, later);
        assertEquals(station.hashCode(), later.hashCode());
        assertNotEquals(station, new Gson().fromJson(JSON.replace("5035", "5036"), Station.class));

        // a favourite is shown by its name; without real-time data the planned time counts
        station.setFavoriteName("Arbeit");
        assertEquals("Arbeit", station.getFullName());
        assertTrue(station.isMyDestination());
        Station planned = new Gson().fromJson(JSON.replace("\"expectedDate\":\"2024-05-06T14:33:00+02:00\",", ""), Station.class);
        assertEquals(new Date(1714998600000L), planned.getRealTime());
    }

    @Test
    public void placesOfTheAppsOwnMaking() {
        Station here = Station.createFromCurrentLocation(resources);
        assertTrue(here.isCurrentLocation());
        assertEquals("Aktueller Standort", here.getFullName());
        assertEquals(here, Station.createFromCurrentLocation(resources));

        // a custom place gets the same id again for the same name and position
        Station home = Station.createCustomStation("Zuhause", 51.4818, 7.2162);
        assertEquals(home.getId(), Station.createCustomStation("Zuhause", 51.4818, 7.2162).getId());
        assertNotEquals(home.getId(), Station.createCustomStation("Zuhause", 51.4819, 7.2162).getId());
        assertEquals(StationType.Custom.getValue(), home.getType());
        assertFalse(home.isMyDestination());
    }
}
