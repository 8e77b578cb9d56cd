/*
 * Finds the title text view for one tariff-zone list item and stores it on the item, and unbind
 * clears it. A second unbind throws because the first one nulls the target reference.
 */
package de.belsanex.busguide.ticket2.tag.tarifzone;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TarifZoneListAdapter$Item_ViewBinding implements Unbinder {
  private TarifZoneListAdapter.Item target;

  public TarifZoneListAdapter$Item_ViewBinding(TarifZoneListAdapter.Item target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    TarifZoneListAdapter.Item target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
