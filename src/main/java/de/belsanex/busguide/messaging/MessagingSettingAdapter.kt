/*
 * Shows each Line as a check box. The adapter keeps its own copy of the lines and updates an
 * entry's selected flag when its box is clicked, and selectedLines returns the lines that are
 * currently checked.
 */
package de.belsanex.busguide.messaging

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.CheckBox
import de.belsanex.busguide.R
import de.belsanex.busguide.messaging.domain.model.Line
import de.belsanex.busguide.routeselection.fare.inflate

/**
 * The lines of the messaging settings, each with its check.
 */
class MessagingSettingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var lines: MutableList<Line> = mutableListOf()

    fun init(list: List<Line>) {
        // Copies the list, so click updates never change the caller's list.
        lines = list.toMutableList()
        notifyDataSetChanged()
    }

    fun selectedLines(): List<Line> = lines.filter { it.selected }

    override fun getItemCount() = lines.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(parent.inflate(R.layout.list_item_messaging_line)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val check = holder.itemView as CheckBox
        check.text = lines[position].name
        check.isChecked = lines[position].selected
        check.setOnClickListener {
            // Reads the holder's position at click time rather than the bound position, because a
            // recycled holder may now show another line. Example: A is checked and B is not;
            // clicking B stores B as selected, so selectedLines returns A and B.
            val index = holder.adapterPosition
            lines[index] = lines[index].copy(selected = check.isChecked)
        }
    }
}
