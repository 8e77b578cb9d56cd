/*
 * Assigns the toolbar, ViewPager and TabLayout of an IntermediateStationTabFragment to its fields,
 * and clears them on unbind. The toolbar id resolves through the imported de.ivanto.bogestra.R,
 * while the pager and tab ids are fully qualified with de.belsanex.busguide.R. A second unbind
 * throws IllegalStateException.
 */
package de.belsanex.busguide.routeselection.detail;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class IntermediateStationTabFragment_ViewBinding implements Unbinder {
  private IntermediateStationTabFragment target;

  @UiThread
  public IntermediateStationTabFragment_ViewBinding(IntermediateStationTabFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    IntermediateStationTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
