package de.belsanex.busguide.routeselection.model;

import android.content.Context;

import de.belsanex.busguide.R;

/**
 * Means of transport of a leg, by the numeric code the routing server sends in a leg's type: 1 to
 * 8 and 107/108 are public transport, 100 to 106 individual or demand transport, 1000 a wait.
 */
public enum TransportType {

    UBahn(1, R.string.transport_type_ubahn),
    SBahn(2, R.string.transport_type_sbahn),
    Bus(3, R.string.transport_type_bus),
    Tram(4, R.string.transport_type_tram),
    RegioBus(5, R.string.transport_type_regio_bus),
    Train(6, R.string.transport_type_train),
    HBahn(7, R.string.transport_type_hbahn),
    AST(8, R.string.transport_type_ast),
    Walkway(100, R.string.transport_type_walkway),
    Bike(101, R.string.transport_type_bike),
    RentalBike(102, R.string.transport_type_rental_bike),
    CarSharing(103, R.string.transport_type_car_sharing),
    Taxi(104, R.string.transport_type_taxi),
    InterchangeWalkway(105, R.string.transport_type_interchange_walkway),
    BusOnDemand(106, R.string.transport_type_bus_on_demand),
    IC(107, R.string.transport_type_ic),
    ICE(108, R.string.transport_type_ice),
    WaitingTime(1000, R.string.transport_type_waiting_time);

    private final int value;
    private final int stringId;

    TransportType(int value, int stringId) {
        this.value = value;
        this.stringId = stringId;
    }

    public int getValue() {
        return value;
    }

    /**
     * The type with the given code, or null for an unknown code.
     */
    public static TransportType fromValue(int value) {
        for (TransportType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }

    /**
     * The spoken/shown name of the type with the given code; an unknown code gives an empty
     * string.
     */
    public static String getString(Context context, int value) {
        TransportType type = fromValue(value);
        return type == null ? "" : context.getString(type.stringId);
    }
}
