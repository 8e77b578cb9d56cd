/*
 * Lets the user choose the lines a subscription covers. The presenter sends pairs of line and
 * checked flag to showLines. A row tap goes to the presenter's toggle, and the apply button calls
 * apply and goes back. The search button opens a separate search fragment. The adapter lives as
 * long as the fragment, so returning from the search finds it loaded, and the view asks for
 * search("") instead of a fresh reload.
 */
package de.belsanex.busguide.trafficinformation.subscription

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.baseclasses.TabFragment
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.topbar.AppToolbar
import de.belsanex.busguide.routeselection.TransportTypeUtils
import de.belsanex.busguide.routeselection.fare.inflate
import de.belsanex.busguide.trafficinformation.subscription.domain.model.SubscriptionLine
import de.belsanex.busguide.trafficinformation.subscription.presenter.SubscriptionLinePresenter
import de.belsanex.busguide.utils.StyledDialogUtil
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.list_item_subscription_line.view.agency
import kotlinx.android.synthetic.main.list_item_subscription_line.view.check
import kotlinx.android.synthetic.main.list_item_subscription_line.view.icon
import kotlinx.android.synthetic.main.list_item_subscription_line.view.line
import javax.inject.Inject

/**
 * The lines a subscription can cover, the chosen ones checked; "apply" takes the checked lines into
 * the subscription. The search narrows the same checks.
 */
class SubscriptionLineFragment : TabFragment(), SubscriptionLinePresenter.View {

    /**
     * Set by the inject call in onViewCreated; the adapter's toggle callback reads it only when a
     * row is tapped.
     */
    @Inject
    lateinit var presenter: SubscriptionLinePresenter

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    /**
     * Kept by the fragment across view recreation, so its lines and loaded flag survive a trip to
     * the search fragment.
     */
    private val listAdapter = LineAdapter { presenter.toggle(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_subscription_lines, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseActivity)?.activityComponent()?.viewComponent(ViewModule(view))?.inject(this)

        view.findViewById<AppToolbar>(R.id.toolbar)!!.apply {
            setTitle(getString(R.string.subscription_lines))
            hideBrandingLogo()
            setBackButton(getOnBackClickListener())
            setActionButton(getString(R.string.subscription_apply)) {
                // apply runs before going back, so the checked lines are taken into the
                // subscription first.
                presenter.apply()
                activity?.onBackPressed()
            }
        }
        view.findViewById<View>(R.id.searchButton)!!.setOnClickListener {
            getTabFragmentContainer()?.openFragment(SubscriptionLineSearchFragment::class.java)
        }
        view.findViewById<RecyclerView>(R.id.recycler_view)!!.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context))
            adapter = listAdapter
        }
        errorPresenter.bind(Consumer { StyledDialogUtil.displayErrorDialog(context, it) })
        presenter.setView(this)
        // Back from the search, the checks made there are kept.
        if (listAdapter.loaded) presenter.search("") else presenter.reload()
    }

    override fun onDestroyView() {
        // Destroying the presenter first stops its calls into this view; detaching the adapter
        // lets the old RecyclerView let go of it.
        presenter.destroy()
        errorPresenter.destroy()
        view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter = null
        super.onDestroyView()
    }

    override fun showLines(lines: List<Pair<SubscriptionLine, Boolean>>) {
        listAdapter.setLines(lines)
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    override fun showLoading(loading: Boolean) {
        view?.findViewById<View>(R.id.loading)?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Rows of lines with their checks; a tap flips the check.
     */
    class LineAdapter(private val onToggle: (SubscriptionLine) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Pairs of line and whether it is checked. The adapter changes no check itself; shown
         * checks come only from setLines.
         */
        private var lines: List<Pair<SubscriptionLine, Boolean>> = emptyList()

        /**
         * False until the first setLines, then true for the adapter's life, even for an empty
         * list.
         */
        var loaded = false
            private set

        fun setLines(lines: List<Pair<SubscriptionLine, Boolean>>) {
            this.lines = lines
            loaded = true
            // Every row is redrawn, since the new list may differ anywhere.
            notifyDataSetChanged()
        }

        override fun getItemCount() = lines.size

        /**
         * An empty subclass, since RecyclerView.ViewHolder is abstract.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(parent.inflate(R.layout.list_item_subscription_line)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val (line, checked) = lines[position]
            val view = holder.itemView
            // The icon is chosen by the line's transportation type.
            view.icon.setImageResource(TransportTypeUtils.getIconForPartialRoute(line.transportationType))
            view.line.text = line.name
            view.agency.text = line.agency
            view.check.isChecked = checked
            // Set on each bind, so a reused row toggles the line it now shows.
            view.setOnClickListener { onToggle(line) }
        }
    }
}
