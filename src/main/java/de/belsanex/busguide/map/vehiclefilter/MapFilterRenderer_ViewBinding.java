/*
 * Finds the icon, title and check views of a filter row and assigns them to the renderer. unbind
 * sets all three back to null.
 */
package de.belsanex.busguide.map.vehiclefilter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

@SuppressWarnings("UnusedParameter")
public class MapFilterRenderer_ViewBinding implements Unbinder {
  private MapFilterRenderer target;

  @UiThread
  public MapFilterRenderer_ViewBinding(MapFilterRenderer target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The check view is looked up as a plain View with no type cast, because the renderer only
    // changes its visibility.
    target.check = Utils.findRequiredView(source, de.ivanto.bogestra.R.id.img_check, "field 'check'");
  }

  @CallSuper
  @Override
  public void unbind() {
    MapFilterRenderer target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.check = null;
  }
}
