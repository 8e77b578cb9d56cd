/*
 * Looks up the favorites header holder's title TextView in the item view and assigns it to the
 * holder, then clears that reference on unbind.
 */
package de.belsanex.busguide.routeselection.search.v3;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TripAdapter$FavoriteHeaderViewHolder_ViewBinding implements Unbinder {
  private TripAdapter.FavoriteHeaderViewHolder target;

  public TripAdapter$FavoriteHeaderViewHolder_ViewBinding(TripAdapter.FavoriteHeaderViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    TripAdapter.FavoriteHeaderViewHolder target = this.target;
    // A second unbind throws rather than passing silently, because the first one already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
