/*
 * Assigns the three views of an IntermediateStationMapFragment layout to its fields through
 * ButterKnife, and clears them again on unbind. unbind works only once, because it sets target to
 * null and the null check makes a second call throw.
 */
package de.belsanex.busguide.routeselection.detail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import de.belsanex.busguide.R;

public class IntermediateStationMapFragment_ViewBinding implements Unbinder {
  private IntermediateStationMapFragment target;

  @UiThread
  public IntermediateStationMapFragment_ViewBinding(IntermediateStationMapFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // MapView. The quoted string names the field in that error.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.mapSwitcher = Utils.findRequiredViewAsType(source, R.id.map_switcher, "field 'mapSwitcher'", TextView.class);
    target.copyright = Utils.findRequiredViewAsType(source, R.id.copyright, "field 'copyright'", TextView.class);
  }

  @Override
  public void unbind() {
    IntermediateStationMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mapSwitcher = null;
    target.copyright = null;
  }
}
