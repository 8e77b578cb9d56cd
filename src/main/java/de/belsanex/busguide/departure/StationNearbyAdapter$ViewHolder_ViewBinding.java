/*
 * Binds the icon, name, info and distance views of one nearby-station list row to its view holder,
 * and clears them on unbind.
 */
package de.belsanex.busguide.departure;

import android.support.v4.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.routeselection.StationImageView;

public class StationNearbyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StationNearbyAdapter.ViewHolder target;

  public StationNearbyAdapter$ViewHolder_ViewBinding(StationNearbyAdapter.ViewHolder target, View source) {
    this.target = target;

    // The icon and title ids resolve through the imported android.support.v4.R, while info and
    // distance use the fully qualified R classes.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", StationImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.title, "field 'name'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.info, "field 'info'", ImageView.class);
    target.distance = Utils.findRequiredViewAsType(source, de.ivanto.bogestra.R.id.distance, "field 'distance'", TextView.class);
  }

  @Override
  public void unbind() {
    StationNearbyAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.info = null;
    target.distance = null;
  }
}
