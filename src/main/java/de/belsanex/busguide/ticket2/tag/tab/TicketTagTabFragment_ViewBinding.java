/*
 * Fills a tag tab fragment's toolbar, view pager and tab layout fields from its root view, and
 * unbind sets them back to null. Each lookup is required and typed, so a missing id or a view of
 * another class fails at construction. unbind clears the target reference first, so a repeated
 * call throws instead of touching the fragment again.
 */
package de.belsanex.busguide.ticket2.tag.tab;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class TicketTagTabFragment_ViewBinding implements Unbinder {
  private TicketTagTabFragment target;

  public TicketTagTabFragment_ViewBinding(TicketTagTabFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    TicketTagTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
