/*
 * Finds the toolbar and recycler view in the fragment's inflated layout and stores them on the
 * fragment. Unbind nulls them so they do not outlive the view. A second unbind throws, because the
 * target is cleared first.
 */
package de.belsanex.busguide.routeselection.detail.warning;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class PartialRouteWarningFragment_ViewBinding implements Unbinder {
  private PartialRouteWarningFragment target;

  public PartialRouteWarningFragment_ViewBinding(PartialRouteWarningFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PartialRouteWarningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
