/*
 * Fills the activity's toolbar, number, timer and price fields from the view tree with Butter
 * Knife, and sets them back to null on unbind. The one-argument constructor searches the
 * activity's whole window decor view.
 */
package de.belsanex.busguide.mrr.booking;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class BookingResultActivity_ViewBinding implements Unbinder {
  private BookingResultActivity target;

  public BookingResultActivity_ViewBinding(BookingResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookingResultActivity_ViewBinding(BookingResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.timer, "field 'timer'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    BookingResultActivity target = this.target;
    // A second unbind fails instead of doing nothing, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.number = null;
    target.timer = null;
    target.price = null;
  }
}
