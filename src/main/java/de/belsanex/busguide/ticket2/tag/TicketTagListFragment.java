/*
 * Shows the options screen of the ticket selected in the shop cart without tabs, and is the step
 * on to the cart. When the view is created, it injects the presenter and shop cart, binds the
 * views, builds a TicketTagList, sets the header from the first selected ticket that has data, and
 * registers the list as the presenter's detail view. The next button and the tabbed screen both go
 * through the static next method. Teardown unsubscribes the ticket subscription, destroys the
 * presenter and unbinds the views. screenFor decides whether a ticket uses this screen or the
 * tabbed one.
 */
package de.belsanex.busguide.ticket2.tag;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.ticket2.TicketActivity;
import de.belsanex.busguide.ticket2.payment.TicketShopCartFragment;
import de.belsanex.busguide.ticket2.tag.tab.TicketTagTabFragment;
import de.belsanex.busguide.utils.StyledDialogUtil;
import de.belsanex.lib.newticket.domain.models.Ticket;
import de.belsanex.lib.newticket.domain.repositories.ShopCart;

import app.presenter.TicketDetailPresenter;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * The options of the ticket in the cart (the selected one): what its tags ask for, then on to the
 * cart once they are complete.
 */
public class TicketTagListFragment extends TabFragment {

    RecyclerView list;
    View loading;
    AppToolbar toolbar;

    /**
     * Written by TicketTagListFragment_MembersInjector, which is why these fields are
     * package-private.
     */
    TicketDetailPresenter presenter;
    ShopCart shopCart;

    private Unbinder unbinder;
    /**
     * Starts out as an already-unsubscribed subscription, so onDestroyView always has something to
     * unsubscribe.
     */
    private Subscription ticketSubscription = Subscriptions.unsubscribed();

    /**
     * The options screen of a ticket: with tabs when it has several groups of tags.
     */
    public static Class<? extends TabFragment> screenFor(Ticket ticket) {
        // Tabs are used only when the tag groups exist and there is more than one group, or
        // manyTabs() is set. With a single group and manyTabs() false, this list screen is used;
        // with no groups at all, the list screen is used too.
        List<?> tabs = ticket.tabbedTags();
        return tabs != null && (ticket.manyTabs() || tabs.size() > 1) ? TicketTagTabFragment.class : TicketTagListFragment.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ticket_tag_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        // Binding must come before the toolbar, list and loading views are used.
        unbinder = ButterKnife.bind(this, view);
        toolbar.setBackButton(getOnBackClickListener());
        toolbar.setTitle(getString(R.string.ticket_options));
        // Validity is read when the button is tapped, not when the view is built.
        view.findViewById(R.id.next).setOnClickListener(v -> next(this, presenter, presenter.isTicketValid()));

        TicketTagList rows = new TicketTagList(this, list, loading, presenter);
        // States without data are skipped, and first() ends the stream after one ticket, so the
        // header is set once. Errors are only printed.
        ticketSubscription = shopCart.getSelectedTicket()
                .filter(state -> state.data().isPresent())
                .first()
                .subscribe(state -> rows.showTicket(state.data().get()), Throwable::printStackTrace);
        // Registered after the list exists, so the presenter's first show calls have rows to fill.
        presenter.setDetailView(rows);
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes before the presenter is destroyed and the views are unbound, so a late
        // ticket no longer reaches the list.
        ticketSubscription.unsubscribe();
        presenter.destroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * On to the cart when the options are complete (valid); a bike box needs a login first (not so
     * devaluing rides of a ticket bought before).
     */
    public static void next(TabFragment from, TicketDetailPresenter presenter, boolean valid) {
        // Devaluing counts only when the host is a TicketActivity that reports it.
        boolean devalue = from.getActivity() instanceof TicketActivity && ((TicketActivity) from.getActivity()).isDevalue();
        // The login check comes before validity, so an incomplete ticket without the required
        // login gets the login notice first.
        if (!devalue && !presenter.hasRequiredLogin()) {
            StyledDialogUtil.displayNoticeDialog(from.getContext(), R.string.ticket_login_needed);
        } else if (!valid) {
            StyledDialogUtil.displayNoticeDialog(from.getContext(), R.string.ticket_options_incomplete);
        } else {
            TabFragmentContainer container = from.getTabFragmentContainer();
            // Without a tab container the tap does nothing.
            if (container != null) {
                container.openFragment(TicketShopCartFragment.class);
            }
        }
    }
}
