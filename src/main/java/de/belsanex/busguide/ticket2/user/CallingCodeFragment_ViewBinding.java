/*
 * Binds the calling-code fragment's toolbar, list, fast scroller and section title indicator from
 * its root view. Each must exist with the expected class or construction fails, and unbind nulls
 * all four fields and rejects a second call. The list field is filled from the view with the
 * recycler_view id. The indicator must be a CallingCodeGroupIndicator, so a layout that uses a
 * different indicator class fails on the cast.
 */
package de.belsanex.busguide.ticket2.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

import xyz.danoz.recyclerviewfastscroller.vertical.VerticalRecyclerViewFastScroller;

public class CallingCodeFragment_ViewBinding implements Unbinder {
  private CallingCodeFragment target;

  public CallingCodeFragment_ViewBinding(CallingCodeFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'list'", RecyclerView.class);
    target.fastScroller = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.fast_scroller, "field 'fastScroller'", VerticalRecyclerViewFastScroller.class);
    target.sectionTitleIndicator = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.fast_scroller_section_title_indicator, "field 'sectionTitleIndicator'", CallingCodeGroupIndicator.class);
  }

  @Override
  public void unbind() {
    CallingCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.list = null;
    target.fastScroller = null;
    target.sectionTitleIndicator = null;
  }
}
