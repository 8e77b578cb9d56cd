package de.belsanex.busguide.trafficinformation.subscription.domain.model

/**
 * Attaches a push token to the device; no token (null, left out of the JSON) turns push off.
 */
data class EnablePushRequest(
    val token: String? = null
)
