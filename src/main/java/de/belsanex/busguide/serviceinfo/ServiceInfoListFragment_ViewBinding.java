/*
 * Looks up the toolbar and recycler view in the given root view, stores them in the fragment's
 * fields, and later sets them back to null; unbind may run at most once per binding, after the
 * views are no longer needed.
 */
package de.belsanex.busguide.serviceinfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class ServiceInfoListFragment_ViewBinding implements Unbinder {

  private ServiceInfoListFragment target;

  public ServiceInfoListFragment_ViewBinding(ServiceInfoListFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceInfoListFragment target = this.target;
    // A second unbind finds target already null and throws here rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
