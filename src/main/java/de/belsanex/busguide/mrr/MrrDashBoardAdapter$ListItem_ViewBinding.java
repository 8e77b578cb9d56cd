/*
 * Fills the four view fields of a ListItem holder (icon, title, subtitle, distance) from one
 * rental-bike row and sets them back to null on unbind, so the holder keeps no views after
 * release.
 */
package de.belsanex.busguide.mrr;

import android.support.v4.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MrrDashBoardAdapter$ListItem_ViewBinding implements Unbinder {
  private MrrDashBoardAdapter.ListItem target;

  public MrrDashBoardAdapter$ListItem_ViewBinding(MrrDashBoardAdapter.ListItem target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The subtitle and distance ids come from a different R class than icon and title, yet all
    // four must resolve to views inside the same inflated row.
    target.subtitle = Utils.findRequiredViewAsType(source, de.ivanto.bogestra.R.id.subtitle, "field 'subtitle'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, de.ivanto.bogestra.R.id.distance, "field 'distance'", TextView.class);
  }

  @Override
  public void unbind() {
    MrrDashBoardAdapter.ListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.subtitle = null;
    target.distance = null;
  }
}
