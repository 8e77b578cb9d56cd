/*
 * Draws the selected purchased multi-ticket under TicketDetailPresenter2. onViewCreated injects,
 * wires the ride list and the devalue button, and hands itself and keepFilters to the presenter.
 * The presenter then drives the screen through the view callbacks: loading state, the ticket's
 * fields and rides, not-found and error reports, opening a ride, and closing. Rides are drawn with
 * CatalogueRowRenderer, and opening a ride or closing goes through the tab container.
 */
package de.belsanex.busguide.ticket2.mytickets;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.renderer.RendererAdapter;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.ticket2.TicketActivity;
import de.belsanex.busguide.ticket2.category.CatalogueRowRenderer;
import de.belsanex.busguide.utils.StyledDialogUtil;
import de.belsanex.lib.newticket.domain.models.OrderProduct;

import app.error.ErrorHandler;
import app.presenter.TicketDetailPresenter2;

import java.util.ArrayList;
import java.util.List;

/**
 * A purchased multi-ticket (the selected one): the rides left, the rides devalued (each opens as a
 * ticket), and devaluing more in the shop. Arguments EFA / EFA_2W (after buying from a journey)
 * keep the journey's ticket options for that.
 */
public class MyMultiTicketDetailFragment extends TabFragment implements TicketDetailPresenter2.TicketDetailView {

    /**
     * Sent when devaluing is started. Because the hosting activity starts it, the result, one of
     * TicketActivity's 501 to 503, arrives in that activity's onActivityResult and not here.
     */
    private static final int TICKET_REQUEST_CODE = 101;

    /**
     * Package-private for the injector; null until onViewCreated injects them.
     */
    TicketDetailPresenter2 presenter;
    ErrorHandler errorHandler;

    /**
     * Root view kept for the presenter callbacks that arrive after onViewCreated.
     */
    private View view;
    private RendererAdapter adapter = new RendererAdapter();
    private RendererAdapter.RendererItemFactory<CatalogueRowRenderer.Row> rows;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_multi_ticket_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        AppToolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setBackButton(getOnBackClickListener());
        toolbar.setTitle(getString(R.string.ticket_my_ticket));
        errorHandler.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));
        rows = adapter.addRenderer(CatalogueRowRenderer::new);
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        view.findViewById(R.id.devalue).setOnClickListener(v -> getActivity().startActivityForResult(
                new Intent(getActivity(), TicketActivity.class).putExtra(TicketActivity.DEVALUE, true), TICKET_REQUEST_CODE));

        Bundle args = getArguments();
        // Either flag keeps the filters: arguments with EFA true give true, while no arguments or
        // both flags false give false.
        boolean keepFilters = args != null && (args.getBoolean("EFA") || args.getBoolean("EFA_2W"));
        presenter.setView(this, keepFilters);
    }

    @Override
    public void onDestroyView() {
        // Paired with setView in onViewCreated, which runs again when the view is rebuilt.
        presenter.destroy();
        errorHandler.destroy();
        super.onDestroyView();
    }

    @Override
    public void showLoading(boolean loading) {
        view.findViewById(R.id.loading).setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void validTicket(OrderProduct orderProduct) {
        // A valid ticket is drawn the same way as any other order product.
        showOrderProduct(orderProduct);
    }

    @Override
    public void showErrorView(Throwable error) {
        errorHandler.handleError(error);
    }

    /**
     * Only the name row changes to the not-found text; validity, rides and the list keep what they
     * showed before.
     */
    @Override
    public void showPurchasedTicketNotFound() {
        ((TextView) view.findViewById(R.id.name)).setText(R.string.error_ticket_not_found);
    }

    @Override
    public void showOrderProduct(OrderProduct orderProduct) {
        ((TextView) view.findViewById(R.id.name)).setText(orderProduct.name());
        ((TextView) view.findViewById(R.id.validity)).setText(MyTicketsPagerFragment.validity(getContext(), orderProduct));
        ((TextView) view.findViewById(R.id.rides)).setText(getString(R.string.ticket_rides_left, orderProduct.availableMultiTickets()));
        // Devaluing needs a settled order with rides left: a pending order, or one with 0 rides,
        // disables the button.
        view.findViewById(R.id.devalue).setEnabled(!orderProduct.isPending() && orderProduct.availableMultiTickets() > 0);
        List<RendererAdapter.Item> items = new ArrayList<>();
        // Each devalued ride becomes a row with its validity as the detail; a tap goes to
        // presenter.showDetail, whose answer comes back as showChildTicketDetail.
        for (OrderProduct ride : orderProduct.childTickets()) {
            items.add(rows.create(new CatalogueRowRenderer.Row(ride.name(), MyTicketsPagerFragment.validity(getContext(), ride),
                    () -> presenter.showDetail(ride))));
        }
        adapter.setData(items);
    }

    @Override
    public void showChildTicketDetail(OrderProduct orderProduct) {
        // The ride is not passed on; MyTicketDetailFragment opens without arguments.
        TabFragmentContainer container = getTabFragmentContainer();
        if (container != null) {
            container.openFragment(MyTicketDetailFragment.class);
        }
    }

    @Override
    public void close() {
        TabFragmentContainer container = getTabFragmentContainer();
        // Pops only while resumed, since the fragment manager rejects back stack changes after the
        // state has been saved; a close that arrives while the screen is paused is dropped.
        if (container != null && isResumed()) {
            container.popBackStack();
        }
    }
}
