/*
 * Stores a day renderer's title and button TextViews from its layout, and clears them in unbind,
 * which throws if it is called twice.
 */
package de.belsanex.busguide.ticket2.tag;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TicketTagDayRenderer_ViewBinding implements Unbinder {
  private TicketTagDayRenderer target;

  public TicketTagDayRenderer_ViewBinding(TicketTagDayRenderer target, View source) {
    this.target = target;

    // title resolves its id from the android.support.v4 R class and button from
    // de.ivanto.bogestra. Both ids must point to TextViews in source.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, de.ivanto.bogestra.R.id.button, "field 'button'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketTagDayRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.button = null;
  }
}
