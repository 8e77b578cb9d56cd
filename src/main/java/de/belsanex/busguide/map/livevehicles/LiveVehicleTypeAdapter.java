package de.belsanex.busguide.map.livevehicles;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.ToJson;

import de.belsanex.busguide.core.models.TransportType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Moshi adapter for the vehicle category of the live data: category 5 is a bus, every other
 * category a tram. Only values marked with {@link LiveVehicleType} go through it.
 */
public class LiveVehicleTypeAdapter {

    static final int CATEGORY_BUS = 5;
    static final int CATEGORY_TRAM = 1;

    @Retention(RetentionPolicy.RUNTIME)
    @JsonQualifier
    public @interface LiveVehicleType {
    }

    @FromJson
    @LiveVehicleType
    public TransportType fromJson(int category) {
        return toTransportType(category);
    }

    @ToJson
    public int toJson(@LiveVehicleType TransportType type) {
        return toCategory(type);
    }

    static TransportType toTransportType(int category) {
        return category == CATEGORY_BUS ? TransportType.BUS : TransportType.TRAM;
    }

    static int toCategory(TransportType type) {
        return type == TransportType.BUS ? CATEGORY_BUS : CATEGORY_TRAM;
    }
}
