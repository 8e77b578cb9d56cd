/*
 * Shows the map layers in a pull-to-refresh list and lets the user pick one. Injection happens in
 * onViewCreated, which then wires the adapter, the refresh gesture and the error dialog before
 * handing the fragment to the presenter as its view. From then on the presenter drives
 * showLoading, showError and showData. Picking a layer reports it to the presenter and then leaves
 * the screen.
 */
package de.belsanex.busguide.map.maplayer

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import de.belsanex.busguide.R
import de.belsanex.busguide.routeselection.fare.inflate
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.baseclasses.TabFragment
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension
import de.belsanex.busguide.utils.StyledDialogUtil

import hu.akarnokd.rxjava2.functions.PlainConsumer

import kotlinx.android.synthetic.main.fragment_recycler_view_refresh.*

class MapLayerListFragment : TabFragment(), MapLayerPresenter.View {
    // Both presenters are set by the view-component injection in onViewCreated, so they must not
    // be used before that runs.
    lateinit var presenter: MapLayerPresenter
    lateinit var errorPresenter: DefaultErrorPresenter
    private lateinit var listAdapter: MapLayerListAdapter
    private var refreshLayoutExtension = SwipeRefreshLayoutExtension()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a null container this returns null, so no view is created.
        return container?.inflate(R.layout.fragment_recycler_view_refresh)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases both presenters when the view goes, pairing with the per-view injection in
        // onViewCreated.
        presenter.destroy()
        errorPresenter.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activityComponent = (activity as BaseActivity).activityComponent()
        activityComponent.viewComponent(ViewModule(view)).inject(this)

        toolbar.setTitle(getString(R.string.select_map_layer))
        toolbar.setBackButton(onBackClickListener)

        // A tapped row is first passed to the presenter and then closes the screen through the tab
        // container, if one is attached.
        listAdapter = MapLayerListAdapter(onMapLayerSelected = {
            presenter.select(it)
            tabFragmentContainer?.onBackPressed()
        })
        with(recycler_view) {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        refreshLayoutExtension.bind(swipeRefreshLayout, SwipeRefreshLayout.OnRefreshListener { presenter.reload() })

        errorPresenter.bind(PlainConsumer<String> { message -> StyledDialogUtil.displayErrorDialog(context, message) })

        // This is set last, so any loading, data or error callback finds the adapter, refresh
        // layout and error dialog already wired.
        presenter.setView(this)
    }

    override fun showLoading(loading: Boolean) {
        refreshLayoutExtension.showLoading(loading)
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    // The selected layer goes along with the list so the adapter can mark it.
    override fun showData(list: List<MapLayer>, selected: MapLayer) {
        listAdapter.setData(list, selected)
    }
}
