/*
 * Connects a RouteDetailsListHeader to its child views: each required view is found by id and
 * stored in the header's fields, and the four buy buttons get click handlers that call the
 * matching header method. The button views are also kept here, because unbind must remove those
 * click handlers after it clears the header's fields. Each handler is a DebouncingOnClickListener,
 * which ignores a click that follows another too closely, so a fast double tap does not fire a buy
 * callback twice.
 */
package de.belsanex.busguide.routeselection.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.belsanex.busguide.R;

public class RouteDetailsListHeader_ViewBinding implements Unbinder {
  private RouteDetailsListHeader target;

  private View buyEfaBtnView;

  private View btnBuyBusOnDemandTicketView;

  private View buyBikeBtnView;

  private View buyCarSharingView;

  /**
   * Uses the header itself as the view source, which fits a custom view whose children were
   * inflated into itself.
   */
  public RouteDetailsListHeader_ViewBinding(RouteDetailsListHeader target) {
    this(target, target);
  }

  public RouteDetailsListHeader_ViewBinding(RouteDetailsListHeader target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_buy_ticket, "field 'buyEfaBtn' and method 'setOnBuyTicketClickListener'");
    target.buyEfaBtn = view;
    buyEfaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnBuyTicketClickListener();
      }
    });
    // Text views without click handling are bound by type, so a view at that id that is not a
    // TextView fails at bind time.
    target.buyEfaTv = Utils.findRequiredViewAsType(source, R.id.tv_buy_ticket, "field 'buyEfaTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_bus_on_demand_ticket, "field 'btnBuyBusOnDemandTicket' and method 'onBuyBusOnDemandTicketClick'");
    target.btnBuyBusOnDemandTicket = view;
    btnBuyBusOnDemandTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyBusOnDemandTicketClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_bike_ticket, "field 'buyBikeBtn' and method 'setOnBuyBikeTicketClickListener'");
    target.buyBikeBtn = view;
    buyBikeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnBuyBikeTicketClickListener();
      }
    });
    target.buyBikeTv = Utils.findRequiredViewAsType(source, R.id.tv_buy_bike_ticket, "field 'buyBikeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_car_sharing, "field 'buyCarSharing' and method 'setOnBuyCarSharingClickListener'");
    target.buyCarSharing = view;
    buyCarSharingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnBuyCarSharingClickListener();
      }
    });
    target.warningInfoButton = Utils.findRequiredViewAsType(source, R.id.warning_info_btn, "field 'warningInfoButton'", WarningInfoTextView.class);
  }

  @Override
  public void unbind() {
    RouteDetailsListHeader target = this.target;
    // The target is dropped first so that a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyEfaBtn = null;
    target.buyEfaTv = null;
    target.btnBuyBusOnDemandTicket = null;
    target.buyBikeBtn = null;
    target.buyBikeTv = null;
    target.buyCarSharing = null;
    target.warningInfoButton = null;

    // Removing the handlers stops the buttons from calling into the header after unbinding.
    buyEfaBtnView.setOnClickListener(null);
    buyEfaBtnView = null;
    btnBuyBusOnDemandTicketView.setOnClickListener(null);
    btnBuyBusOnDemandTicketView = null;
    buyBikeBtnView.setOnClickListener(null);
    buyBikeBtnView = null;
    buyCarSharingView.setOnClickListener(null);
    buyCarSharingView = null;
  }
}
