package de.belsanex.busguide.radar

/**
 * The vehicle type of a bus as the server names it: "BUS", "TRAM", "UBAHN" or "UNKNOWN".
 */
data class BusTypeResponse(val type: String)
