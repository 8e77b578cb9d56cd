/*
 * Inflates the arrival layout into itself as a vertical stack, then bind fills the time text from
 * the route's real arrival date.
 */
package de.belsanex.busguide.routeselection.list.vertical

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import de.belsanex.busguide.R
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.search.TripDateUtils
import kotlinx.android.synthetic.main.layout_vertical_arrival_info.view.*

class ArrivalInfoView(context: Context) : LinearLayout(context) {

    init {
        View.inflate(context, R.layout.layout_vertical_arrival_info, this)
        orientation = VERTICAL
    }

    fun bind(route: Route) {
        date.text = TripDateUtils.getTimeFormat(route.getRealArrivalDate())
        // The delay label is hidden on every bind, so no delay is ever shown here.
        delay.visibility = View.GONE
    }
}
