/*
 * Screen with two pages, one for valid tickets and one for expired tickets, each backed by its own
 * MyTicketsPresenter. Each Page builds its list view once and serves as that presenter's view; the
 * ViewPager only attaches and detaches those prebuilt views. Tapping a row goes to the page's
 * presenter, which calls back showTicketDetail or showMultiTicketDetail, and this fragment then
 * opens the detail fragment by class through the tab container. Only the valid-tickets presenter
 * gets this fragment as its parent view, so reload and the purchase-level errors go through that
 * presenter alone. The static validity helper formats the validity line shared by the rows and by
 * the detail screen.
 */
package de.belsanex.busguide.ticket2.mytickets;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.renderer.RendererAdapter;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.ticket2.category.CatalogueRowRenderer;
import de.belsanex.busguide.utils.StyledDialogUtil;
import de.belsanex.lib.newticket.domain.models.OrderProduct;

import app.error.ErrorHandler;
import app.presenter.MyTicketsPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The purchased tickets, valid and expired on two pages; a ticket tapped opens its detail. After a
 * purchase that the shop reported as failed it says so.
 */
public class MyTicketsPagerFragment extends TabFragment implements MyTicketsPresenter.ParentView {

    /**
     * These two presenters are separate fields of the same type, each filled by its own provider
     * read.
     */
    MyTicketsPresenter validPresenter;
    MyTicketsPresenter expiredPresenter;
    ErrorHandler errorHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_tickets_pager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        AppToolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setBackButton(getOnBackClickListener());
        toolbar.setTitle(getString(R.string.ticket_my_tickets));
        // Reload only asks the valid-tickets presenter; the expired page is loaded once below.
        toolbar.setActionButton(getString(R.string.ticket_reload), v -> validPresenter.reload());
        errorHandler.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));

        // Index 0 must be the valid page and index 1 the expired page, because getPageTitle
        // chooses its title by index alone.
        Page[] pages = {new Page(validPresenter, true), new Page(expiredPresenter, false)};
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View page, Object object) {
                // Identity comparison works because instantiateItem returns the page view itself
                // as the key.
                return page == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The view was inflated once in the Page constructor, so it is added again rather
                // than rebuilt whenever the pager needs it.
                container.addView(pages[position].view);
                return pages[position].view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.ticket_valid : R.string.ticket_expired);
            }
        });
        ((TabLayout) view.findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        // Only the valid presenter reports to showTafError and showPayPalTimeoutError.
        validPresenter.setParentView(this);
        for (Page page : pages) {
            // Each view is set before its load call, so results have somewhere to go. page.valid
            // tells each presenter which set to load.
            page.presenter.setView(page);
            page.presenter.load(page.valid);
        }
    }

    @Override
    public void onDestroyView() {
        // Both presenters are released before the error handler they report into.
        validPresenter.destroy();
        expiredPresenter.destroy();
        errorHandler.destroy();
        super.onDestroyView();
    }

    @Override
    public void showTafError(Throwable throwable) {
        errorHandler.handleError(throwable);
    }

    @Override
    public void showPayPalTimeoutError() {
        StyledDialogUtil.displayErrorDialog(getContext(), R.string.ticket_payment_pending);
    }

    /**
     * Nothing happens when the fragment is not inside a tab container. Only the class is passed;
     * no ticket or arguments go with it.
     */
    private void open(Class<? extends TabFragment> fragment) {
        TabFragmentContainer container = getTabFragmentContainer();
        if (container != null) {
            container.openFragment(fragment);
        }
    }

    /**
     * When and how a purchased ticket is valid, as the lists and details show it.
     */
    static String validity(android.content.Context context, OrderProduct ticket) {
        // A pending order shows only the pending text, whatever dates it has.
        if (ticket.isPending()) {
            return context.getString(R.string.ticket_pending);
        }
        if (ticket.validTo() == null) {
            // An empty result hides the slot when the detail screen's text helper shows it.
            return "";
        }
        // Times are formatted as day.month.year hours:minutes in Berlin time, whatever the
        // device's time zone. A missing start leaves that part of the text empty, while the end is
        // always present at this point.
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.GERMANY);
        format.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
        Date from = ticket.validFrom();
        return context.getString(R.string.ticket_validity, from == null ? "" : format.format(from), format.format(ticket.validTo()));
    }

    /**
     * One pager page and the view that its presenter draws into; the presenter and the load flag
     * are fixed for the page's lifetime.
     */
    private class Page implements MyTicketsPresenter.MyTicketsView {
        final MyTicketsPresenter presenter;
        final boolean valid;
        final View view;
        final View loading;
        final View empty;
        final RendererAdapter adapter = new RendererAdapter();
        /**
         * Registers the row renderer once; rows.create then wraps each Row as an adapter item.
         */
        final RendererAdapter.RendererItemFactory<CatalogueRowRenderer.Row> rows = adapter.addRenderer(CatalogueRowRenderer::new);

        Page(MyTicketsPresenter presenter, boolean valid) {
            this.presenter = presenter;
            this.valid = valid;
            // Inflated without a parent because the pager attaches it later in instantiateItem.
            view = LayoutInflater.from(getContext()).inflate(R.layout.page_my_tickets, null);
            loading = view.findViewById(R.id.loading);
            empty = view.findViewById(R.id.empty);
            RecyclerView list = view.findViewById(R.id.list);
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            list.setAdapter(adapter);
        }

        @Override
        public void showLoadingView(boolean show) {
            loading.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        @Override
        public void showTicketsView(List<OrderProduct> orderProductList, boolean showingValidTickets) {
            List<RendererAdapter.Item> items = new ArrayList<>();
            for (OrderProduct ticket : orderProductList) {
                // For a ticket with 3 rides left, the detail is the rides-left text, then a
                // newline, then the validity line.
                String detail = validity(getContext(), ticket);
                if (ticket.isMultiTicket()) {
                    detail = getString(R.string.ticket_rides_left, ticket.availableMultiTickets()) + "\n" + detail;
                }
                // Each row keeps its ticket in the click lambda, so a tap asks the presenter for
                // that exact ticket.
                items.add(rows.create(new CatalogueRowRenderer.Row(ticket.name(), detail, () -> presenter.showDetail(ticket))));
            }
            // An empty list shows the empty-state view and still clears the adapter.
            empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.setData(items);
        }

        @Override
        public void showErrorView(Throwable throwable) {
            errorHandler.handleError(throwable);
        }

        @Override
        public void showInvalidError() {
            StyledDialogUtil.displayErrorDialog(getContext(), R.string.ticket_invalid);
        }

        @Override
        public void showTicketDetail(OrderProduct orderProduct) {
            // Bike-box tickets open the variant with the new-PIN action; all others open the plain
            // detail.
            open(orderProduct.isBikeBoxTicket() ? MyRadboxTicketDetailFragment.class : MyTicketDetailFragment.class);
        }

        @Override
        public void showMultiTicketDetail(OrderProduct orderProduct) {
            open(MyMultiTicketDetailFragment.class);
        }
    }
}
