/*
 * Connects the traffic report search screen to its layout. The constructor fills the fragment's
 * search bar, empty view, recycler view and loading view from the source view. unbind nulls all
 * four and works only once per binding.
 */
package de.belsanex.busguide.trafficinfo.report.standard;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.emptyview.EmptyView;
import de.belsanex.busguide.core.widgets.topbar.SearchTopBar;
import de.ivanto.bogestra.R;

public class TrafficReportSearchListFragment_ViewBinding implements Unbinder {
  private TrafficReportSearchListFragment target;

  public TrafficReportSearchListFragment_ViewBinding(TrafficReportSearchListFragment target, View source) {
    this.target = target;

    target.searchTopBar = Utils.findRequiredViewAsType(source, R.id.searchTopBar, "field 'searchTopBar'", SearchTopBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The loading indicator is bound as a plain View with no type check, so any view with this id
    // is accepted.
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
  }

  @Override
  public void unbind() {
    TrafficReportSearchListFragment target = this.target;
    // Guards against a double unbind. Without the early null assignment, a second call would
    // re-clear fields that a new binding may have set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTopBar = null;
    target.emptyView = null;
    target.recyclerView = null;
    target.loading = null;
  }
}
