/*
 * Assigns the header holder's title TextView from the row view and sets it back to null on unbind.
 */
package de.belsanex.busguide.mrr.available;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AvailableBikeAdapter$HeaderView_ViewBinding implements Unbinder {
  private AvailableBikeAdapter.HeaderView target;

  @UiThread
  public AvailableBikeAdapter$HeaderView_ViewBinding(AvailableBikeAdapter.HeaderView target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
    // layout without it fails when the view is bound, not later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableBikeAdapter.HeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
