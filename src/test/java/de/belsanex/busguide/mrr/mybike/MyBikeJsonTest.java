/*
 * Parses MyBike JSON through its generated Moshi adapter, with DateAdapter registered for the
 * start and end timestamps, and checks one open rental and one finished rental.
 */
package de.belsanex.busguide.mrr.mybike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import de.belsanex.lib.newticket.utils.DateAdapter;

import org.junit.Test;

public class MyBikeJsonTest {

    private final Moshi moshi = new Moshi.Builder().add(new DateAdapter()).build();
    private final JsonAdapter<MyBike> adapter = MyBike.jsonAdapter(moshi);

    @Test
    public void readsRunningAndFinishedRentals() throws Exception {
        // a running rental has no end and no price yet; unknown keys are skipped
        MyBike running = adapter.fromJson("{\"id\":77,\"bike\":\"12345\",\"code\":42,"
                + "\"start\":\"2019-03-01T14:30:00+0100\",\"onBreak\":false,\"electricLock\":true,"
                + "\"lock_types\":\"frame_lock\",\"station\":{\"name\":\"x\"}}");
        assertEquals(Integer.valueOf(77), running.id());
        assertEquals("12345", running.bike());
        assertNull(running.end());
        assertNull(running.price());
        assertTrue(running.electricLock());
        assertFalse(running.onBreak());
        assertEquals("frame_lock", running.lockTypes());
        // A code of 42 comes out as "0042", padded to four digits; the five-digit 12345 below
        // stays as it is.
        assertEquals("0042", running.formattedCode());

        MyBike finished = adapter.fromJson("{\"id\":78,\"bike\":\"54321\",\"code\":12345,\"price\":250,"
                + "\"start\":\"2019-03-01T14:30:00+0100\",\"end\":\"2019-03-01T14:35:30+0100\","
                + "\"onBreak\":false,\"electricLock\":false}");
        // 14:30:00 to 14:35:30 in the same zone is 5 min 30 s, that is 330 s or 330_000 ms, so
        // both timestamps were parsed including their offset.
        assertEquals(330_000L, finished.end().getTime() - finished.start().getTime());
        // The integer price 250 reads as the double 250.0, compared with zero tolerance.
        assertEquals(250.0, finished.price(), 0.0);
        assertEquals("12345", finished.formattedCode());
    }
}
