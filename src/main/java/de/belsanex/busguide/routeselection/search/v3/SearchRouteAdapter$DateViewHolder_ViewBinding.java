/*
 * Binds the date TextView of SearchRouteAdapter.DateViewHolder from an item view and clears it
 * again. The constructor looks the view up by id and writes it straight into the holder's field.
 * unbind nulls that field and can succeed only once.
 */
package de.belsanex.busguide.routeselection.search.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ivanto.bogestra.R;

public class SearchRouteAdapter$DateViewHolder_ViewBinding implements Unbinder {
  private SearchRouteAdapter.DateViewHolder target;

  @UiThread
  public SearchRouteAdapter$DateViewHolder_ViewBinding(SearchRouteAdapter.DateViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRouteAdapter.DateViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
  }
}
