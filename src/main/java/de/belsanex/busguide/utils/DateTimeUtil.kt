/*
 * Gives the current time in the Berlin zone, whatever zone the device uses.
 */
package de.belsanex.busguide.utils

import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

fun dateTimeNow(): DateTime = DateTime.now(DateTimeZone.forTimeZone(TimeZone.getTimeZone("Europe/Berlin")))
