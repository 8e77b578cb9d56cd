/*
 * Shows the route's fare categories as a list with one checked entry. onViewCreated injects the
 * repository, sets up the toolbar and the list, and checks the first category until the
 * repository's category stream reports another one. Picking a category passes it to the repository
 * and pops the tab back stack. The stream subscription runs from onViewCreated until
 * onDestroyView.
 */
package de.belsanex.busguide.routeselection.fare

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
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.topbar.AppToolbar
import io.reactivex.disposables.Disposable

/**
 * The fare list's filter: the ticket categories of the route, the shown one checked (the first
 * until one is chosen). Choosing one filters the fare list by it and goes back to it.
 */
class FareCategoryListFragment : TabFragment() {

  /**
   * Set by the injection in onViewCreated. Reading it before then throws
   * UninitializedPropertyAccessException.
   */
  lateinit var repository: FareCategoryRepository

  private var disposable: Disposable? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    inflater.inflate(R.layout.activity_price_detail, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (activity as BaseActivity).activityComponent().viewComponent(ViewModule(view)).inject(this)

    // The !! throws if the inflated layout has no toolbar.
    val toolbar = view.findViewById<AppToolbar>(de.ivanto.bogestra.R.id.toolbar)!!
    toolbar.setTitle(getString(R.string.title_fare_categories))
    toolbar.setBackButton(onBackClickListener)

    val adapter = FareCategoryAdapter(repository.categories) { category ->
      repository.selectCategory(category)
      tabFragmentContainer?.popBackStack()
    }
    // With no categories this is null, so nothing is checked.
    adapter.selected = repository.categories.firstOrNull()
    val recyclerView = view.findViewById<RecyclerView>(de.ivanto.bogestra.R.id.recycler_view)!!
    recyclerView.layoutManager = LinearLayoutManager(context)
    recyclerView.addItemDecoration(DividerItemDecoration(context))
    recyclerView.adapter = adapter
    // A category the stream reports that is not in this list leaves the checked entry unchanged.
    disposable = repository.category().subscribe { if (it in repository.categories) adapter.selected = it }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Disposed here so the subscription no longer updates the adapter of a destroyed view.
    disposable?.dispose()
  }
}
