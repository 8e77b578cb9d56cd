/*
 * Transport modes as they appear in JSON. Moshi maps each numeric string code to a constant
 * through its @Json name, and each constant carries the drawable resource id used as its icon.
 */
package de.belsanex.busguide.core.models;

import com.squareup.moshi.Json;

import de.belsanex.busguide.R;

public enum TransportType {

    @Json(name = "1") U_BAHN(R.drawable.ubahn),
    @Json(name = "2") S_BAHN(R.drawable.sbahn),
    @Json(name = "3") BUS(R.drawable.bus),
    @Json(name = "4") TRAM(R.drawable.tram),
    @Json(name = "5") REGIO_BUS(R.drawable.bus), // use bus icon
    @Json(name = "6") TRAIN(R.drawable.train),
    @Json(name = "7") H_BAHN(R.drawable.hbahn),
    @Json(name = "8") AST(R.drawable.ast),
    @Json(name = "100") WALKWAY(R.drawable.walkway),
    @Json(name = "101") BIKE(R.drawable.bike),
    @Json(name = "102") RENTAL_BIKE(R.drawable.rental_bike),
    @Json(name = "103") CAR_SHARING(R.drawable.car_sharing),
    @Json(name = "104") TAXI(R.drawable.taxi),
    /**
     * Several constants share a drawable (BUS and REGIO_BUS, WALKWAY and INTERCHANGE_WALKWAY), so
     * getDrawableId cannot identify the type.
     */
    @Json(name = "105") INTERCHANGE_WALKWAY(R.drawable.walkway),
    @Json(name = "106") BUS_ON_DEMAND(R.drawable.bus_on_demand),
    @Json(name = "107") IC(R.drawable.ic),
    @Json(name = "108") ICE(R.drawable.ice),
    @Json(name = "1000") WAITING_TIME(R.drawable.waiting);

    /**
     * Set only by the constructor.
     */
    private int drawableId;

    TransportType(int drawableId) {
        this.drawableId = drawableId;
    }

    public int getDrawableId() {
        return drawableId;
    }
}
