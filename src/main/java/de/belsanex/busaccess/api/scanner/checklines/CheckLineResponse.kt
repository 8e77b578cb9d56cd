package de.belsanex.busaccess.api.scanner.checklines

/**
 * The server's answer whether the scanned line and destination match the timetable ones.
 */
data class CheckLineResponse(
    val success: Boolean = false
)
