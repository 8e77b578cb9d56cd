/*
 * Opens the shop at a single ticket instead of the catalogue. The start() here overrides
 * TicketActivity's; onCreate calls it only when no container was restored, and it looks the sku up
 * in the ticket repository before showing anything. Purchase, devalue and back handling come from
 * TicketActivity.
 */
package de.belsanex.busguide.ticket2;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.ticket2.tag.TicketTagListFragment;
import de.belsanex.busguide.utils.StyledDialogUtil;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.models.Ticket;
import de.belsanex.lib.newticket.domain.repositories.TicketRepository;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

import solid.optional.Optional;

/**
 * One ticket of the shop, by its sku (extra "sku", from a /tickets#sku link): its options, the cart
 * and the purchase, as in the shop. A sku the catalogue lacks is reported, and the screen closes.
 */
public class TicketDetailActivity extends TicketActivity {

    /**
     * Starts unsubscribed so onDestroy can unsubscribe even when start() never ran, as after a
     * restore.
     */
    private Subscription ticketSubscription = Subscriptions.unsubscribed();

    @Override
    protected void start() {
        TicketRepository tickets = ((AppController) getApplication()).rootComponent().ticketRepository();
        // Skips loading states, takes the first settled state and then completes; a stream that
        // ends with only loading states yields State.idle() instead.
        ticketSubscription = tickets.getTicketBySku(getIntent().getStringExtra("sku"), Optional.empty())
                .filter(state -> !state.isLoading())
                .firstOrDefault(State.idle())
                .subscribe(state -> {
                    if (state.data().isPresent()) {
                        Ticket ticket = state.data().get();
                        ((AppController) getApplication()).rootComponent().ticketTagRepository().resetOptions();
                        // Same order as TicketListFragment.select: options reset, ticket selected,
                        // then its options screen opens.
                        tickets.selectTicket(ticket);
                        showShop(TicketTagListFragment.screenFor(ticket));
                    } else {
                        // finish waits for the dialog to be dismissed, so the message stays
                        // readable.
                        StyledDialogUtil.displayErrorDialog(this, R.string.error_ticket_not_found)
                                .setOnDismissListener(dialog -> finish());
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    protected void onDestroy() {
        // Drops a lookup that is still running, so its callback cannot open a screen on a
        // destroyed activity.
        ticketSubscription.unsubscribe();
        super.onDestroy();
    }
}
