/*
 * Serializes each bike-share request with plain Moshi and compares it with an exact string, so
 * both key names and key order are fixed. The factories take their arguments in different orders,
 * and each call pins down which argument lands under which key.
 */
package de.belsanex.busguide.mrr.booking;

import static org.junit.Assert.assertEquals;

import com.squareup.moshi.Moshi;

import de.belsanex.busguide.mrr.available.AvailableRequest;
import de.belsanex.busguide.mrr.returnbike.ReturnRequest;

import org.junit.Test;

/**
 * The bodies the bike-share calls send: every value under its own wire key, whatever order the
 * create() factories take their arguments in.
 */
public class MrrRequestJsonTest {

    private final Moshi moshi = new Moshi.Builder().build();

    @Test
    public void requestsPutEachValueUnderItsWireKey() {
        // BookingRequest.create takes the bike number first and the key second.
        assertEquals("{\"loginkey\":\"KEY\",\"bikeNumber\":\"12345\"}",
                BookingRequest.jsonAdapter(moshi).toJson(BookingRequest.create("12345", "KEY")));

        // OpenLockRequest.create takes bike, rental and key, but the key is written first.
        assertEquals("{\"loginkey\":\"KEY\",\"rentalNumber\":77,\"bikeNumber\":\"123456\"}",
                OpenLockRequest.jsonAdapter(moshi).toJson(OpenLockRequest.create("123456", 77, "KEY")));

        // ParkingRequest.create takes the key first and has no bike number.
        assertEquals("{\"loginkey\":\"KEY\",\"rentalNumber\":77}",
                ParkingRequest.jsonAdapter(moshi).toJson(ParkingRequest.create("KEY", 77)));

        // ReturnRequest.create takes bike, place and key, while the body puts placeID before
        // bikeNumber.
        assertEquals("{\"loginkey\":\"KEY\",\"placeID\":\"4711\",\"bikeNumber\":\"12345\"}",
                ReturnRequest.jsonAdapter(moshi).toJson(ReturnRequest.create("12345", "4711", "KEY")));

        // AvailableRequest.create takes the key first and the station id second.
        assertEquals("{\"loginkey\":\"KEY\",\"stationID\":\"123\"}",
                AvailableRequest.jsonAdapter(moshi).toJson(AvailableRequest.create("KEY", "123")));
    }
}
