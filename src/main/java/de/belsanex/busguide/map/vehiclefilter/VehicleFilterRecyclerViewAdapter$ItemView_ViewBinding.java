/*
 * Binds an item row's icon, title and check-mark views when the binding is created and sets all
 * three to null in unbind. A repeated unbind throws IllegalStateException.
 */
package de.belsanex.busguide.map.vehiclefilter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.R;

public class VehicleFilterRecyclerViewAdapter$ItemView_ViewBinding implements Unbinder {
  private VehicleFilterRecyclerViewAdapter.ItemView target;

  public VehicleFilterRecyclerViewAdapter$ItemView_ViewBinding(VehicleFilterRecyclerViewAdapter.ItemView target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, de.ivanto.bogestra.R.id.tv_title, "field 'title'", TextView.class);
    // checkImg is found as a plain View with no type check, while icon and title must be an
    // ImageView and a TextView.
    target.checkImg = Utils.findRequiredView(source, de.ivanto.bogestra.R.id.img_check, "field 'checkImg'");
  }

  @Override
  public void unbind() {
    VehicleFilterRecyclerViewAdapter.ItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, and that is what makes the null check above reject a
    // repeated unbind.
    this.target = null;

    target.icon = null;
    target.title = null;
    target.checkImg = null;
  }
}
