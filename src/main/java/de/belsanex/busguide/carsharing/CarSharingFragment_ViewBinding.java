/*
 * A Butter Knife binding. On construction it finds CarSharingFragment's toolbar, empty view, swipe
 * refresh layout and recycler view inside source and assigns them to the fragment's fields. unbind
 * clears those fields again.
 */
package de.belsanex.busguide.carsharing;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.emptyview.EmptyView;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class CarSharingFragment_ViewBinding implements Unbinder {
  private CarSharingFragment target;

  public CarSharingFragment_ViewBinding(CarSharingFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type. A
    // layout lacking any of these four views therefore fails at this point.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CarSharingFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views.
    target.toolbar = null;
    target.emptyView = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
