/*
 * Connects a TrafficInformationSearchListFragment to views found under a root view and later
 * clears them. The constructor looks up four views by id and stores them in the fragment's fields.
 * unbind sets those fields back to null and may run only once per binding.
 */
package de.belsanex.busguide.trafficinformation.infomation;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.emptyview.EmptyView;
import de.belsanex.busguide.core.widgets.topbar.SearchTopBar;
import de.ivanto.bogestra.R;

public class TrafficInformationSearchListFragment_ViewBinding implements Unbinder {
  private TrafficInformationSearchListFragment target;

  public TrafficInformationSearchListFragment_ViewBinding(
      TrafficInformationSearchListFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or, for the typed
    // lookups, of the wrong class; loading is kept as a plain View.
    target.searchTopBar = Utils.findRequiredViewAsType(source, R.id.searchTopBar, "field 'searchTopBar'", SearchTopBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
  }

  @Override
  public void unbind() {
    TrafficInformationSearchListFragment target = this.target;
    // A second unbind call throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTopBar = null;
    target.emptyView = null;
    target.recyclerView = null;
    target.loading = null;
  }
}
