package de.belsanex.busguide.messaging.domain.model

/**
 * A line whose messages a user can receive; selected marks the lines the user chose.
 */
data class Line(
    val id: String = "",
    val name: String = "",
    val selected: Boolean = false
)
