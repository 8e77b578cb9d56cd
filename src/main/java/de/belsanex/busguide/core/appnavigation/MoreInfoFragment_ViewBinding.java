/*
 * Looks up the required RecyclerView in the given root view and stores it in the fragment on
 * construction. unbind clears that field and the held target. A second unbind throws
 * IllegalStateException.
 */
package de.belsanex.busguide.core.appnavigation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ivanto.bogestra.R;

/**
 * Wires recyclerView to its view.
 */
public class MoreInfoFragment_ViewBinding implements Unbinder {
  private MoreInfoFragment target;

  @UiThread
  public MoreInfoFragment_ViewBinding(MoreInfoFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView; the field name is part of the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
