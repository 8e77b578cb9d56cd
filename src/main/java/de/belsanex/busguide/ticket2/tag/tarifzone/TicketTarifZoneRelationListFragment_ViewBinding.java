/*
 * Connects a tariff-zone relation list fragment to the toolbar, loading view and recycler view in
 * its layout. Any missing id stops the constructor, and the toolbar and recycler view must also
 * have the expected types. unbind nulls the same three fields. After that the binding holds no
 * fragment, so calling unbind again throws an IllegalStateException.
 */
package de.belsanex.busguide.ticket2.tag.tarifzone;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class TicketTarifZoneRelationListFragment_ViewBinding implements Unbinder {
  private TicketTarifZoneRelationListFragment target;

  public TicketTarifZoneRelationListFragment_ViewBinding(
      TicketTarifZoneRelationListFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TicketTarifZoneRelationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.loading = null;
    target.recyclerView = null;
  }
}
