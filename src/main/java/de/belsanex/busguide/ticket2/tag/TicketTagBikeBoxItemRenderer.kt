/*
 * Renders one selectable bike box row. The title shows the box number, using a format string
 * chosen by box type. A check mark is shown only on the selected item, and the subtitle lists the
 * titles of the booking periods. Clicking the row hands the whole item to the listener.
 */
package de.belsanex.busguide.ticket2.tag

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import de.belsanex.busguide.R
import de.belsanex.busguide.routeselection.fare.inflate
import de.belsanex.busguide.core.renderer.Renderer
import app.presenter.TicketDetailPresenter

class TicketTagBikeBoxItemRenderer(
        val listener: Listener
) : Renderer<TicketDetailPresenter.BikeBoxItem>() {

    override fun inflate(inflater: LayoutInflater?, parent: ViewGroup): View {
        return parent.inflate(R.layout.list_item_bike_box)
    }

    override fun render(item: TicketDetailPresenter.BikeBoxItem) {
        with(view) {
            findViewById<TextView>(R.id.title)!!.text = context.getString(if (item.typeBox) {
                R.string.box_number_format
            } else {
                R.string.sab_number_format
            }, item.box.number)
            // INVISIBLE rather than GONE keeps the check mark's space, so the row layout does not
            // shift when the selection changes.
            findViewById<ImageView>(R.id.check)!!.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
            // Period titles are joined with ", ", so periods A and B give "A, B". reduce throws on
            // an empty list, so bookingPeriods needs at least one entry.
            findViewById<TextView>(R.id.subtitle)!!.text = context.getString(R.string.book_period, item.box.bikeBoxType.bookingPeriods.map {
                it.bookingPeriodType.title(view.context)
            }.toList().reduce { acc, s ->
                "$acc, $s"
            })
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(clickedView: View) {
                    listener.onSelectClick(item)
                }
            })
        }
    }

    interface Listener {
        fun onSelectClick(item: TicketDetailPresenter.BikeBoxItem)
    }
}
