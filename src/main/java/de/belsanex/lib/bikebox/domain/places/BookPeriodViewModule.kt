package de.belsanex.lib.bikebox.domain.places

/**
 * A period of the selected box with its price from the bike-box ticket (null when the ticket has no
 * option for it).
 */
data class BookPeriodViewModule(
    val bookPeriod: BookPeriod,
    val price: Double?
)
