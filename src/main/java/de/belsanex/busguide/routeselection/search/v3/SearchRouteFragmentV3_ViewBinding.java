/*
 * Binds the fragment's toolbar and recycler_view by id when constructed and nulls both on unbind.
 * The fragment keeps this binding as its Unbinder and calls unbind in onDestroyView. A second
 * unbind throws IllegalStateException.
 */
package de.belsanex.busguide.routeselection.search.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class SearchRouteFragmentV3_ViewBinding implements Unbinder {
  private SearchRouteFragmentV3 target;

  @UiThread
  public SearchRouteFragmentV3_ViewBinding(SearchRouteFragmentV3 target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    // Throws, naming the field, if recycler_view is missing from the fragment layout or is not a
    // RecyclerView.
    target.list = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRouteFragmentV3 target = this.target;
    // Clearing target on the first unbind makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.list = null;
  }
}
