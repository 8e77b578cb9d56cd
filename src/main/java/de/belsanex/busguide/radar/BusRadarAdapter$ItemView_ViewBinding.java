/*
 * Copies the seven row views of a BusRadarAdapter.ItemView out of its inflated layout into the
 * holder's fields, and clears them again on unbind. The constructor looks up each view by id in
 * source, and ButterKnife's findRequired calls fail with an exception naming the field when an id
 * is absent.
 */
package de.belsanex.busguide.radar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.misc.TransportTypeImageView;

public class BusRadarAdapter$ItemView_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; unbind sets it to null so that a second unbind can be
   * detected.
   */
  private BusRadarAdapter.ItemView target;

  public BusRadarAdapter$ItemView_ViewBinding(BusRadarAdapter.ItemView target, View source) {
    this.target = target;
    target.lineName = Utils.findRequiredViewAsType(source, R.id.lineName, "field 'lineName'", TextView.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", TextView.class);
    target.nextStop = Utils.findRequiredViewAsType(source, R.id.nextStop, "field 'nextStop'", TextView.class);
    target.startRouteButton = Utils.findRequiredViewAsType(source, R.id.startRoute, "field 'startRouteButton'", ImageView.class);
    target.checkBox = Utils.findRequiredView(source, de.ivanto.bogestra.R.id.checkBox, "field 'checkBox'");
    target.icon = Utils.findRequiredViewAsType(source, android.support.v4.R.id.icon, "field 'icon'", TransportTypeImageView.class);
    target.loading = Utils.findRequiredView(source, de.ivanto.bogestra.R.id.loading, "field 'loading'");
  }

  @Override
  public void unbind() {
    BusRadarAdapter.ItemView target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it on
    // the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineName = null;
    target.destination = null;
    target.nextStop = null;
    target.startRouteButton = null;
    target.checkBox = null;
    target.icon = null;
    target.loading = null;
  }
}
