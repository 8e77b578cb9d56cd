/*
 * Stores the required title text view on a tariff-zone relation list item when it is bound to its
 * item view, and nulls the field on unbind. The lookup fails if the view is missing or is not a
 * TextView. unbind throws once the target has already been released.
 */
package de.belsanex.busguide.ticket2.tag.tarifzone;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TarifZoneRelationListAdapter$Item_ViewBinding implements Unbinder {
  private TarifZoneRelationListAdapter.Item target;

  public TarifZoneRelationListAdapter$Item_ViewBinding(TarifZoneRelationListAdapter.Item target,
                                                       View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    TarifZoneRelationListAdapter.Item target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
