/*
 * Looks up the title TextView in a header row and stores it on the ListHeader holder, then nulls
 * that field when unbind is called.
 */
package de.belsanex.busguide.mrr.returnbike;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReturnBikeAdapter$ListHeader_ViewBinding implements Unbinder {
  private ReturnBikeAdapter.ListHeader target;

  public ReturnBikeAdapter$ListHeader_ViewBinding(ReturnBikeAdapter.ListHeader target,
      View source) {
    this.target = target;

    // Throws if source has no view with this id, naming the field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnBikeAdapter.ListHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
