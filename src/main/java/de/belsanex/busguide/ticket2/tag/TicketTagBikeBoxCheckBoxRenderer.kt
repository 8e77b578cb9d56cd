/*
 * Renders the bike box terms row. The checkbox shows item.termChecked, and the notice text is
 * chosen by whether the item is a box type. A click anywhere on the row reports the toggled value
 * to the listener, and the checkbox itself is not changed here.
 */
package de.belsanex.busguide.ticket2.tag

import android.support.v7.widget.AppCompatCheckBox
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.belsanex.busguide.R
import de.belsanex.busguide.routeselection.fare.inflate
import de.belsanex.busguide.core.renderer.Renderer
import app.presenter.TicketDetailPresenter

class TicketTagBikeBoxCheckBoxRenderer(
        val listener: Listener
) : Renderer<TicketDetailPresenter.BikeBoxCheckState>() {

    override fun inflate(inflater: LayoutInflater?, parent: ViewGroup): View {
        return parent.inflate(R.layout.list_item_bike_box_checkbox)
    }

    override fun render(item: TicketDetailPresenter.BikeBoxCheckState) {
        val checkBox = view.findViewById<AppCompatCheckBox>(R.id.checkbox)!!

        checkBox.setChecked(item.termChecked)

        // typeBox only picks which notice string goes into the same text view.
        if (item.typeBox) {
            val text = view.findViewById<TextView>(R.id.text)!!
            text.text = view.context.getString(R.string.bike_box_notice_type_box)
        } else {
            val text = view.findViewById<TextView>(R.id.text)!!
            text.text = view.context.getString(R.string.bike_box_notice_type_other)
        }

        // Sends the negation of the rendered state. For example, a row rendered with false sends
        // true, and the checkbox changes only when a new state is rendered.
        view.setOnClickListener { listener.onCheckClick(!item.termChecked) }
    }

    interface Listener {
        fun onCheckClick(checked: Boolean)
    }

}
