/*
 * Connects a DragSwipeDraggableAdapter.ViewHolder's fields to the child views of its row. The
 * constructor fills each field from the row view, and unbind clears them again.
 * Utils.findRequiredView and findRequiredViewAsType fail when an id is missing or the view has the
 * wrong type, so a mismatch surfaces at holder creation rather than later.
 */
package de.belsanex.busguide.routeselection.search.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.routeselection.search.v3.widget.RouteLine;
import de.ivanto.bogestra.R;

public class DragSwipeDraggableAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DragSwipeDraggableAdapter.ViewHolder target;

  @UiThread
  public DragSwipeDraggableAdapter$ViewHolder_ViewBinding(DragSwipeDraggableAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The text in quotes names the field and is only used in the failure message if the lookup
    // fails.
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", RouteLine.class);
    target.title = Utils.findRequiredViewAsType(source, android.support.v4.R.id.title, "field 'title'", TextView.class);
    target.handleView = Utils.findRequiredView(source, de.belsanex.busguide.R.id.handle, "field 'handleView'");
    target.button = Utils.findRequiredViewAsType(source, R.id.add, "field 'button'", EditIntermediateButton.class);
    target.setDwellTime = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.dwellTime, "field 'setDwellTime'", TextView.class);
    target.divider = Utils.findRequiredView(source, de.belsanex.busguide.R.id.divider, "field 'divider'");
  }

  /**
   * A second call throws IllegalStateException, because target is set to null on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    DragSwipeDraggableAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so the holder stays unbound even if a later
    // step fails.
    this.target = null;

    target.line = null;
    target.title = null;
    target.handleView = null;
    target.button = null;
    target.setDwellTime = null;
    target.divider = null;
  }
}
