package de.belsanex.busguide.routeselection;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.model.TransportType;

/**
 * Colour, icon and routing code for the numeric transport types of legs and departures.
 */
public final class TransportTypeUtils {

    private TransportTypeUtils() {
    }

    private static int getColorResource(int type) {
        TransportType transportType = TransportType.fromValue(type);
        if (transportType == null) {
            return R.color.transport_type_other;
        }
        switch (transportType) {
            case UBahn:
                return R.color.transport_type_ubahn;
            case SBahn:
                return R.color.transport_type_sbahn;
            case Bus:
            case RegioBus:
                return R.color.transport_type_bus;
            case Tram:
                return R.color.transport_type_tram;
            case Train:
            case IC:
            case ICE:
                return R.color.transport_type_train;
            case HBahn:
                return R.color.transport_type_hbahn;
            case AST:
            case BusOnDemand:
            case Taxi:
                return R.color.transport_type_on_demand;
            case Walkway:
            case InterchangeWalkway:
                return R.color.transport_type_walkway;
            case Bike:
            case RentalBike:
                return R.color.transport_type_bike;
            case CarSharing:
                return R.color.transport_type_car_sharing;
            case WaitingTime:
            default:
                return R.color.transport_type_other;
        }
    }

    /**
     * The colour (a colour value, not a resource id) that lines and bars of a leg of this type are
     * drawn in.
     */
    public static int getColorForPartialRoute(int type, Context context) {
        return ContextCompat.getColor(context, getColorResource(type));
    }

    /**
     * The drawable id of the icon for a leg of this type; unknown types get the bus icon.
     */
    public static int getIconForPartialRoute(int type) {
        TransportType transportType = TransportType.fromValue(type);
        if (transportType == null) {
            return R.drawable.bus;
        }
        switch (transportType) {
            case UBahn:
                return R.drawable.ubahn;
            case SBahn:
                return R.drawable.sbahn;
            case Tram:
                return R.drawable.tram;
            case Train:
                return R.drawable.train;
            case HBahn:
                return R.drawable.hbahn;
            case AST:
                return R.drawable.ast;
            case Walkway:
            case InterchangeWalkway:
                return R.drawable.walkway;
            case Bike:
                return R.drawable.bike;
            case RentalBike:
                return R.drawable.rental_bike;
            case CarSharing:
                return R.drawable.car_sharing;
            case Taxi:
                return R.drawable.taxi;
            case BusOnDemand:
                return R.drawable.bus_on_demand;
            case IC:
                return R.drawable.ic;
            case ICE:
                return R.drawable.ice;
            case WaitingTime:
                return R.drawable.waiting;
            case Bus:
            case RegioBus:
            default:
                return R.drawable.bus;
        }
    }

    /**
     * The means of transport a route search may be limited to when it follows a departure of this
     * type: the type itself for public transport, null (no limit) for anything else.
     */
    public static Integer getTransportationMeans(int type) {
        TransportType transportType = TransportType.fromValue(type);
        if (transportType == null) {
            return null;
        }
        switch (transportType) {
            case UBahn:
            case SBahn:
            case Bus:
            case Tram:
            case RegioBus:
            case Train:
            case HBahn:
            case AST:
            case IC:
            case ICE:
                return type;
            default:
                return null;
        }
    }
}
