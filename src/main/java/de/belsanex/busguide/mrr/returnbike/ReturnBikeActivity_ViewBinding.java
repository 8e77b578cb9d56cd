/*
 * Connects ReturnBikeActivity's view fields to the inflated layout and clears them again. The
 * constructor looks up each required view by id, and unbind nulls them and the stored target.
 */
package de.belsanex.busguide.mrr.returnbike;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class ReturnBikeActivity_ViewBinding implements Unbinder {
  private ReturnBikeActivity target;

  public ReturnBikeActivity_ViewBinding(ReturnBikeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnBikeActivity_ViewBinding(ReturnBikeActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type throws at bind time, naming the field in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
  }

  @Override
  public void unbind() {
    ReturnBikeActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.loading = null;
  }
}
