/*
 * Looks up the four views of a StationDepartureAdapter row, stores them in its ViewHolder fields,
 * and clears them again on unbind.
 */
package de.belsanex.busguide.routeselection.search;

import android.support.v4.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.routeselection.StationImageView;

public class StationDepartureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StationDepartureAdapter.ViewHolder target;

  public StationDepartureAdapter$ViewHolder_ViewBinding(StationDepartureAdapter.ViewHolder target,
                                                        View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type; the quoted field
    // name is used in that error message.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", StationImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.title, "field 'name'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.info, "field 'info'", ImageView.class);
    target.distance = Utils.findRequiredViewAsType(source, de.ivanto.bogestra.R.id.distance, "field 'distance'", TextView.class);
  }

  @Override
  public void unbind() {
    StationDepartureAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.info = null;
    target.distance = null;
  }
}
