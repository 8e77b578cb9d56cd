/*
 * Looks up the title TextView in an AccountHeader row and stores it on the holder, then drops that
 * reference when unbind is called.
 */
package de.belsanex.busguide.mrr;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MrrDashBoardAdapter$AccountHeader_ViewBinding implements Unbinder {
  private MrrDashBoardAdapter.AccountHeader target;

  public MrrDashBoardAdapter$AccountHeader_ViewBinding(MrrDashBoardAdapter.AccountHeader target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    MrrDashBoardAdapter.AccountHeader target = this.target;
    // Because target is nulled just below, unbind works only once; a second call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
