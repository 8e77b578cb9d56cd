/*
 * Shows the line picker filtered by the text in the search bar, and a tap on a line checks or
 * unchecks it. Once the view exists, it injects the presenters, wires up the list and the error
 * dialog, and runs an empty search so that every line shows. It then subscribes to text changes.
 * Each search only filters the lines the repository already holds, because this fragment never
 * calls reload. onDestroyView stops the text stream before it destroys the presenters.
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
import de.belsanex.busguide.core.emptyview.EmptyView
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.topbar.SearchTopBar
import de.belsanex.busguide.trafficinformation.subscription.domain.model.SubscriptionLine
import de.belsanex.busguide.trafficinformation.subscription.presenter.SubscriptionLinePresenter
import de.belsanex.busguide.utils.KeyboardUtil
import de.belsanex.busguide.utils.StyledDialogUtil
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * Searches the line picker's lines by name as the text changes; a tap checks or unchecks a line.
 */
class SubscriptionLineSearchFragment : TabFragment(), SubscriptionLinePresenter.View {

    @Inject
    lateinit var presenter: SubscriptionLinePresenter

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    /**
     * The lambda reads presenter only when a line is tapped, which is after injection in
     * onViewCreated, so building the adapter at construction does not touch the lateinit field.
     */
    private val listAdapter = SubscriptionLineFragment.LineAdapter { presenter.toggle(it) }
    /**
     * Starts as an already-disposed handle, so onDestroyView can dispose it without a null check.
     */
    private var search: Disposable = Disposables.disposed()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_traffic_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BaseActivity)?.activityComponent()?.viewComponent(ViewModule(view))?.inject(this)

        val searchTopBar = view.findViewById<SearchTopBar>(R.id.searchTopBar)!!
        searchTopBar.setOnSearchTopCancelListener(getOnBackClickListener())
        searchTopBar.showKeyboard()
        view.findViewById<RecyclerView>(R.id.recycler_view)!!.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context))
            adapter = listAdapter
        }
        errorPresenter.bind(Consumer { StyledDialogUtil.displayErrorDialog(context, it) })
        // The view is set before the first search so that its states reach this fragment.
        presenter.setView(this)
        // An empty query is contained in every title, so the full list shows before anything is
        // typed.
        presenter.search("")
        search = searchTopBar.onTextChanged().subscribe { presenter.search(it) }
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtil.hide(context, view)
    }

    override fun onDestroyView() {
        // The text stream is disposed first, so no search reaches a presenter that is already
        // destroyed.
        search.dispose()
        presenter.destroy()
        errorPresenter.destroy()
        super.onDestroyView()
    }

    override fun showLines(lines: List<Pair<SubscriptionLine, Boolean>>) {
        listAdapter.setLines(lines)
        view?.findViewById<EmptyView>(R.id.emptyView)?.apply {
            setEmptyView(getString(R.string.traffic_info_no_result))
            // The empty view shows only for an empty result, for example when a query matches no
            // title.
            visibility = if (lines.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    override fun showLoading(loading: Boolean) {
        view?.findViewById<View>(R.id.loading)?.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
