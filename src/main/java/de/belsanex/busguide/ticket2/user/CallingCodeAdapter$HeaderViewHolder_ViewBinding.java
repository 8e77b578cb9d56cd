/*
 * Gives a calling-code list header holder its text view, found by id in the holder's item view,
 * and removes it again on unbind. The lookup fails if the view is absent or is not a TextView. A
 * second unbind throws.
 */
package de.belsanex.busguide.ticket2.user;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CallingCodeAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private CallingCodeAdapter.HeaderViewHolder target;

  public CallingCodeAdapter$HeaderViewHolder_ViewBinding(CallingCodeAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    CallingCodeAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
