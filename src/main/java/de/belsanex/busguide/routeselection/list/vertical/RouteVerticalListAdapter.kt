package de.belsanex.busguide.routeselection.list.vertical

import java.util.Locale

import kotlin.math.abs

/**
 * Negative values fall into the first branch: -90 gives "90min", while 135 gives "2Std. 15min".
 */
fun Int.toDelayString(): String {
    return when {
        this < 60 -> String.format(Locale.GERMANY, "%dmin", abs(this))
        this % 60 == 0 -> String.format(Locale.GERMANY, "%dStd.", abs(this / 60))
        else -> String.format(Locale.GERMANY, "%dStd. %dmin", abs(this / 60), abs(this % 60))
    }
}
