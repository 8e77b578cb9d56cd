package kotlinx.android.synthetic.main.fragment_recycler_view_refresh

import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView

import de.belsanex.busguide.R
import de.belsanex.busguide.core.widgets.topbar.AppToolbar

// The views of layout fragment_recycler_view_refresh, as the Kotlin Android Extensions give them to a fragment
// (looked up in the fragment's view).

val Fragment.toolbar: AppToolbar
    get() = view!!.findViewById<AppToolbar>(R.id.toolbar)!!

val Fragment.recycler_view: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.recycler_view)!!

val Fragment.swipeRefreshLayout: SwipeRefreshLayout
    get() = view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
