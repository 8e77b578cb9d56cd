/*
 * Shows a station's accessibility details in a RecyclerView as one header row followed by one row
 * per platform. setData wraps the platforms into a list of ViewModel entries. The header goes
 * first and carries the free-text info plus whether any platform is a tram. setData then asks the
 * view to redraw everything. getItemViewType returns a layout resource id, which
 * onCreateViewHolder inflates directly. onBindViewHolder then dispatches on the model subtype to
 * bindHeader or bindItem.
 */
package de.belsanex.busguide.accessibility

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import de.belsanex.busguide.R
import de.belsanex.busguide.routeselection.fare.inflate
import de.belsanex.busguide.routeselection.model.AccessibilityPlatform
import de.belsanex.busguide.utils.Utils
import app.util.cache.CollectionUtils
import kotlinx.android.synthetic.main.list_item_accessibility.view.*
import kotlinx.android.synthetic.main.list_item_accessibility_header.view.*
import solid.stream.Stream

class AccessibilityAdapter : RecyclerView.Adapter<AccessibilityAdapter.ViewHolder>() {

    /**
     * Empty until setData runs, so no rows appear at first; after setData, index 0 is always the
     * header.
     */
    private var list: List<ViewModel> = emptyList()

    /**
     * With non-empty info the text is rendered as HTML: header text, two breaks, an optional tram
     * note with two more breaks, then the info. For example, hasTram false gives
     * "Header<br><br>info". With empty or null info, only the plain header text is set, with no
     * HTML parsing.
     */
    private fun bindHeader(holder: ViewHolder, model: ViewModel.HeaderViewModel) {
        val view = holder.view
        val headerText = view.resources.getString(R.string.station_accessibility_header)
        val accessibleInfo = model.accessibleInfo
        if (!TextUtils.isEmpty(accessibleInfo)) {
            val header = if (model.hasTram) {
                "<br><br>${view.resources.getString(R.string.station_accessibility_tram)}<br><br>$accessibleInfo"
            } else { "<br><br>$accessibleInfo" }
            Utils.setHtml(view.header, "$headerText$header")
        } else {
            view.header.text = headerText
        }
    }

    /**
     * Each text field is hidden when null or empty and explicitly set VISIBLE otherwise. This
     * matters because a recycled holder may still carry GONE from the platform it showed before.
     */
    private fun bindItem(holder: ViewHolder, platform: AccessibilityPlatform) {
        val view = holder.view

        val name = platform.name
        if (TextUtils.isEmpty(name)) {
            view.title.visibility = View.GONE
        } else {
            view.title.visibility = View.VISIBLE
            view.title.text = name
        }

        val accessibilityDescription = platform.accessibilityDescription
        if (TextUtils.isEmpty(accessibilityDescription)) {
            view.accessibilityDescription.visibility = View.GONE
        } else {
            view.accessibilityDescription.visibility = View.VISIBLE
            view.accessibilityDescription.text = accessibilityDescription
        }

        val taktilDescription = platform.taktilDescription
        if (TextUtils.isEmpty(taktilDescription)) {
            view.taktilDescription.visibility = View.GONE
        } else {
            view.taktilDescription.visibility = View.VISIBLE
            view.taktilDescription.text = taktilDescription
        }

        val platformAccessibilityDescription = platform.platformAccessibilityDescription
        if (TextUtils.isEmpty(platformAccessibilityDescription)) {
            view.platformAccessibilityDescription.visibility = View.GONE
        } else {
            view.platformAccessibilityDescription.visibility = View.VISIBLE
            view.platformAccessibilityDescription.text = platformAccessibilityDescription
        }

        val vehicleAccessibilityDescription = platform.vehicleAccessibilityDescription
        if (TextUtils.isEmpty(vehicleAccessibilityDescription)) {
            view.vehicleAccessibilityDescription.visibility = View.GONE
        } else {
            view.vehicleAccessibilityDescription.visibility = View.VISIBLE
            view.vehicleAccessibilityDescription.text = vehicleAccessibilityDescription
        }

        val accessibilityLines = platform.accessibilityLines
        if (CollectionUtils.isEmpty(accessibilityLines)) {
            view.lines.visibility = View.GONE
        } else {
            view.lines.visibility = View.VISIBLE
            // Joins line names with ", ", so names U1 and U2 become "U1, U2". or("") supplies an
            // empty string if the reduce yields no result.
            view.lines.text = Stream.stream(accessibilityLines)
                .map { it.name }.reduce { s, s2 -> "$s, $s2" }.or("")
        }

        // platform type: 1 = subway, 2 = tram, 3 = bus
        when (platform.type) {
                1 -> {
                view.icon.setImageResource(R.drawable.ubahn)
            }
                2 -> {
                view.icon.setImageResource(R.drawable.tram)
            }
                3 -> {
                view.icon.setImageResource(R.drawable.bus)
            }
        }
    }

    /**
     * Includes the header row, so after setData this is the number of platforms plus one.
     */
    override fun getItemCount() = list.size

    /**
     * The layout id doubles as the view type, and onCreateViewHolder passes it straight to
     * inflate.
     */
    override fun getItemViewType(position: Int) = when (list[position]) {
            is ViewModel.HeaderViewModel -> {
            R.layout.list_item_accessibility_header
        }
            is ViewModel.ItemViewModel -> {
            R.layout.list_item_accessibility
        }
    }

    fun setData(list: List<AccessibilityPlatform>, accessibleInfo: String) {
        // Type 2 is the tram type, the same value bindItem maps to the tram icon; it decides
        // whether the header adds the tram note.
        val hasTram = list.find { it.type == 2 } != null
        // Putting the header first means positions 1 to n hold the platforms in their input order.
        this.list = listOf(ViewModel.HeaderViewModel(accessibleInfo, hasTram)) + list.map { ViewModel.ItemViewModel(it) }
        // Refreshes the whole list with no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val item = list[position]) {
            is ViewModel.HeaderViewModel -> bindHeader(holder, item)
            is ViewModel.ItemViewModel -> bindItem(holder, item.item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(parent.inflate(viewType))

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    /**
     * Being sealed lets the when expressions in getItemViewType and onBindViewHolder cover both
     * subtypes without an else branch.
     */
    sealed class ViewModel {
        class HeaderViewModel(val accessibleInfo: String, val hasTram: Boolean) : ViewModel()
        class ItemViewModel(val item: AccessibilityPlatform) : ViewModel()
    }
}
