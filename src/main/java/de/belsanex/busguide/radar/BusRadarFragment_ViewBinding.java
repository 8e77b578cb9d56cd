/*
 * Looks up the fragment's views by id inside a source view and stores them in the fragment's
 * fields, then clears those fields on unbind. The constructor must run after the layout holding
 * these ids is inflated, and each binding may be unbound only once.
 */
package de.belsanex.busguide.radar;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.emptyview.EmptyView;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class BusRadarFragment_ViewBinding implements Unbinder {
  private BusRadarFragment target;

  public BusRadarFragment_ViewBinding(BusRadarFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or, for typed lookups, if the
    // view has another class. The ids come from two separate R classes.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.busServiceView = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.busFunction, "field 'busServiceView'", BusServiceView.class);
    // loading, progressBar and radarEmptyView are kept as plain View, so no class check is made
    // for them.
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.progressBar = Utils.findRequiredView(source, de.belsanex.busguide.R.id.progressBar, "field 'progressBar'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.radarEmptyView = Utils.findRequiredView(source, de.belsanex.busguide.R.id.radarEmptyView, "field 'radarEmptyView'");
  }

  @Override
  public void unbind() {
    BusRadarFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding pairs with exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.toolbar = null;
    target.busServiceView = null;
    target.loading = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.radarEmptyView = null;
  }
}
