/*
 * Wires each view of a trip row into the matching field of TripAdapter.ItemViewHolder and releases
 * them all on unbind. The constructor runs from the holder's ButterKnife.bind call, so every field
 * is set before bind(Trip) uses it. unbind drops the holder reference first and then each view, so
 * a repeated call is caught by the null check.
 */
package de.belsanex.busguide.routeselection.search.v3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.search.v3.widget.TripLine;

public class TripAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TripAdapter.ItemViewHolder target;

  public TripAdapter$ItemViewHolder_ViewBinding(TripAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // The three layout containers are fetched as plain View because the holder only toggles their
    // visibility; the lines and labels are checked against their concrete types.
    target.departureLayout = Utils.findRequiredView(source, R.id.departureLayout, "field 'departureLayout'");
    target.departureLine = Utils.findRequiredViewAsType(source, R.id.departureLine, "field 'departureLine'", TripLine.class);
    target.departure = Utils.findRequiredViewAsType(source, R.id.departure, "field 'departure'", TextView.class);
    target.intermediateLayout = Utils.findRequiredView(source, R.id.intermediateLayout, "field 'intermediateLayout'");
    target.intermediateLine = Utils.findRequiredViewAsType(source, R.id.intermediateLine, "field 'intermediateLine'", TripLine.class);
    target.intermediate = Utils.findRequiredViewAsType(source, R.id.intermediate, "field 'intermediate'", TextView.class);
    target.destinationLayout = Utils.findRequiredView(source, R.id.destinationLayout, "field 'destinationLayout'");
    target.destinationLine = Utils.findRequiredViewAsType(source, R.id.destinationLine, "field 'destinationLine'", TripLine.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", TextView.class);
    target.dwellTime = Utils.findRequiredViewAsType(source, R.id.dwellTime, "field 'dwellTime'", TextView.class);
    // Every lookup is required, so a missing id throws at bind time instead of leaving a null
    // field.
    target.favorite = Utils.findRequiredViewAsType(source, R.id.favorite, "field 'favorite'", ImageView.class);
  }

  @Override
  public void unbind() {
    TripAdapter.ItemViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise find nothing to release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.departureLayout = null;
    target.departureLine = null;
    target.departure = null;
    target.intermediateLayout = null;
    target.intermediateLine = null;
    target.intermediate = null;
    target.destinationLayout = null;
    target.destinationLine = null;
    target.destination = null;
    target.dwellTime = null;
    target.favorite = null;
  }
}
