/*
 * Binds a payment list item. The icon, button text, description and expandable layout are looked
 * up in the item layout. The arrow view is stored in the item and also wired so that taps call
 * onArrowClicked. unbind nulls the five fields and detaches the arrow listener, and it throws if
 * it is called a second time.
 */
package de.belsanex.busguide.ticket2.payment.selection;

import android.support.v4.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cachapa.expandablelayout.ExpandableLayout;

public class PaymentListAdapter$Item_ViewBinding implements Unbinder {
  private PaymentListAdapter.Item target;

  /**
   * Keeps the arrow view separately so that unbind can still remove its listener after
   * target.arrow has been nulled.
   */
  private View view2131296321;

  public PaymentListAdapter$Item_ViewBinding(final PaymentListAdapter.Item target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.button = Utils.findRequiredViewAsType(source, de.ivanto.bogestra.R.id.button, "field 'button'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.description, "field 'description'", TextView.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.expandableLayout, "field 'expandableLayout'", ExpandableLayout.class);
    // arrow is stored as a plain View, so no type cast is applied to it, unlike the other fields.
    view = Utils.findRequiredView(source, de.ivanto.bogestra.R.id.arrow, "field 'arrow' and method 'onArrowClicked'");
    target.arrow = view;
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArrowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentListAdapter.Item target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.button = null;
    target.description = null;
    target.expandableLayout = null;
    target.arrow = null;

    // The listener is removed through the stored view, because target.arrow is already null by the
    // time this line runs.
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
  }
}
