/*
 * Inflates the departure layout into itself as a vertical stack, and bind writes the route's real
 * departure time into the date text.
 */
package de.belsanex.busguide.routeselection.list.vertical

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import de.belsanex.busguide.R
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.search.TripDateUtils
import kotlinx.android.synthetic.main.layout_vertical_departure_info.view.*

class DepartureInfoView(context: Context) : LinearLayout(context) {

    init {
        View.inflate(context, R.layout.layout_vertical_departure_info, this)
        orientation = VERTICAL
        // Children are pushed to the bottom edge of this box.
        gravity = Gravity.BOTTOM
    }

    fun bind(route: Route) {
        date.text = TripDateUtils.getTimeFormat(route.getRealDepartureDate())
        // The delay label stays hidden on every bind.
        delay.visibility = View.GONE
    }
}
