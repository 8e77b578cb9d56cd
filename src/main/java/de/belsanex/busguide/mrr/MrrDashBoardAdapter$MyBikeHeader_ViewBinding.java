/*
 * Binds the title TextView of a MyBikeHeader row, which the holder then labels, and nulls it again
 * when unbind is called.
 */
package de.belsanex.busguide.mrr;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MrrDashBoardAdapter$MyBikeHeader_ViewBinding implements Unbinder {
  private MrrDashBoardAdapter.MyBikeHeader target;

  public MrrDashBoardAdapter$MyBikeHeader_ViewBinding(MrrDashBoardAdapter.MyBikeHeader target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    MrrDashBoardAdapter.MyBikeHeader target = this.target;
    // A null target means unbind already ran, so it throws rather than clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
