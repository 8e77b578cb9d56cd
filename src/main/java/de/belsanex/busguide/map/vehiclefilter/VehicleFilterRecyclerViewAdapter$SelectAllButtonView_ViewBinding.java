/*
 * Binds the select-all row's check image as an ImageView when the binding is created and clears it
 * on unbind. Any later unbind throws IllegalStateException.
 */
package de.belsanex.busguide.map.vehiclefilter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ivanto.bogestra.R;

public class VehicleFilterRecyclerViewAdapter$SelectAllButtonView_ViewBinding implements Unbinder {
  private VehicleFilterRecyclerViewAdapter.SelectAllButtonView target;

  public VehicleFilterRecyclerViewAdapter$SelectAllButtonView_ViewBinding(
      VehicleFilterRecyclerViewAdapter.SelectAllButtonView target, View source) {
    this.target = target;

    // The lookup fails if the row has no view with this id or if that view is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    VehicleFilterRecyclerViewAdapter.SelectAllButtonView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
