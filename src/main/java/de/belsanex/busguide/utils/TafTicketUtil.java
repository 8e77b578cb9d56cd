/*
 * Prepares and launches the ticket screen for a chosen route. The route's tariff code and unit go
 * into the Intent as extras. Its first and last ticket stations are copied into the shared
 * TicketOptionsState. TicketActivity is then started for a result under
 * MainActivity.TICKET_REQUEST_CODE.
 */
package de.belsanex.busguide.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import de.belsanex.busguide.core.MainActivity;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.ticket2.TicketActivity;
import de.belsanex.lib.newticket.domain.models.TarifStation;
import de.belsanex.lib.newticket.domain.repositories.TicketOptionsState;

public class TafTicketUtil {

    private static TarifStation getStation(String id, String name, String locality, String wabe, String zone, String layer) {
        return TarifStation.builder()
                .id(id)
                .name(name)
                .locality(locality)
                .wabe(wabe)
                .zone(zone)
                .layer(layer)
                .build();
    }

    public static void startTicketActivity(Activity activity, TicketOptionsState ticketOptions, Route route) throws Exception {
        Intent intent = new Intent(activity, TicketActivity.class);
        String efaPs = route.getEfaPS();
        String unit = route.getUnit();

        // This check runs before the fallback below, so it sees only the route's own efaPs value
        // and never a unit copied into it.
        if (efaPs != null && "A2W".equals(efaPs)) {
            ticketOptions.setA2WPriceLevel(unit);
        }

        // An empty or null efaPs falls back to unit: efaPs "" with unit "X" sends EFA_PS "X". If
        // both are empty, an Exception is thrown before any extra is added or the activity is
        // started.
        if (TextUtils.isEmpty(efaPs)) {
            if (!TextUtils.isEmpty(unit)) {
                efaPs = unit;
            } else {
                throw new Exception("efaPs and unit are null!!!");
            }
        }
        intent.putExtra("EFA_PS", efaPs);
        // UNIT carries the route's original unit, even when that same value also became the EFA_PS
        // fallback.
        intent.putExtra("UNIT", unit);

        Station boStation = route.getFirstStationForTicket();
        // A missing first or last station leaves the matching earlier values in ticketOptions
        // unchanged rather than clearing them.
        if (boStation != null) {
            TarifStation station = getStation(boStation.getId(), boStation.getName(), boStation.getLocality(), boStation.getWabe(), boStation.getZone(), boStation.getLayer());
            ticketOptions.setStartTarifStation(station);
            ticketOptions.setStartWabe(station);
            ticketOptions.setStartTarifZone(station);
        }

        boStation = route.getLastStationForTicket();
        if (boStation != null) {
            TarifStation station = getStation(boStation.getId(), boStation.getName(), boStation.getLocality(), boStation.getWabe(), boStation.getZone(), boStation.getLayer());
            ticketOptions.setDestinationWabe(station);
            ticketOptions.setSecondTarifZone(station);
        }

        activity.startActivityForResult(intent, MainActivity.TICKET_REQUEST_CODE);
    }
}
