/*
 * Binds a start Wabe renderer. The title and button are looked up as TextViews, and the button
 * gets a debounced listener that calls onButtonClicked. unbind nulls both fields, detaches the
 * listener through the stored view, and throws on a second call.
 */
package de.belsanex.busguide.ticket2.tag;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TicketTagStartWabeRenderer_ViewBinding implements Unbinder {
  private TicketTagStartWabeRenderer target;

  private View view2131296381;

  public TicketTagStartWabeRenderer_ViewBinding(final TicketTagStartWabeRenderer target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The button is found as a plain View and then cast. The uncast reference is what the listener
    // and unbind use.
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
    TicketTagStartWabeRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.button = null;

    // Removing the listener here means later taps no longer reach the renderer after unbind.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
