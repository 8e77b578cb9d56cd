/*
 * Looks up the title and subtitle TextViews in a MyBikeItem row and stores them on the holder for
 * its bind method, clearing both fields on unbind.
 */
package de.belsanex.busguide.mrr;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MrrDashBoardAdapter$MyBikeItem_ViewBinding implements Unbinder {
  private MrrDashBoardAdapter.MyBikeItem target;

  public MrrDashBoardAdapter$MyBikeItem_ViewBinding(MrrDashBoardAdapter.MyBikeItem target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // subtitle resolves through a different R class from title; both ids must exist in the
    // inflated row or construction throws.
    target.subtitle = Utils.findRequiredViewAsType(source, de.ivanto.bogestra.R.id.subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MrrDashBoardAdapter.MyBikeItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
  }
}
