package de.belsanex.busguide.routeselection.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;

public class WalkwayMapFragment_ViewBinding implements Unbinder {
  private WalkwayMapFragment target;

  /**
   * Each lookup throws, naming the field, when the id is missing from source or, for typed
   * lookups, when the view found has a different class.
   */
  public WalkwayMapFragment_ViewBinding(WalkwayMapFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, de.ivanto.bogestra.R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.mapSwitcher = Utils.findRequiredViewAsType(source, R.id.map_switcher, "field 'mapSwitcher'", TextView.class);
    target.loading = Utils.findRequiredView(source, de.ivanto.bogestra.R.id.loading, "field 'loading'");
    target.copyright = Utils.findRequiredViewAsType(source, R.id.copyright, "field 'copyright'", TextView.class);
  }

  @Override
  public void unbind() {
    WalkwayMapFragment target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.toolbar = null;
    target.mapSwitcher = null;
    target.loading = null;
    target.copyright = null;
  }
}
