/*
 * Finds the toolbar and recycler view in the inflated layout and assigns them to the fragment's
 * fields. unbind sets both fields back to null.
 */
package de.belsanex.busguide.map.vehiclefilter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

@SuppressWarnings("UnusedParameter")
public class MapFilterFragment_ViewBinding implements Unbinder {
  private MapFilterFragment target;

  @UiThread
  public MapFilterFragment_ViewBinding(MapFilterFragment target, View source) {
    this.target = target;

    // Finds the view by id and casts it to the field's type. The description string names the
    // field in the error raised when the view is missing or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MapFilterFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
