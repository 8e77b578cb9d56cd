package de.belsanex.busguide.trafficinformation.subscription.domain.model

/**
 * Each day is one bit, so a set of days travels to the server as the sum of their values
 * (SubscriptionRule.days).
 */
enum class Weekday(val value: Int) {
    MONDAY(1),
    TUESDAY(2),
    WEDNESDAY(4),
    THURSDAY(8),
    FRIDAY(16),
    SATURDAY(32),
    SUNDAY(64)
}
