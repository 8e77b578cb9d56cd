/*
 * Binds the recycler_view of SearchRouteAdapter.ListViewHolder into its list field when
 * constructed. unbind clears the field and drops the holder reference. Because of that, a repeated
 * unbind throws instead of silently doing nothing.
 */
package de.belsanex.busguide.routeselection.search.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ivanto.bogestra.R;

public class SearchRouteAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private SearchRouteAdapter.ListViewHolder target;

  @UiThread
  public SearchRouteAdapter$ListViewHolder_ViewBinding(SearchRouteAdapter.ListViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if recycler_view is absent from the inflated row or is not a RecyclerView.
    target.list = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRouteAdapter.ListViewHolder target = this.target;
    // target becomes null after the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
