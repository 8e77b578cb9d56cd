/*
 * Binds the header row's title TextView when the binding is created and clears it on unbind. A
 * second unbind throws IllegalStateException.
 */
package de.belsanex.busguide.map.vehiclefilter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ivanto.bogestra.R;

public class VehicleFilterRecyclerViewAdapter$HeaderView_ViewBinding implements Unbinder {
  private VehicleFilterRecyclerViewAdapter.HeaderView target;

  public VehicleFilterRecyclerViewAdapter$HeaderView_ViewBinding(
      VehicleFilterRecyclerViewAdapter.HeaderView target, View source) {
    this.target = target;

    // The lookup fails when the row has no TextView with this id.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    VehicleFilterRecyclerViewAdapter.HeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
