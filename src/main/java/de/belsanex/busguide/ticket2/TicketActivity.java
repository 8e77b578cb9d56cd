package de.belsanex.busguide.ticket2;

import android.os.Bundle;
import android.view.View;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.ticket2.category.TicketCategoryFragment;
import de.belsanex.busguide.ticket2.category.TicketListFragment;
import de.belsanex.busguide.ticket2.tag.TicketTagListFragment;
import de.belsanex.lib.newticket.domain.models.OrderProduct;
import de.belsanex.lib.newticket.domain.repositories.TicketRepository2;

import solid.optional.Optional;

/**
 * The ticket shop: the catalogue (or, opened from a journey, the tickets of its price level, extra
 * EFA_PS), a ticket's options, the cart and the purchase, stacked in one tab container. It ends with
 * the result MainActivity.onActivityResult opens in the ticket tab: 500 the bought ticket's detail,
 * 501 to 503 a multi-ticket's detail (502 opened from a journey, 503 for the journey's A2W price
 * level), 504 the purchased tickets. With extra DEVALUE it devalues rides of the selected
 * multi-ticket instead.
 */
public class TicketActivity extends BaseActivity {

    public static final String DEVALUE = "DEVALUE";
    public static final String EFA_PS = "EFA_PS";

    public static final int RESULT_TICKET = 500;
    public static final int RESULT_MULTI_TICKET = 501;
    public static final int RESULT_MULTI_TICKET_EFA = 502;
    public static final int RESULT_MULTI_TICKET_EFA_2W = 503;
    public static final int RESULT_MY_TICKETS = 504;

    private TabFragmentContainer container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket);
        container = (TabFragmentContainer) getSupportFragmentManager().findFragmentById(R.id.ticket_container);
        if (container == null) {
            start();
        }
    }

    /**
     * Shows the shop's first screen.
     */
    protected void start() {
        if (getIntent().getBooleanExtra(DEVALUE, false)) {
            showShop(TicketTagListFragment.class);
        } else if (getIntent().hasExtra(EFA_PS)) {
            showShop(TicketListFragment.class);
        } else {
            showShop(TicketCategoryFragment.class);
        }
    }

    protected void showShop(Class<? extends TabFragment> mainFragment) {
        findViewById(R.id.loading).setVisibility(View.GONE);
        container = TabFragmentContainer.newInstance(mainFragment);
        getSupportFragmentManager().beginTransaction().replace(R.id.ticket_container, container).commitAllowingStateLoss();
    }

    /**
     * The price level of the journey the shop was opened from, or null.
     */
    public String getEfaCategory() {
        return getIntent().getStringExtra(EFA_PS);
    }

    public boolean isDevalue() {
        return getIntent().getBooleanExtra(DEVALUE, false);
    }

    /**
     * After a purchase: selects the bought ticket for the detail MainActivity opens, or, when the
     * ticket was not found among the purchased ones, ends with the purchased tickets.
     */
    public void finishWithPurchase(Optional<OrderProduct> ticket) {
        TicketRepository2 myTickets = ((AppController) getApplication()).rootComponent().myTicketsRepository();
        int result = RESULT_MY_TICKETS;
        if (ticket.isPresent() && ticket.get().isMultiTicket()) {
            myTickets.selectMultiTicket(ticket.get());
            myTickets.selectTicket(null);
            result = multiTicketResult();
        } else if (ticket.isPresent()) {
            myTickets.selectTicket(ticket.get());
            myTickets.selectMultiTicket(null);
            result = RESULT_TICKET;
        }
        setResult(result);
        finish();
    }

    /**
     * After devaluing: back to the multi-ticket's detail, which still is the selected one.
     */
    public void finishWithDevalue() {
        setResult(multiTicketResult());
        finish();
    }

    private int multiTicketResult() {
        String efaCategory = getEfaCategory();
        if (efaCategory == null) {
            return RESULT_MULTI_TICKET;
        }
        return "A2W".equals(efaCategory) ? RESULT_MULTI_TICKET_EFA_2W : RESULT_MULTI_TICKET_EFA;
    }

    @Override
    public void onBackPressed() {
        if (container == null || !container.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
