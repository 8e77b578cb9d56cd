/*
 * Attaches a tab list fragment's list and loading views from its root view, and unbind detaches
 * them again. Both lookups are required, so a layout that lacks either id fails in the
 * constructor. The loading view is taken as a plain View with no type check. unbind nulls both
 * fields and throws if called again.
 */
package de.belsanex.busguide.ticket2.tag.tab;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ivanto.bogestra.R;

public class TicketTabListFragment_ViewBinding implements Unbinder {
  private TicketTabListFragment target;

  public TicketTabListFragment_ViewBinding(TicketTabListFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
  }

  @Override
  public void unbind() {
    TicketTabListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.loading = null;
  }
}
