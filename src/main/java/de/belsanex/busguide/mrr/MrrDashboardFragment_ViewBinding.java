/*
 * Connects the fragment's toolbar, list, refresh layout and empty view fields to views found by id
 * under the given root, and clears them again. The constructor fails if a required view is missing
 * or has the wrong type. unbind drops the target before clearing, so a second call throws.
 */
package de.belsanex.busguide.mrr;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.emptyview.EmptyView;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class MrrDashboardFragment_ViewBinding implements Unbinder {
  private MrrDashboardFragment target;

  public MrrDashboardFragment_ViewBinding(MrrDashboardFragment target, View source) {
    this.target = target;

    // The quoted field name only appears in the failure message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    MrrDashboardFragment target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.emptyView = null;
  }
}
