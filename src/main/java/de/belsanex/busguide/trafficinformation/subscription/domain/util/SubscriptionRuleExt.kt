/*
 * Copies a rule, rebuilding one weekday representation from the other.
 */
package de.belsanex.busguide.trafficinformation.subscription.domain.util

import de.belsanex.busguide.trafficinformation.subscription.domain.model.SubscriptionRule

fun SubscriptionRule.convertDays(): SubscriptionRule = this.copy(days = this.weekdays.map { it.value }.sum())

/**
 * Weekdays come back in Monday-to-Sunday order, not stored order.
 */
fun SubscriptionRule.convertWeekdays(): SubscriptionRule = this.copy(weekdays = this.days.toWeekdays())
