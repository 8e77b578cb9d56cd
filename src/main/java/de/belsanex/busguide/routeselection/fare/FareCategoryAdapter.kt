/*
 * Shows a fixed list of category strings as checkable rows, with at most one row checked when its
 * text equals selected. Tapping a row only calls onSelect; the check moves only once the caller
 * assigns selected.
 */
package de.belsanex.busguide.routeselection.fare

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import de.belsanex.busguide.R

/**
 * Passing the parent with attachToRoot false applies the parent's layout params while leaving
 * attachment to RecyclerView.
 */
fun ViewGroup.inflate(layoutRes: Int): View {
  return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

/**
 * The ticket categories of the fare list, the chosen one checked; a tap hands the category on.
 */
class FareCategoryAdapter(
  private val categories: List<String>,
  private val onSelect: (String) -> Unit
) : RecyclerView.Adapter<FareCategoryAdapter.Item>() {

  var selected: String? = null
    set(value) {
      // Rebinding every row clears the old check and sets the new one; a null value leaves every
      // row unchecked.
      field = value
      notifyDataSetChanged()
    }

  override fun getItemCount() = categories.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Item(parent.inflate(R.layout.list_item_fare_category))

  override fun onBindViewHolder(holder: Item, position: Int) {
    val category = categories[position]
    // The cast needs the row layout's root view to be a CheckedTextView.
    val view = holder.itemView as CheckedTextView
    view.text = category
    view.isChecked = category == selected
    view.setOnClickListener { onSelect(category) }
  }

  class Item(view: View) : RecyclerView.ViewHolder(view)
}
