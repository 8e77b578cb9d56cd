/*
 * Copies sixteen views from a cart item layout into the item view holder's fields when
 * constructed, and nulls every one of them in unbind. This binding attaches no click listeners, so
 * the delete button and both counters only become available as fields. A second unbind call
 * throws, because the first call clears target.
 */
package de.belsanex.busguide.ticket2.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.R;

public class TicketShopCartListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TicketShopCartListAdapter.ItemViewHolder target;

  /**
   * Lookups run top to bottom, and each one throws if the id is missing or the view has another
   * type. The first failure therefore stops construction, and the fields after it stay unset.
   */
  public TicketShopCartListAdapter$ItemViewHolder_ViewBinding(TicketShopCartListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.ticketIcon = Utils.findRequiredViewAsType(source, R.id.ic_ticket, "field 'ticketIcon'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.priceLevelTv = Utils.findRequiredViewAsType(source, R.id.tv_price_level, "field 'priceLevelTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'descriptionTv'", TextView.class);
    // deleteButton and devalue are stored as plain View with no cast, so any widget type under
    // these ids will bind.
    target.deleteButton = Utils.findRequiredView(source, R.id.ic_delete, "field 'deleteButton'");
    target.countTv = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'countTv'", TextView.class);
    // counter and devalueCounter must be Counter instances; any other widget under these ids makes
    // the typed lookup throw here.
    target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", Counter.class);
    target.devalue = Utils.findRequiredView(source, R.id.devalue, "field 'devalue'");
    target.devalueCountTv = Utils.findRequiredViewAsType(source, R.id.tv_devalue_count, "field 'devalueCountTv'", TextView.class);
    target.devalueCounter = Utils.findRequiredViewAsType(source, R.id.devalue_counter, "field 'devalueCounter'", Counter.class);
    target.ticketOptionTv = Utils.findRequiredViewAsType(source, R.id.person, "field 'ticketOptionTv'", TextView.class);
    // dateTv and stationTv take their ids from the de.ivanto.bogestra R class, while the other
    // fields use the imported R. All of these ids must still name views inside the same source
    // layout.
    target.dateTv = Utils.findRequiredViewAsType(source, de.ivanto.bogestra.R.id.date, "field 'dateTv'", TextView.class);
    target.stationTv = Utils.findRequiredViewAsType(source, de.ivanto.bogestra.R.id.station, "field 'stationTv'", TextView.class);
    target.viaTv = Utils.findRequiredViewAsType(source, R.id.via, "field 'viaTv'", TextView.class);
    target.additionalDescription = Utils.findRequiredViewAsType(source, R.id.additionalDescription, "field 'additionalDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketShopCartListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every field on the holder reads null. Code that touches them after unbind
    // must check for null first.
    target.ticketIcon = null;
    target.nameTv = null;
    target.priceLevelTv = null;
    target.priceTv = null;
    target.descriptionTv = null;
    target.deleteButton = null;
    target.countTv = null;
    target.counter = null;
    target.devalue = null;
    target.devalueCountTv = null;
    target.devalueCounter = null;
    target.ticketOptionTv = null;
    target.dateTv = null;
    target.stationTv = null;
    target.viaTv = null;
    target.additionalDescription = null;
  }
}
