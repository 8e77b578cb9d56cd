/*
 * Binds a start-station renderer. Its title and button are stored as TextViews, and debounced taps
 * on the button call onButtonClicked. unbind nulls the fields and removes the listener through the
 * stored view, and it throws if the bindings were already cleared.
 */
package de.belsanex.busguide.ticket2.tag;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TicketTagStartStationRenderer_ViewBinding implements Unbinder {
  private TicketTagStartStationRenderer target;

  private View view2131296381;

  public TicketTagStartStationRenderer_ViewBinding(final TicketTagStartStationRenderer target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Finding the view before casting lets one instance serve both the typed field and the
    // listener. A non-TextView under this id throws.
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
    TicketTagStartStationRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.button = null;

    // target.button is null by now, so the stored view is the only remaining handle on the button.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
