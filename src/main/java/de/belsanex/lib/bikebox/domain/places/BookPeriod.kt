package de.belsanex.lib.bikebox.domain.places

import android.content.Context
import de.belsanex.busguide.R

/**
 * A period a box can be booked for. The type's name matches, ignoring case, the value of the
 * bike-box ticket's option that carries the price for it.
 */
data class BookPeriod(
    val id: String,
    val bookingPeriodType: BookingPeriodType
)

enum class BookingPeriodType(private val titleRes: Int) {
    DAY(R.string.book_period_day),
    WEEK(R.string.book_period_week),
    MONTH(R.string.book_period_month),
    QUARTER(R.string.book_period_quarter),
    YEAR(R.string.book_period_year);

    fun title(context: Context): String = context.getString(titleRes)

    companion object {
        /** The text of a bike-box ticket's option value: its period's title (YEAR: "Jahr"), any other value as it is. */
        @JvmStatic
        fun text(context: Context, value: String?): String? = values().firstOrNull { it.name.equals(value, true) }?.title(context) ?: value
    }
}
