/*
 * Wires one list row of the traffic report adapter to its layout. The constructor looks up the
 * title and count text views and the transport image view in the row's root view and stores them
 * on the holder. unbind later clears those references.
 */
package de.belsanex.busguide.trafficinfo.report.standard;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.misc.TransportTypeImageView;

public class TrafficReportAdapter$ItemView_ViewBinding implements Unbinder {
  private TrafficReportAdapter.ItemView target;

  public TrafficReportAdapter$ItemView_ViewBinding(TrafficReportAdapter.ItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different class. A row
    // without these views therefore fails here, when it is bound, and not later when it is used.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.count, "field 'count'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.transport_image_view, "field 'imageView'", TransportTypeImageView.class);
  }

  @Override
  public void unbind() {
    TrafficReportAdapter.ItemView target = this.target;
    // A second unbind call is rejected. The target is nulled before the fields are cleared, so any
    // later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.count = null;
    target.imageView = null;
  }
}
