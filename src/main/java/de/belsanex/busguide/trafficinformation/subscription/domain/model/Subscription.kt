package de.belsanex.busguide.trafficinformation.subscription.domain.model

/**
 * A disruption subscription of this device: the lines it covers and when. A new subscription has
 * an empty id until the server has stored it.
 */
data class Subscription(
    val id: String = "",
    val lines: List<SubscriptionLine> = emptyList(),
    val rules: List<SubscriptionRule> = emptyList()
)
