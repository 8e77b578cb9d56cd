package de.belsanex.busguide.messaging.domain.model

/**
 * A new push token of the device.
 */
data class Token(
    val token: String
)
