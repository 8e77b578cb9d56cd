/*
 * Binds a start-zone renderer's title text and button from a source view and sends taps on the
 * button to the renderer's onButtonClicked. The constructor looks up each view by id and fails if
 * a view is missing or has the wrong type. unbind clears the same fields, removes the click
 * listener and throws if it is called a second time.
 */
package de.belsanex.busguide.ticket2.tag;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TicketTagStartZoneRenderer_ViewBinding implements Unbinder {
  private TicketTagStartZoneRenderer target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on, after the
   * renderer's fields are already null.
   */
  private View buttonView;

  public TicketTagStartZoneRenderer_ViewBinding(final TicketTagStartZoneRenderer target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, de.ivanto.bogestra.R.id.button, "field 'button' and method 'onButtonClicked'");
    target.button = Utils.castView(view, de.ivanto.bogestra.R.id.button, "field 'button'", TextView.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TicketTagStartZoneRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.button = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
