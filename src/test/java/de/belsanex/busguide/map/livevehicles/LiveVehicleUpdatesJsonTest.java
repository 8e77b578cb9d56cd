/*
 * Parses and writes live vehicle updates through a Moshi built by hand: the two model classes get
 * their own jsonAdapter factories, and further adapters handle dates, the numeric category as
 * transport type, and lists. One test reads a fixed payload, checks the mapped fields and the
 * track decoded from its encoded path, then writes it back and reads it again.
 */
package de.belsanex.busguide.map.livevehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import de.belsanex.busguide.core.models.GeoLocation;
import de.belsanex.busguide.core.models.TransportType;
import de.belsanex.busguide.utils.SolidListAdapterFactory;
import de.belsanex.lib.newticket.utils.DateAdapter;

import java.util.List;

import org.junit.Test;

public class LiveVehicleUpdatesJsonTest {

    /**
     * Two vehicles: one with a non-empty encoded track and a delay, and one with an empty track
     * string that must give an empty track list.
     */
    private static final String JSON = "{\"timestamp\":\"2019-03-01T14:30:00+0100\",\"vehicles\":["
            + "{\"vehicleId\":7,\"line\":\"4\",\"lastStop\":\"Hauptbahnhof\",\"category\":5,"
            + "\"encodedPath\":\"_p~iF~ps|U_ulLnnqC\",\"delay\":3},"
            + "{\"vehicleId\":8,\"line\":\"U1\",\"lastStop\":\"Markt\",\"category\":1,\"encodedPath\":\"\"}]}";

    private static Moshi moshi() {
        return new Moshi.Builder()
                .add((type, annotations, moshi) -> {
                    if (!annotations.isEmpty()) {
                        return null;
                    }
                    if (type.equals(LiveVehicleUpdates.class)) {
                        return LiveVehicleUpdates.jsonAdapter(moshi);
                    }
                    if (type.equals(LiveVehicleUpdates.Vehicle.class)) {
                        return LiveVehicleUpdates.Vehicle.jsonAdapter(moshi);
                    }
                    return null;
                })
                .add(new DateAdapter())
                .add(new LiveVehicleTypeAdapter())
                .add(new SolidListAdapterFactory())
                .build();
    }

    @Test
    public void readsVehiclesWithCategoryAsTransportTypeAndDecodesTheirTrack() throws Exception {
        JsonAdapter<LiveVehicleUpdates> adapter = moshi().adapter(LiveVehicleUpdates.class);
        LiveVehicleUpdates updates = adapter.fromJson(JSON);

        // The timestamp's +0100 offset must be honoured when it is read into milliseconds.
        assertEquals(1551447000000L, updates.timestamp().getTime());
        // duration and continuous are the app's own, set later.
        assertEquals(0L, updates.duration());
        assertFalse(updates.continuous());

        LiveVehicleUpdates.Vehicle bus = updates.vehicles().get(0);
        LiveVehicleUpdates.Vehicle tram = updates.vehicles().get(1);
        assertEquals(TransportType.BUS, bus.type());
        assertEquals(TransportType.TRAM, tram.type());
        assertEquals("4", bus.line());
        assertEquals("Hauptbahnhof", bus.lastStop());

        List<GeoLocation> track = bus.trackPoints();
        // The encoded path yields two points, whose coordinates the following lines check.
        assertEquals(2, track.size());
        assertEquals(38.5, track.get(0).latitude(), 1e-5);
        assertEquals(-120.2, track.get(0).longitude(), 1e-5);
        assertEquals(40.7, track.get(1).latitude(), 1e-5);
        assertTrue(tram.trackPoints().isEmpty());

        // A vehicle keeps its identity when its track changes.
        assertEquals(bus, bus.withTrackPoints(track.subList(1, 2)));

        // Written back, the type goes out as the category number again.
        String written = adapter.toJson(updates.withDuration(15000));
        assertTrue(written, written.contains("\"category\":5"));
        assertTrue(written, written.contains("\"category\":1"));
        assertEquals(15000L, adapter.fromJson(written).duration());
    }
}
