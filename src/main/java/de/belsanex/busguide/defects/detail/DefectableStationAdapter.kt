/*
 * RecyclerView adapter for a station's defects that reports a tapped defect through the onClick
 * function passed to its constructor.
 */
package de.belsanex.busguide.defects.detail

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import de.belsanex.busguide.defects.domain.Defect
import de.belsanex.busguide.routeselection.fare.inflate

/**
 * The defects of a station, one row each; a tapped row is handed to onClick.
 */
class DefectableStationAdapter(private val onClick: (Defect) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empty until setData is called, so the list shows no rows before then.
     */
    private var data: List<Defect> = emptyList()

    fun setData(data: List<Defect>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(parent.inflate(android.R.layout.simple_list_item_1)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The click looks up the defect in the current data at the position this row was bound at.
        holder.itemView.setOnClickListener { onClick(data[position]) }
    }
}
