/*
 * Binds the recycler_view of SearchRouteAdapter.TripsViewHolder into its list field, the same way
 * the station list row is bound. unbind nulls the field and the holder reference. After that, the
 * binding cannot be cleared a second time.
 */
package de.belsanex.busguide.routeselection.search.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ivanto.bogestra.R;

public class SearchRouteAdapter$TripsViewHolder_ViewBinding implements Unbinder {
  private SearchRouteAdapter.TripsViewHolder target;

  @UiThread
  public SearchRouteAdapter$TripsViewHolder_ViewBinding(SearchRouteAdapter.TripsViewHolder target,
      View source) {
    this.target = target;

    // Both the trips row and the station row inflate a layout with the same recycler_view id.
    target.list = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRouteAdapter.TripsViewHolder target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
