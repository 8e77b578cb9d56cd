/*
 * Wires a tariff-zone list fragment to its toolbar, loading indicator and recycler view, all found
 * under the root view, and clears those three fields on unbind. The loading view is taken as a
 * plain View with no type check, while the other two must match their declared classes. A repeated
 * unbind throws because the first call releases the target.
 */
package de.belsanex.busguide.ticket2.tag.tarifzone;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class TicketTarifZoneListFragment_ViewBinding implements Unbinder {
  private TicketTarifZoneListFragment target;

  public TicketTarifZoneListFragment_ViewBinding(TicketTarifZoneListFragment target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TicketTarifZoneListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.loading = null;
    target.recyclerView = null;
  }
}
