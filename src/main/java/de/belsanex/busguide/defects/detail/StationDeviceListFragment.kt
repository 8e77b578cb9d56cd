/*
 * Screen with a recycler layout whose only wiring is the toolbar's back button.
 */
package de.belsanex.busguide.defects.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.TabFragment
import de.belsanex.busguide.core.widgets.topbar.AppToolbar
import de.belsanex.busguide.routeselection.fare.inflate

/**
 * The devices of the defect chosen on DefectableStationFragment. Nothing in this build opens the defect screens.
 */
class StationDeviceListFragment : TabFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns null when there is no container, since ?. skips the inflate.
        return container?.inflate(R.layout.fragment_recycler_view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must hold an AppToolbar with id toolbar, or !! throws.
        view.findViewById<AppToolbar>(R.id.toolbar)!!.setBackButton(onBackClickListener)
    }
}
