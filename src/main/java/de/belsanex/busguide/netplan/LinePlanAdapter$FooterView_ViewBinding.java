/*
 * Assigns the footer holder's title TextView from the given view on construction and sets it back
 * to null on unbind.
 */
package de.belsanex.busguide.netplan;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LinePlanAdapter$FooterView_ViewBinding implements Unbinder {
  private LinePlanAdapter.FooterView target;

  public LinePlanAdapter$FooterView_ViewBinding(LinePlanAdapter.FooterView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    LinePlanAdapter.FooterView target = this.target;
    // The first unbind drops the target, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
