/*
 * Binds the title and date TextViews of one adapter row into its ItemView holder, and unbind
 * clears them again. unbind works once only: the first call nulls target, so a second call throws
 * IllegalStateException.
 */
package de.belsanex.busguide.trafficinfo.disruption;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TrafficDisruptionAdapter$ItemView_ViewBinding implements Unbinder {
  private TrafficDisruptionAdapter.ItemView target;

  public TrafficDisruptionAdapter$ItemView_ViewBinding(TrafficDisruptionAdapter.ItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view is not a TextView, so a
    // layout mismatch fails here at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, de.ivanto.bogestra.R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    TrafficDisruptionAdapter.ItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
  }
}
