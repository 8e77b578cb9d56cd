/*
 * Builds a line title from its type and name, space-separated.
 */
package de.belsanex.busguide.trafficinformation.subscription.domain.util

import de.belsanex.busguide.trafficinformation.subscription.domain.model.SubscriptionLine

fun SubscriptionLine.title(): String = "$type $name"
