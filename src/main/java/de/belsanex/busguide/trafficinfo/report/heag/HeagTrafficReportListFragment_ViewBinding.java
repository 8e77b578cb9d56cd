/*
 * Connects the report list fragment's toolbar, empty view, swipe-refresh layout and recycler view
 * to its fields, and sends search button clicks to onSearchClicked. The button reference is kept
 * so that unbind can take its listener off. unbind nulls every bound field and is allowed only
 * once per binding.
 */
package de.belsanex.busguide.trafficinfo.report.heag;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.emptyview.EmptyView;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class HeagTrafficReportListFragment_ViewBinding implements Unbinder {
  private HeagTrafficReportListFragment target;

  /**
   * Kept only so unbind can clear the click listener set in the constructor.
   */
  private View searchButton;

  public HeagTrafficReportListFragment_ViewBinding(final HeagTrafficReportListFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.searchButton, "method 'onSearchClicked'");
    searchButton = view;
    // Repeated taps are debounced: clicks arriving before the current one has been handled are
    // dropped, so onSearchClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HeagTrafficReportListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.emptyView = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    // Clearing the listener releases the anonymous listener's hold on the fragment, so later taps
    // no longer reach it.
    searchButton.setOnClickListener(null);
    searchButton = null;
  }
}
