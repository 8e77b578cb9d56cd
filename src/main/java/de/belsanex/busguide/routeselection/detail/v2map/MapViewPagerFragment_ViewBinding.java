/*
 * Looks up the fragment's toolbar, map view, pager and page indicator in the inflated layout and
 * assigns them to its fields; unbind clears them again. The toolbar id comes from
 * de.ivanto.bogestra.R, the other three from de.belsanex.busguide.R.
 */
package de.belsanex.busguide.routeselection.detail.v2map;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.viewpagerindicator.CirclePageIndicator;

import de.belsanex.busguide.routeselection.detail.RouteShareToolBar;
import de.ivanto.bogestra.R;

public class MapViewPagerFragment_ViewBinding implements Unbinder {
  private MapViewPagerFragment target;

  public MapViewPagerFragment_ViewBinding(MapViewPagerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or of another type, so binding stops
    // with an exception instead of leaving that field null.
    target.appToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'appToolbar'", RouteShareToolBar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.mapView, "field 'mMapView'", MapView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
  }

  @Override
  public void unbind() {
    MapViewPagerFragment target = this.target;
    // Clearing target makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appToolbar = null;
    target.mMapView = null;
    target.viewPager = null;
    target.indicator = null;
  }
}
