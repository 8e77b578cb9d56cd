/*
 * Shows subscriptions as list rows, each with a title built from its lines, a weekday subtitle,
 * and either an arrow or a delete button. setData wraps each subscription in an Item and submits
 * the list, so ListAdapter diffs it against the previous list with DiffCallback. The shared
 * editMode flag is read during binding, so changeEditMode stores it before forcing every row to
 * rebind.
 */
package de.belsanex.busguide.trafficinformation.subscription

import android.annotation.SuppressLint
import android.support.v7.recyclerview.extensions.ListAdapter
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import de.belsanex.busguide.R
import de.belsanex.busguide.routeselection.fare.inflate
import de.belsanex.busguide.trafficinformation.subscription.SubscriptionListAdapter.ViewModel.Item
import de.belsanex.busguide.trafficinformation.subscription.domain.model.Subscription
import de.belsanex.busguide.trafficinformation.subscription.domain.util.stringResShort
import de.belsanex.busguide.trafficinformation.subscription.domain.util.title

class SubscriptionListAdapter(
    val onSelectClicked: (Subscription) -> Unit,
    val onDelete: (Subscription) -> Unit
) : ListAdapter<SubscriptionListAdapter.ViewModel, RecyclerView.ViewHolder>(DiffCallback()) {

    sealed class ViewModel {
        data class Item(val subscription: Subscription) : ViewModel()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is Item -> {
                bindItem(holder.itemView, item, onSelectClicked)
            }
        }
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    fun setData(list: List<Subscription>) {
        submitList(list.map { Item(it) })
    }

    private var editMode = false


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.list_item_subscription))
    }

    private fun bindItem(
        view: View,
        item: Item,
        onSelectClicked: (Subscription) -> Unit
    ) = with(item) {
        // Each line becomes "title (agency)" and the lines are comma-joined, so two lines give "T1
        // (A1), T2 (A2)" and no lines give an empty title.
        view.findViewById<TextView>(R.id.title)
            .text = subscription
            .lines
            .map { line ->
                "${line.title()} (${line.agency})"
            }.joinToString(", ")

        // Only the first rule's weekdays are shown; with no rules or null weekdays the subtitle is
        // set to an empty string, clearing a recycled row's old text.
        val days = subscription.rules.firstOrNull()?.weekdays
        view.findViewById<TextView>(R.id.subtitle)
            .text = days
            ?.map {
                view.resources.getString(it.stringResShort())
            }
            ?.joinToString(", ") ?: ""

        // Both branches set both views because holders are recycled and would otherwise keep the
        // visibility from an earlier bind.
        if (editMode) {
            view.findViewById<ImageView>(R.id.arrow).visibility = View.GONE
            view.findViewById<Button>(R.id.delete).visibility = View.VISIBLE
        } else {
            view.findViewById<ImageView>(R.id.arrow).visibility = View.VISIBLE
            view.findViewById<Button>(R.id.delete).visibility = View.GONE
        }

        // Listeners are reassigned on every bind so a recycled row reports its current
        // subscription.
        view.findViewById<Button>(R.id.delete).setOnClickListener {
            onDelete(subscription)
        }

        view.setOnClickListener {
            onSelectClicked(subscription)
        }
    }

    fun changeEditMode(editMode: Boolean) {
        this.editMode = editMode
        // A full rebind is needed because the mode is not part of the list data, so a diff would
        // find no change.
        notifyDataSetChanged()
    }

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        /**
         * A non-null payload for item pairs lets RecyclerView rebind the existing holder in place
         * instead of cross-fading to a second holder.
         */
        override fun getChangePayload(old: ViewModel, new: ViewModel) =
            when {
                old is Item && new is Item -> Unit
                else -> null
            }

        override fun areItemsTheSame(old: ViewModel, new: ViewModel) =
            when {
                // Rows are matched by subscription id, so an edited subscription keeps its row
                // position.
                old is Item && new is Item -> old.subscription.id == new.subscription.id
                else -> old == new
            }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(old: ViewModel, new: ViewModel) =
            when {
                old is Item && new is Item -> old.subscription == new.subscription
                else -> old == new
            }
    }
}
