/*
 * Binds a destination Wabe renderer. The title is looked up as a TextView. The button view is
 * found once, cast to TextView for the field, and given a debounced click listener that calls
 * onButtonClicked. unbind nulls both fields and removes the listener, and it only succeeds once.
 */
package de.belsanex.busguide.ticket2.tag;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TicketTagDestinationWabeRenderer_ViewBinding implements Unbinder {
  private TicketTagDestinationWabeRenderer target;

  private View view2131296381;

  public TicketTagDestinationWabeRenderer_ViewBinding(final TicketTagDestinationWabeRenderer target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The button is found as a plain View first, so that the same instance serves both the typed
    // field and the listener. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, de.ivanto.bogestra.R.id.button, "field 'button' and method 'onButtonClicked'");
    target.button = Utils.castView(view, de.ivanto.bogestra.R.id.button, "field 'button'", TextView.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TicketTagDestinationWabeRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.button = null;

    // The listener is removed through the stored view, because target.button was nulled just
    // before.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
