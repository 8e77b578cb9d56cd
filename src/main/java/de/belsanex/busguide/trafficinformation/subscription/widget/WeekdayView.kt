/*
 * Shows one TextView per weekday, in the order allWeekdays returns, each taking an equal share of
 * this horizontal row. setDays marks the days in the given list by selection state, background
 * colour and an extra spoken word. setOnClick only passes the tapped day on, so the caller must
 * call setDays again to show a change.
 */
package de.belsanex.busguide.trafficinformation.subscription.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import de.belsanex.busguide.R
import de.belsanex.busguide.trafficinformation.subscription.domain.model.Weekday
import de.belsanex.busguide.trafficinformation.subscription.domain.util.allWeekdays
import de.belsanex.busguide.trafficinformation.subscription.domain.util.stringRes
import de.belsanex.busguide.trafficinformation.subscription.domain.util.stringResShort

/**
 * The seven days in a row, Monday first; the chosen ones are marked, a tap on a day is handed on.
 */
class WeekdayView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * associateWith keeps the order of allWeekdays, and each view is added to the row as it is
     * created.
     */
    private val dayViews: Map<Weekday, TextView> = allWeekdays().associateWith { day ->
        TextView(context).apply {
            text = context.getString(day.stringResShort())
            gravity = Gravity.CENTER
            // setPadding takes pixels.
            setPadding(0, 24, 0, 24)
            addView(this, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    init {
        // Horizontal orientation makes the zero width and weight 1 split the row evenly.
        orientation = HORIZONTAL
    }

    fun setOnClick(onClick: (Weekday) -> Unit) {
        dayViews.forEach { (day, view) -> view.setOnClickListener { onClick(day) } }
    }

    fun setDays(days: List<Weekday>?) {
        dayViews.forEach { (day, view) ->
            val chosen = days.orEmpty().contains(day)
            view.isSelected = chosen
            view.setBackgroundResource(if (chosen) R.color.weekday_chosen else android.R.color.transparent)
            // A chosen day is read out as its full name followed by the chosen text, and any other
            // day as its name alone.
            view.contentDescription = context.getString(day.stringRes()) +
                    if (chosen) context.getString(R.string.subscription_day_chosen) else ""
        }
    }
}
