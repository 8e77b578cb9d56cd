/*
 * Stores a header renderer's title and detail TextViews from its layout, and nulls them in unbind,
 * which throws on a repeated call.
 */
package de.belsanex.busguide.ticket2.tag;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TicketTagHeaderRenderer_ViewBinding implements Unbinder {
  private TicketTagHeaderRenderer target;

  public TicketTagHeaderRenderer_ViewBinding(TicketTagHeaderRenderer target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // detail takes its id from de.belsanex.busguide R, and title from android.support.v4. A
    // missing id or a non-TextView makes construction throw.
    target.detail = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.detail, "field 'detail'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketTagHeaderRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.detail = null;
  }
}
