/*
 * Binds the TextView with id tv_info in a list row to the holder's title field, and clears that
 * field again on unbind.
 */
package de.belsanex.busguide.core.baseclasses;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.R;

public class StringListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StringListAdapter.ViewHolder target;

  @UiThread
  public StringListAdapter$ViewHolder_ViewBinding(StringListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time when the row layout lacks this view or has the
    // wrong type, naming the field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StringListAdapter.ViewHolder target = this.target;
    // Clearing target here makes a second unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
