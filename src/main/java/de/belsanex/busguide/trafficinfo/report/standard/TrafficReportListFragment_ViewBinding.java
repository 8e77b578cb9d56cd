/*
 * Connects the traffic report list screen to its layout. The constructor assigns the toolbar,
 * empty view, swipe-refresh container and recycler view to the fragment. It also routes clicks on
 * the search button to onSearchClicked. unbind reverses this: it nulls the fragment's view fields
 * and detaches the click listener, so the fragment should not touch these views after unbind.
 */
package de.belsanex.busguide.trafficinfo.report.standard;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.emptyview.EmptyView;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class TrafficReportListFragment_ViewBinding implements Unbinder {
  private TrafficReportListFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment itself holds no reference to
   * this button.
   */
  private View searchButton;

  public TrafficReportListFragment_ViewBinding(final TrafficReportListFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The button is looked up as a plain View, because only its click listener is needed and not a
    // typed field.
    view = Utils.findRequiredView(source, R.id.searchButton, "method 'onSearchClicked'");
    searchButton = view;
    // The debouncing listener filters rapid repeat clicks before it calls the fragment, so one
    // burst of taps opens the search at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TrafficReportListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.emptyView = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    // Clearing the listener drops the anonymous class's reference to the fragment, so the button
    // can no longer call into it after unbind.
    searchButton.setOnClickListener(null);
    searchButton = null;
  }
}
