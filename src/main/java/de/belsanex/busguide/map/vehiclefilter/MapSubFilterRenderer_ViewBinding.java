/*
 * Finds the title view of a sub-filter row and assigns it to the renderer. unbind sets it back to
 * null.
 */
package de.belsanex.busguide.map.vehiclefilter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

@SuppressWarnings("UnusedParameter")
public class MapSubFilterRenderer_ViewBinding implements Unbinder {
  private MapSubFilterRenderer target;

  @UiThread
  public MapSubFilterRenderer_ViewBinding(MapSubFilterRenderer target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MapSubFilterRenderer target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
