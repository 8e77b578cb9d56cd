package de.belsanex.busguide.ticket2.tag;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

/**
 * Binds title and button, and forwards button clicks to onButtonClicked on the start-day renderer.
 */
public class TicketTagStartDayRenderer_ViewBinding implements Unbinder {
  private TicketTagStartDayRenderer target;

  private View view2131296381;

  public TicketTagStartDayRenderer_ViewBinding(final TicketTagStartDayRenderer target,
      View source) {
    this.target = target;

    View view;
    target.title = b_2.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The same view instance becomes target.button and is kept in view2131296381 for detaching
    // later.
    view = b_2.findRequiredView(source, de.ivanto.bogestra.R.id.button, "field 'button' and method 'onButtonClicked'");
    target.button = b_2.castView(view, de.ivanto.bogestra.R.id.button, "field 'button'", TextView.class);
    view2131296381 = view;
    view.setOnClickListener(new a_2() {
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

    // Removing the listener drops its captured reference to target, so no click reaches the
    // renderer after unbind.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
