package de.belsanex.busguide.trafficinformation.subscription.domain.model

/**
 * When a subscription is active. The server knows only the bitmask days; the app edits the list
 * weekdays and converts between the two (convertDays / convertWeekdays), so weekdays is not sent.
 */
data class SubscriptionRule(
    @Transient val weekdays: List<Weekday> = emptyList(),
    val days: Int = 0
)
