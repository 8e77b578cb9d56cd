package de.belsanex.busguide.messaging.domain.model

/**
 * A line whose messages a user can receive.
 */
data class Line(
    val id: String = "",
    val name: String = ""
)
