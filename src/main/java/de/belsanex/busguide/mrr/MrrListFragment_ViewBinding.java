/*
 * Binds the four view fields of MrrListFragment to views looked up by id in the inflated layout,
 * and clears them again. The constructor checks each view's type and fails when an id is missing
 * or the view has the wrong class. unbind sets all four fields to null and may run only once per
 * binding.
 */
package de.belsanex.busguide.mrr;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.emptyview.EmptyView;
import de.belsanex.busguide.core.widgets.topbar.ImageToolbar;
import de.ivanto.bogestra.R;

public class MrrListFragment_ViewBinding implements Unbinder {
  private MrrListFragment target;

  public MrrListFragment_ViewBinding(MrrListFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message thrown when the id is not found or
    // the view is not of the expected type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImageToolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    MrrListFragment target = this.target;
    // target is cleared before the fields, so any second unbind reaches this check and throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.swipeRefreshLayout = null;
    target.emptyView = null;
  }
}
