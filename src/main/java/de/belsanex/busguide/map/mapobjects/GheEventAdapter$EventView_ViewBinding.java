/*
 * Connects one EventView holder to its layout. The constructor looks up five TextViews by resource
 * id in the given source view and assigns them to the holder's title, description, day, month and
 * year fields, and unbind sets those fields back to null. unbind can succeed only once per
 * binding.
 */
package de.belsanex.busguide.map.mapobjects;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GheEventAdapter$EventView_ViewBinding implements Unbinder {
  private GheEventAdapter.EventView target;

  public GheEventAdapter$EventView_ViewBinding(GheEventAdapter.EventView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a layout
    // missing any of the five views fails at construction.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.description, "field 'description'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.day, "field 'day'", TextView.class);
    target.month = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.month, "field 'month'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.year, "field 'year'", TextView.class);
  }

  @Override
  public void unbind() {
    GheEventAdapter.EventView target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.day = null;
    target.month = null;
    target.year = null;
  }
}
