package de.belsanex.busguide.trafficinformation.subscription.domain.model

/**
 * The server's answer to the push registration: the id it keeps this device's subscriptions under.
 */
data class Device(
    val id: Int = 0
)
