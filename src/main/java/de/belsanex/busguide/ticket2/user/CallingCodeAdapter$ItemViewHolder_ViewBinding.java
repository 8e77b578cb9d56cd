/*
 * Supplies a calling-code item holder with two text views, one for the code and one for the name,
 * taken from the item view. Both must exist and be TextViews or the constructor fails. unbind
 * nulls both and throws if the holder was already released.
 */
package de.belsanex.busguide.ticket2.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.R;

public class CallingCodeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CallingCodeAdapter.ItemViewHolder target;

  public CallingCodeAdapter$ItemViewHolder_ViewBinding(CallingCodeAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, de.ivanto.bogestra.R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    CallingCodeAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;
    target.name = null;
  }
}
