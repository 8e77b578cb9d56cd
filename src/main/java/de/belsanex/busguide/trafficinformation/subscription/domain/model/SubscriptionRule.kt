package de.belsanex.busguide.trafficinformation.subscription.domain.model

import de.belsanex.busguide.trafficinformation.subscription.domain.util.SubscriptionDateAdapter
import de.belsanex.busguide.trafficinformation.subscription.domain.util.SubscriptionDateAdapter.SubscriptionDate
import java.util.Date

/**
 * When a subscription is active: on its days, from begin to end (HH:mm, German time; a new rule
 * covers the whole day). The server knows only the bitmask days; the app edits the list weekdays
 * and converts between the two (convertDays / convertWeekdays), so weekdays is not sent.
 */
data class SubscriptionRule @JvmOverloads constructor(
    @Transient val weekdays: List<Weekday> = emptyList(),
    val days: Int = 0,
    @field:SubscriptionDate val begin: Date = SubscriptionDateAdapter().fromRaw("00:00"),
    @field:SubscriptionDate val end: Date = SubscriptionDateAdapter().fromRaw("23:59")
)
