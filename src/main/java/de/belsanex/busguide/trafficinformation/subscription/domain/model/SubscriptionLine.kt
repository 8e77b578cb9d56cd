package de.belsanex.busguide.trafficinformation.subscription.domain.model

/**
 * A line that can be subscribed: its name (number), the type text shown before it, the operating
 * agency and the transportation type that picks the icon.
 */
data class SubscriptionLine(
    val name: String? = null,
    val type: String? = null,
    val agency: String? = null,
    val transportationType: Int = 0
)
