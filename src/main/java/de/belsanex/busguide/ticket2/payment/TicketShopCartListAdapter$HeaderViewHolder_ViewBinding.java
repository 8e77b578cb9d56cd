/*
 * Wires a cart header view holder to its layout. The constructor looks up the icon, title and
 * arrow views in source and stores them in the holder's fields, then routes taps on the payment
 * button to onPaymentClick. unbind is meant to run once after construction; it clears the holder's
 * fields and the button's listener.
 */
package de.belsanex.busguide.ticket2.payment;

import android.support.v4.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TicketShopCartListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private TicketShopCartListAdapter.HeaderViewHolder target;

  private View view2131296369;

  public TicketShopCartListAdapter$HeaderViewHolder_ViewBinding(final TicketShopCartListAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, de.ivanto.bogestra.R.id.button, "field 'title'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, de.ivanto.bogestra.R.id.arrow, "field 'arrow'", ImageView.class);
    // The payment button is only given a listener; the holder has no field for it, so the view is
    // stored here for unbind.
    view = Utils.findRequiredView(source, de.belsanex.busguide.R.id.btn_payment, "method 'onPaymentClick'");
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentClick();
      }
    });
  }

  @Override
  public void unbind() {
    TicketShopCartListAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.arrow = null;

    // The listener is removed through the stored view, because the holder never kept its own
    // reference to this button.
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
  }
}
