/*
 * Looks up icon, title, subtitle and distance by id in a row view and assigns them to a
 * RentalBikeRenderer. unbind sets them back to null and throws IllegalStateException if called a
 * second time.
 */
package de.belsanex.busguide.rentalbikes;

import android.support.annotation.UiThread;
import android.support.v4.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RentalBikeRenderer_ViewBinding implements Unbinder {
  private RentalBikeRenderer target;

  @UiThread
  public RentalBikeRenderer_ViewBinding(RentalBikeRenderer target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, de.ivanto.bogestra.R.id.subtitle, "field 'subtitle'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, de.ivanto.bogestra.R.id.distance, "field 'distance'", TextView.class);
  }

  @Override
  public void unbind() {
    RentalBikeRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.subtitle = null;
    target.distance = null;
  }
}
