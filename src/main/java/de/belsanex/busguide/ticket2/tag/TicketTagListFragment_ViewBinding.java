/*
 * Binds the tag list fragment's RecyclerView, loading view and toolbar from its root view, and
 * nulls all three in unbind. unbind throws if it is called after the bindings are already cleared.
 */
package de.belsanex.busguide.ticket2.tag;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class TicketTagListFragment_ViewBinding implements Unbinder {
  private TicketTagListFragment target;

  public TicketTagListFragment_ViewBinding(TicketTagListFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // loading is stored as a plain View with no type check, so any widget with this id will bind.
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
  }

  @Override
  public void unbind() {
    TicketTagListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.loading = null;
    target.toolbar = null;
  }
}
