/*
 * Holds a departure time; when now is set, getDate returns the current time instead.
 */
package de.belsanex.busguide.departure

import de.belsanex.lib.newticket.utils.DateUtils

import java.util.Date

class DepartureDate(val now: Boolean, private val date: Date) {
    constructor() : this(true, DateUtils.now())

    fun getDate() = if (now) DateUtils.now() else date
}
