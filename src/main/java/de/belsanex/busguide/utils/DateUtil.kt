/*
 * Builds the delay text for a departure from its scheduled and expected times.
 */
package de.belsanex.busguide.utils

import android.content.res.Resources

import de.belsanex.busguide.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.Duration

fun getDelayDate(resource: Resources, departureDate: Date, expectedDepartureDate: Date?): String {
    // Compares with Date equality, so an equal or null expected time gives the generic text. For
    // example, 10:00 scheduled and 10:07 expected give 10:00 and 7.
    return if (departureDate != expectedDepartureDate && expectedDepartureDate != null) {
        val duration = Duration(DateTime(departureDate), DateTime(expectedDepartureDate))
        val calendar = Calendar.getInstance()
        calendar.time = departureDate
        resource.getString(R.string.schedule_actual_times,
                SimpleDateFormat("HH:mm", Locale.GERMANY).format(calendar.time),
                duration.standardMinutes)
    } else {
        resource.getString(R.string.presumably_actual_times)
    }
}
