/*
 * Fills the three view fields of a ListItem holder from its row view: two as TextView and the
 * check mark as a plain View. unbind releases all three so the holder no longer points at them.
 */
package de.belsanex.busguide.mrr.returnbike;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReturnBikeAdapter$ListItem_ViewBinding implements Unbinder {
  private ReturnBikeAdapter.ListItem target;

  public ReturnBikeAdapter$ListItem_ViewBinding(ReturnBikeAdapter.ListItem target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, de.ivanto.bogestra.R.id.distance, "field 'distance'", TextView.class);
    // findRequiredView does no type cast, so checkBox may be any kind of View in the layout.
    target.checkBox = Utils.findRequiredView(source, de.ivanto.bogestra.R.id.checkBox, "field 'checkBox'");
  }

  @Override
  public void unbind() {
    ReturnBikeAdapter.ListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.distance = null;
    target.checkBox = null;
  }
}
