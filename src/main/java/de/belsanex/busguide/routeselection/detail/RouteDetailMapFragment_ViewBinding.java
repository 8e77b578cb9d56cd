package de.belsanex.busguide.routeselection.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;

public class RouteDetailMapFragment_ViewBinding implements Unbinder {
  private RouteDetailMapFragment target;

  public RouteDetailMapFragment_ViewBinding(RouteDetailMapFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.appToolbar = Utils.findRequiredViewAsType(source, de.ivanto.bogestra.R.id.toolbar, "field 'appToolbar'", AppToolbar.class);
    target.mapSwitcher = Utils.findRequiredViewAsType(source, R.id.map_switcher, "field 'mapSwitcher'", TextView.class);
    target.copyright = Utils.findRequiredViewAsType(source, R.id.copyright, "field 'copyright'", TextView.class);
  }

  @Override
  public void unbind() {
    RouteDetailMapFragment target = this.target;
    // A second unbind call throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.appToolbar = null;
    target.mapSwitcher = null;
    target.copyright = null;
  }
}
