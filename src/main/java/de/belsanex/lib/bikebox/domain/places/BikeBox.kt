package de.belsanex.lib.bikebox.domain.places

/**
 * One box (or one space of a shared parking room). Only available boxes can be booked; the type
 * lists the periods it can be booked for.
 */
data class BikeBox(
    val id: String,
    val number: String,
    val available: Boolean,
    val bikeBoxType: BikeBoxType
)

data class BikeBoxType(
    val bookingPeriods: List<BookPeriod>
)
