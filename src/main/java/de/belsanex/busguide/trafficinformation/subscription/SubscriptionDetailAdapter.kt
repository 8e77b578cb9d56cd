/*
 * Displays a subscription as a RecyclerView list with a header row, one row per subscribed line,
 * and a footer holding add and save buttons and a weekday picker. setData flattens a Subscription
 * into ViewModel items and hands them to ListAdapter, which diffs them against the current list
 * with DiffCallback. getItemViewType returns a layout id, and onCreateViewHolder inflates that id
 * directly. Clicks in rows never change the data here; they are passed out through the four
 * constructor callbacks. changeEditMode shows or hides the delete buttons on line rows by
 * rebinding every row.
 */
package de.belsanex.busguide.trafficinformation.subscription

import android.annotation.SuppressLint
import android.support.v7.recyclerview.extensions.ListAdapter
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import de.belsanex.busguide.R
import de.belsanex.busguide.routeselection.fare.inflate
import de.belsanex.busguide.routeselection.TransportTypeUtils
import de.belsanex.busguide.trafficinformation.subscription.domain.model.Subscription
import de.belsanex.busguide.trafficinformation.subscription.domain.model.SubscriptionLine
import de.belsanex.busguide.trafficinformation.subscription.domain.model.SubscriptionRule
import de.belsanex.busguide.trafficinformation.subscription.domain.model.Weekday
import kotlinx.android.synthetic.main.list_item_subscription_footer.view.add
import kotlinx.android.synthetic.main.list_item_subscription_footer.view.save
import kotlinx.android.synthetic.main.list_item_subscription_footer.view.weekdayView
import kotlinx.android.synthetic.main.list_item_subscription_line.view.agency
import kotlinx.android.synthetic.main.list_item_subscription_line.view.check
import kotlinx.android.synthetic.main.list_item_subscription_line.view.delete
import kotlinx.android.synthetic.main.list_item_subscription_line.view.icon
import kotlinx.android.synthetic.main.list_item_subscription_line.view.line

class SubscriptionDetailAdapter(
    val onDelete: (SubscriptionLine) -> Unit,
    val onSaveClicked: () -> Unit,
    val setWeekday: (Weekday) -> Unit,
    val addLine: () -> Unit
) : ListAdapter<SubscriptionDetailAdapter.ViewModel, SubscriptionDetailAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Read by bindLine to decide whether delete buttons show. Change it only through
     * changeEditMode, so that visible rows are rebound.
     */
    private var editMode = false

    inner class ViewHolder(val view: View): RecyclerView.ViewHolder(view)

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        override fun areItemsTheSame(old: ViewModel, new: ViewModel): Boolean {
            return when {
                // Line items are the same when their SubscriptionLine values are equal. setData
                // always builds exactly one footer, so any two footers count as the same item.
                // Header is an object, so the else branch matches it only with itself.
                old is ViewModel.Line && new is ViewModel.Line -> old.line == new.line
                old is ViewModel.Footer && new is ViewModel.Footer -> true
                else -> old == new
            }
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(old: ViewModel, new: ViewModel): Boolean {
            return when {
                // Header is a single object, so this is true whenever both items are headers.
                old is ViewModel.Header && new is ViewModel.Header -> old == new && old == new
                old is ViewModel.Line && new is ViewModel.Line -> old.line == new.line
                else -> old == new
            }
        }

        /**
         * A non-null payload for same-typed items lets the item animator reuse the existing holder
         * instead of swapping in a new one. onBindViewHolder with payloads is not overridden, so
         * the row is still fully rebound.
         */
        override fun getChangePayload(old: ViewModel, new: ViewModel): Any? {
            return when {
                old is ViewModel.Header && new is ViewModel.Header -> Unit
                old is ViewModel.Line && new is ViewModel.Line -> Unit
                old is ViewModel.Footer && new is ViewModel.Footer -> Unit
                else -> null
            }
        }

    }

    fun changeEditMode(editMode: Boolean) {
        this.editMode = editMode
        // Edit mode is not part of any item, so a diff would see no change; every row must be
        // rebound instead.
        notifyDataSetChanged()
    }

    // The view type is the layout resource that onCreateViewHolder inflates.
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is ViewModel.Header -> R.layout.list_item_subscription_header
            is ViewModel.Line -> R.layout.list_item_subscription_line
            is ViewModel.Footer -> R.layout.list_item_subscription_footer
        }
    }

    /**
     * For example, two lines and rules [r1, r2] give [Header, Line(a), Line(b), Footer(r1)]. Only
     * the first rule is shown, and an empty rule list gives Footer(null).
     */
    fun setData(subscription: Subscription) {
        submitList(
            listOf<ViewModel>(ViewModel.Header) +
                subscription.lines.map { ViewModel.Line(it) } +
                ViewModel.Footer(subscription.rules.firstOrNull())
        )
    }

    override fun onBindViewHolder(holder: SubscriptionDetailAdapter.ViewHolder, position: Int) {
        when(val item = getItem(position)) {
            is ViewModel.Line -> {
                bindLine(holder, item)
            }
            is ViewModel.Footer -> {
                bindFooter(holder, item)
            }
            // The header layout has no data to bind.
            ViewModel.Header -> Unit
        }
    }

    /**
     * Listeners are set again on every bind. When there is no rule, the weekday view receives
     * null.
     */
    private fun bindFooter(holder: ViewHolder, item: ViewModel.Footer) {
        holder.view.add.setOnClickListener {
            addLine()
        }
        holder.view.save.setOnClickListener {
            onSaveClicked()
        }
        holder.view.weekdayView.setOnClick {
            setWeekday(it)
        }
        holder.view.weekdayView.setDays(item.rule?.weekdays)
    }

    private fun bindLine(
        holder: ViewHolder,
        item: ViewModel.Line
    ) {
        holder.view.icon.setImageResource(TransportTypeUtils.getIconForPartialRoute(item.line.transportationType))
        holder.view.line.text = item.line.name
        holder.view.agency.text = item.line.agency
        // The check mark is never shown in this list.
        holder.view.check.visibility = View.GONE
        // Both branches set the delete button's visibility because holders are recycled and would
        // otherwise keep a stale state.
        if (editMode) {
            holder.view.delete.visibility = View.VISIBLE
        } else {
            holder.view.delete.visibility = View.GONE
        }
        // The listener captures this bind's item, so a recycled holder always deletes the line it
        // currently shows.
        holder.view.delete.setOnClickListener {
            onDelete(item.line)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionDetailAdapter.ViewHolder {
        // viewType is the layout id from getItemViewType.
        return ViewHolder(parent.inflate(viewType))
    }

    sealed class ViewModel {
        object Header : ViewModel()
        data class Line(val line: SubscriptionLine): ViewModel()
        data class Footer(val rule: SubscriptionRule?): ViewModel()
    }
}
