/*
 * Looks up the payment list fragment's toolbar and RecyclerView in its root view and stores them
 * in the fragment's fields. unbind nulls both fields. If either id is missing or the view has the
 * wrong type, the constructor throws.
 */
package de.belsanex.busguide.ticket2.payment.selection;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class TicketPaymentListFragment_ViewBinding implements Unbinder {
  private TicketPaymentListFragment target;

  public TicketPaymentListFragment_ViewBinding(TicketPaymentListFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TicketPaymentListFragment target = this.target;
    // The first unbind call nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.list = null;
  }
}
