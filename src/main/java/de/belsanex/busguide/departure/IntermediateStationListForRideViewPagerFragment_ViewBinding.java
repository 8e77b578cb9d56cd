/*
 * Looks up the toolbar, view pager and tab layout in the source view, stores them in the target
 * fragment's fields, and clears those fields again on unbind.
 */
package de.belsanex.busguide.departure;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class IntermediateStationListForRideViewPagerFragment_ViewBinding implements Unbinder {
  private IntermediateStationListForRideViewPagerFragment target;

  public IntermediateStationListForRideViewPagerFragment_ViewBinding(
      IntermediateStationListForRideViewPagerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or has another type. The toolbar id
    // comes from a different R class than the other two ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    IntermediateStationListForRideViewPagerFragment target = this.target;
    // A second unbind throws, because the target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
