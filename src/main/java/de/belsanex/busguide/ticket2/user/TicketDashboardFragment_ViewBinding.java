/*
 * Binds the dashboard's logged-in and logged-out containers and its toolbar, and links four views
 * to fragment methods: three through debounced click listeners and the ticket image through a
 * long-click listener. The four views with listeners are not stored on the fragment. The binding
 * keeps each one in a private field so that unbind can remove the listeners after clearing the
 * fragment's fields. A second unbind throws.
 */
package de.belsanex.busguide.ticket2.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;

public class TicketDashboardFragment_ViewBinding implements Unbinder {
  private TicketDashboardFragment target;

  private View buyTicketsView;

  private View myTicketsView;

  private View changedPasswordView;

  private View ticketView;

  public TicketDashboardFragment_ViewBinding(final TicketDashboardFragment target, View source) {
    this.target = target;

    View view;
    target.loggedInContent = Utils.findRequiredView(source, R.id.logged_in_content, "field 'loggedInContent'");
    target.loggedOutContent = Utils.findRequiredView(source, R.id.logged_out_content, "field 'loggedOutContent'");
    target.toolbar = Utils.findRequiredViewAsType(source, de.ivanto.bogestra.R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    // The error text names only the method, because this view is wired for clicks and is not
    // stored on the fragment.
    view = Utils.findRequiredView(source, R.id.buy_tickets, "method 'onBuyTicketsClick'");
    buyTicketsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyTicketsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tickets, "method 'onMyTicketsClick'");
    myTicketsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyTicketsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.changed_password, "method 'changePassword'");
    changedPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ticket, "method 'showAnonymousId'");
    ticketView = view;
    // A plain long-click listener with no debouncing; the boolean from showAnonymousId tells the
    // view whether the long press was consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.showAnonymousId();
      }
    });
  }

  @Override
  public void unbind() {
    TicketDashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loggedInContent = null;
    target.loggedOutContent = null;
    target.toolbar = null;

    // Each listener is removed with its matching setter, so the ticket view is cleared with
    // setOnLongClickListener and not setOnClickListener.
    buyTicketsView.setOnClickListener(null);
    buyTicketsView = null;
    myTicketsView.setOnClickListener(null);
    myTicketsView = null;
    changedPasswordView.setOnClickListener(null);
    changedPasswordView = null;
    ticketView.setOnLongClickListener(null);
    ticketView = null;
  }
}
