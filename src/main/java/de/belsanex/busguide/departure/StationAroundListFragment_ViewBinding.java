/*
 * Looks up the toolbar, recycler view, empty view and swipe refresh layout in the source view,
 * stores them in the target fragment's fields, and clears them on unbind.
 */
package de.belsanex.busguide.departure;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.emptyview.EmptyView;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class StationAroundListFragment_ViewBinding implements Unbinder {
  private StationAroundListFragment target;

  public StationAroundListFragment_ViewBinding(StationAroundListFragment target, View source) {
    this.target = target;

    // Each lookup throws when its view is missing or has another type, so the layout must contain
    // all four ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'list'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StationAroundListFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.list = null;
    target.emptyView = null;
    target.swipeRefreshLayout = null;
  }
}
