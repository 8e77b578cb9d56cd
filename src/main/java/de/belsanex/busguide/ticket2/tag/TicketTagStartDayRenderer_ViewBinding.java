/*
 * Binds a start-day renderer's title and button TextViews, and routes debounced taps on the button
 * to onButtonClicked. unbind clears both fields and the button's listener, and it can only run
 * once before it throws.
 */
package de.belsanex.busguide.ticket2.tag;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TicketTagStartDayRenderer_ViewBinding implements Unbinder {
  private TicketTagStartDayRenderer target;

  private View view2131296381;

  public TicketTagStartDayRenderer_ViewBinding(final TicketTagStartDayRenderer target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The button is found once. castView then checks that it is a TextView, and the same view also
    // receives the click listener.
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
    TicketTagStartDayRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.button = null;

    // The button's listener is detached through the stored reference after the renderer's fields
    // have been nulled.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
