/*
 * Fills the bike row holder's title, subtitle and checkBox fields from the row view, and clears
 * all three on unbind.
 */
package de.belsanex.busguide.mrr.available;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AvailableBikeAdapter$ItemView_ViewBinding implements Unbinder {
  private AvailableBikeAdapter.ItemView target;

  @UiThread
  public AvailableBikeAdapter$ItemView_ViewBinding(AvailableBikeAdapter.ItemView target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, de.ivanto.bogestra.R.id.subtitle, "field 'subtitle'", TextView.class);
    // checkBox is looked up as a plain View because the holder only toggles its visibility.
    target.checkBox = Utils.findRequiredView(source, de.ivanto.bogestra.R.id.checkBox, "field 'checkBox'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableBikeAdapter.ItemView target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the inflated views.
    target.title = null;
    target.subtitle = null;
    target.checkBox = null;
  }
}
