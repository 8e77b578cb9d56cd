package de.belsanex.busguide.trafficinformation.subscription.domain.util

import android.support.annotation.StringRes
import de.belsanex.busguide.R
import de.belsanex.busguide.trafficinformation.subscription.domain.model.Weekday

/**
 * This order sets the order toWeekdays returns, Monday first, whatever the bit values are.
 */
fun allWeekdays() = listOf(Weekday.MONDAY, Weekday.TUESDAY, Weekday.WEDNESDAY, Weekday.THURSDAY, Weekday.FRIDAY, Weekday.SATURDAY, Weekday.SUNDAY)

/**
 * True only when every bit of this weekday's value is set in days; extra set bits are ignored.
 */
private fun Weekday.isSelectedIn(days: Int): Boolean = (days and this.value) == this.value

@StringRes
fun Weekday.stringRes(): Int =
        when(this) {
            Weekday.MONDAY -> R.string.monday
            Weekday.TUESDAY -> R.string.tuesday
            Weekday.WEDNESDAY -> R.string.wednesday
            Weekday.THURSDAY -> R.string.thursday
            Weekday.FRIDAY -> R.string.friday
            Weekday.SATURDAY -> R.string.saturday
            Weekday.SUNDAY -> R.string.sunday
        }

@StringRes
fun Weekday.stringResShort(): Int =
        when(this) {
            Weekday.MONDAY -> R.string.mon
            Weekday.TUESDAY -> R.string.tue
            Weekday.WEDNESDAY -> R.string.wed
            Weekday.THURSDAY -> R.string.thu
            Weekday.FRIDAY -> R.string.fri
            Weekday.SATURDAY -> R.string.sat
            Weekday.SUNDAY -> R.string.sun
        }

/**
 * Keeps allWeekdays order; a days mask sharing no bits with any weekday gives an empty list.
 */
fun Int.toWeekdays() : List<Weekday> = allWeekdays().filter { it.isSelectedIn(this) }
