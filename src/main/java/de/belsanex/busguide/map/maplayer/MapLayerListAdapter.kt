/*
 * Shows map layers in a RecyclerView, one row per layer with its name and a check mark on the
 * chosen one. setData replaces the list and the choice together and redraws every row, and a row's
 * click passes its own layer to the callback given at construction.
 */
package de.belsanex.busguide.map.maplayer

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import de.belsanex.busguide.R
import de.belsanex.busguide.routeselection.fare.inflate

/**
 * The map layers by name, the chosen one checked. A tap hands the layer to onMapLayerSelected.
 */
class MapLayerListAdapter(private val onMapLayerSelected: (MapLayer) -> Unit) : RecyclerView.Adapter<MapLayerListAdapter.ItemView>() {

    private var list: List<MapLayer> = emptyList()
    private var selected: MapLayer? = null

    fun setData(list: List<MapLayer>, selected: MapLayer) {
        this.list = list
        this.selected = selected
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemView = ItemView(parent.inflate(R.layout.list_item_map_layer))

    override fun onBindViewHolder(holder: ItemView, position: Int) {
        val layer = list[position]
        holder.title.text = layer.name
        // Data class equality: a row is checked when all four fields equal the chosen layer's.
        // INVISIBLE, not GONE, keeps the mark's space so titles don't shift.
        holder.check.visibility = if (layer == selected) View.VISIBLE else View.INVISIBLE
        // Set on each bind because a recycled holder may now show another layer.
        holder.itemView.setOnClickListener { onMapLayerSelected(layer) }
    }

    class ItemView(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! fails at once if the layout lacks these ids.
         */
        val title: TextView = view.findViewById<TextView>(R.id.title)!!
        val check: View = view.findViewById<View>(R.id.img_check)!!
    }
}
