/*
 * Flattens every departure's partial-route stations, keeps those matching the station's id, and
 * returns the first non-null general accessibility info, else null.
 */
package de.belsanex.busguide.departure

import de.belsanex.busguide.routeselection.model.Station

fun DepartureResponse.accessibilityInfo(station: Station) = departures.map {
    it.route.partialRoutes.map { partialRoute ->
        partialRoute.stations
    }.flatten()
}.flatten().filter {
    it.id == station.id
}.firstOrNull { it.generalAccessibilityInfo != null }?.generalAccessibilityInfo
