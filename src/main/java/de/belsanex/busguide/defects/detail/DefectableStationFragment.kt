/*
 * Shows one station's defects as a list inside a tab, driven by an injected presenter.
 * onViewCreated injects dependencies, sets up the toolbar and the list, and only then hands the
 * fragment to the presenter. The presenter fills the title and rows through showStation. Tapping a
 * row passes its defect to the presenter and opens the device list fragment in the tab container.
 * The presenter is destroyed along with the view.
 */
package de.belsanex.busguide.defects.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.github.magiepooh.recycleritemdecoration.ItemDecorations
import de.belsanex.busguide.R
import de.belsanex.busguide.routeselection.fare.inflate
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.baseclasses.TabFragment
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.topbar.AppToolbar
import de.belsanex.busguide.routeselection.model.Station
import javax.inject.Inject

class DefectableStationFragment : TabFragment(), DefectableStationPresenter.View {

    @Inject
    lateinit var presenter: DefectableStationPresenter

    /**
     * The adapter is created before injection, but the lambda reads presenter only on a click,
     * after onViewCreated has run.
     */
    private val listAdapter: DefectableStationAdapter = DefectableStationAdapter {
        this.presenter.showDefect(it)
        tabFragmentContainer?.openFragment(StationDeviceListFragment::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no container this returns null and no view is created.
        return container?.inflate(R.layout.fragment_recycler_view)
    }

    override fun onDestroyView() {
        presenter.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).activityComponent().viewComponent(ViewModule(view)).inject(this)

        this.view!!.findViewById<AppToolbar>(R.id.toolbar)
                .setBackButton(onBackClickListener)

        this.view!!.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context))
            // Draws list_header above the first row and below the last row.
            addItemDecoration(ItemDecorations.vertical(context)
                    .first(R.drawable.list_header)
                    .last(R.drawable.list_header)
                    .create())
            adapter = listAdapter
        }

        // This comes after the setup so that a showStation call from the presenter finds the
        // toolbar and adapter ready.
        presenter.setView(this)
    }

    override fun showStation(station: Station) {
        view!!.findViewById<AppToolbar>(R.id.toolbar).setTitle(station.fullName)
        // A station whose defects are null shows an empty list.
        listAdapter.setData(station.defects ?: emptyList())
    }
}
