/*
 * Wires the search fragment's search top bar, empty view, recycler view and loading view into its
 * fields. unbind clears all four fields, and it throws IllegalStateException on a second call
 * because the first call sets target to null.
 */
package de.belsanex.busguide.trafficinfo.disruption;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.emptyview.EmptyView;
import de.belsanex.busguide.core.widgets.topbar.SearchTopBar;
import de.ivanto.bogestra.R;

public class TrafficDisruptionSearchListFragment_ViewBinding implements Unbinder {
  private TrafficDisruptionSearchListFragment target;

  public TrafficDisruptionSearchListFragment_ViewBinding(TrafficDisruptionSearchListFragment target, View source) {
    this.target = target;

    target.searchTopBar = Utils.findRequiredViewAsType(source, R.id.searchTopBar, "field 'searchTopBar'", SearchTopBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Unlike the other three lookups, this one makes no type cast, so any kind of view under this
    // id is accepted.
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
  }

  @Override
  public void unbind() {
    TrafficDisruptionSearchListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTopBar = null;
    target.emptyView = null;
    target.recyclerView = null;
    target.loading = null;
  }
}
