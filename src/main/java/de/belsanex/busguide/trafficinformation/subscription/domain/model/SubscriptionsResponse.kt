package de.belsanex.busguide.trafficinformation.subscription.domain.model

/**
 * The server's answer to the list call.
 */
data class SubscriptionsResponse(
    val subscriptions: List<Subscription> = emptyList()
)
