/*
 * Binds a region renderer's image, title text and check image from its layout, and clears them in
 * unbind. No click handling is wired here, and a repeated unbind throws.
 */
package de.belsanex.busguide.ticket2.tag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ivanto.bogestra.R;

public class TicketTagRegionRenderer_ViewBinding implements Unbinder {
  private TicketTagRegionRenderer target;

  public TicketTagRegionRenderer_ViewBinding(TicketTagRegionRenderer target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // textView uses the android.support.v4 title id, while image and check use the imported
    // de.ivanto.bogestra R. Every lookup must find a view of the stated type, or construction
    // throws.
    target.textView = Utils.findRequiredViewAsType(source, android.support.v4.R.id.title, "field 'textView'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
  }

  @Override
  public void unbind() {
    TicketTagRegionRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.textView = null;
    target.check = null;
  }
}
