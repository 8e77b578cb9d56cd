/*
 * Lets the user choose a payment method as the view of PaymentMethodPresenter. onViewCreated
 * injects the presenter, binds the views, builds an adapter whose taps go to presenter.select, and
 * registers itself with the presenter. The presenter calls back showPaymentMethods,
 * showLoginNeeded or close. close pops this screen off the tab container's back stack.
 */
package de.belsanex.busguide.ticket2.payment.selection;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import de.belsanex.busguide.utils.StyledDialogUtil;
import de.belsanex.lib.newticket.domain.models.PaymentMethod;

import app.presenter.PaymentMethodPresenter;

import java.util.List;

/**
 * The choice of the payment method; it closes once a method is taken.
 */
public class TicketPaymentListFragment extends TabFragment implements PaymentMethodPresenter.PaymentView {

    /**
     * toolbar and list are filled by the ButterKnife bind in onViewCreated and released by unbind.
     */
    AppToolbar toolbar;
    RecyclerView list;

    PaymentMethodPresenter presenter;

    /**
     * The unbinder is kept so that onDestroyView can release the view bindings.
     */
    private Unbinder unbinder;
    private PaymentListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ticket_payment_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        unbinder = ButterKnife.bind(this, view);
        toolbar.setBackButton(getOnBackClickListener());
        toolbar.setTitle(getString(R.string.payment_title));
        adapter = new PaymentListAdapter(method -> presenter.select(method));
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // The view is registered last, once the adapter exists, because showPaymentMethods writes
        // into it.
        presenter.setView(this);
    }

    @Override
    public void onDestroyView() {
        // The presenter is released first, then the bindings, and only after that the fragment's
        // own teardown.
        presenter.destroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void showPaymentMethods(List<PaymentMethod> methods, PaymentMethod selected) {
        adapter.setData(methods, selected);
    }

    @Override
    public void showLoginNeeded() {
        StyledDialogUtil.displayNoticeDialog(getContext(), R.string.payment_login_needed);
    }

    @Override
    public void close() {
        // Without a tab container nothing is popped and this screen stays open.
        TabFragmentContainer container = getTabFragmentContainer();
        if (container != null) {
            container.popBackStack();
        }
    }
}
