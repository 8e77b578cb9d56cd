/*
 * Binds the TextView with id button from a row view into an EnterNumberView holder, and nulls that
 * field again on unbind.
 */
package de.belsanex.busguide.mrr.returnbike;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ivanto.bogestra.R;

public class ReturnBikeAdapter$EnterNumberView_ViewBinding implements Unbinder {
  private ReturnBikeAdapter.EnterNumberView target;

  public ReturnBikeAdapter$EnterNumberView_ViewBinding(ReturnBikeAdapter.EnterNumberView target,
      View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnBikeAdapter.EnterNumberView target = this.target;
    // A second unbind finds target already null and fails here, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
