/*
 * Lists tickets from a TicketRepository stream of states, picked in onViewCreated by the
 * arguments: a category's product ids, or otherwise the price level of the hosting TicketActivity.
 * Every emitted state redraws the whole list and the loading spinner, and the subscription lasts
 * until onDestroyView. A tapped row clears the tag options, selects the ticket and pushes the
 * options screen onto the tab container.
 */
package de.belsanex.busguide.ticket2.category;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.renderer.RendererAdapter;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.ticket2.TicketActivity;
import de.belsanex.busguide.ticket2.tag.TicketTagListFragment;
import de.belsanex.busguide.utils.StyledDialogUtil;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.models.Ticket;
import de.belsanex.lib.newticket.domain.repositories.TicketRepository;

import app.error.ErrorHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * The tickets of a category (arguments PRODUCT_IDS and NAME), or, in a shop opened from a journey,
 * the tickets of the journey's price level. A ticket tapped is selected and its options open, without
 * the options chosen for another ticket (its stations and zones stay).
 */
public class TicketListFragment extends TabFragment {

    /**
     * Its presence, not NAME, selects category mode; TicketCategoryFragment.showTickets sets both.
     */
    public static final String PRODUCT_IDS = "PRODUCT_IDS";
    public static final String NAME = "NAME";

    /**
     * Package-private for TicketListFragment_MembersInjector; null until onViewCreated injects.
     */
    TicketRepository ticketRepository;
    ErrorHandler errorHandler;

    private View loading;
    private RendererAdapter adapter = new RendererAdapter();
    private RendererAdapter.RendererItemFactory<CatalogueRowRenderer.Row> rowFactory;
    /**
     * Starts unsubscribed so onDestroyView can unsubscribe in every case.
     */
    private Subscription subscription = Subscriptions.unsubscribed();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ticket_catalogue, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        AppToolbar toolbar = view.findViewById(R.id.toolbar);
        loading = view.findViewById(R.id.loading);
        toolbar.setBackButton(getOnBackClickListener());
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        rowFactory = adapter.addRenderer(CatalogueRowRenderer::new);
        list.setAdapter(adapter);
        errorHandler.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));

        Observable<State<List<Ticket>>> tickets;
        Bundle args = getArguments();
        // Without PRODUCT_IDS the host must be TicketActivity or its subclass, whose EFA_PS extra,
        // possibly null, picks the price level.
        if (args != null && args.containsKey(PRODUCT_IDS)) {
            toolbar.setTitle(args.getString(NAME));
            tickets = ticketRepository.getTicketsForCategory(args.getIntegerArrayList(PRODUCT_IDS));
        } else {
            toolbar.setTitle(getString(R.string.ticket_shop));
            tickets = ticketRepository.getTicketsForEfaCategory(((TicketActivity) getActivity()).getEfaCategory());
        }
        // Only failures of the stream itself reach printStackTrace; errors carried inside a State
        // go to errorHandler in showTickets.
        subscription = tickets.subscribe(this::showTickets, Throwable::printStackTrace);
    }

    @Override
    public void onDestroyView() {
        subscription.unsubscribe();
        errorHandler.destroy();
        super.onDestroyView();
    }

    private void showTickets(State<List<Ticket>> state) {
        // Each state redraws everything. A loading state without data shows the spinner over an
        // empty list; a following state with three tickets hides the spinner and shows three rows.
        // An error state that still carries data shows both the dialog and the rows.
        loading.setVisibility(state.isLoading() ? View.VISIBLE : View.GONE);
        if (state.error().isPresent()) {
            errorHandler.handleError(state.error().get());
        }
        List<RendererAdapter.Item> items = new ArrayList<>();
        for (Ticket ticket : state.data().or(new ArrayList<>())) {
            items.add(rowFactory.create(new CatalogueRowRenderer.Row(ticket.name(),
                    String.format(Locale.GERMANY, getString(R.string.ticket_price_from), ticket.roundedPrice()) + "\n" + ticket.description(),
                    () -> select(ticket))));
        }
        adapter.setData(items);
    }

    private void select(Ticket ticket) {
        // The reset comes before selectTicket, the same order TicketDetailActivity uses for a
        // linked sku.
        AppController.getInstance().rootComponent().ticketTagRepository().resetOptions();
        ticketRepository.selectTicket(ticket);
        TabFragmentContainer container = getTabFragmentContainer();
        // If no tab container is found, the ticket is still selected but no screen opens.
        if (container != null) {
            container.openFragment(TicketTagListFragment.screenFor(ticket));
        }
    }
}
