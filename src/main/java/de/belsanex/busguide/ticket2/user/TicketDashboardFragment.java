package de.belsanex.busguide.ticket2.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.ticket2.TicketActivity;
import de.belsanex.busguide.ticket2.mytickets.MyTicketsPagerFragment;
import de.belsanex.busguide.utils.StyledDialogUtil;
import de.belsanex.lib.newticket.domain.models.Account;

import app.presenter.AccountPresenter;
import app.presenter.AccountPresenter2;

/**
 * The ticket tab's main screen. Logged out it offers the login (TicketDashboardLoggedOutViewExtension);
 * logged in it shows the account and its buttons. Buying tickets and the purchased tickets are
 * offered in both states, since the shop also sells to an anonymous account.
 */
public class TicketDashboardFragment extends TabFragment implements AccountPresenter2.AccountView, AccountPresenter.AccountView {

    /**
     * The request code MainActivity.onActivityResult handles the ticket shop's results under.
     */
    private static final int TICKET_REQUEST_CODE = 101;

    View loggedInContent;
    View loggedOutContent;
    AppToolbar toolbar;

    AccountPresenter2 presenter;
    AccountPresenter accountPresenter;

    private TextView account;
    private TicketDashboardLoggedOutViewExtension loggedOutViewExtension;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ticket_dashboard, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        unbinder = ButterKnife.bind(this, view);

        TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        // In the "more" tab the dashboard is stacked on the tab's main screen and gets a back button.
        if (tabFragmentContainer != null && !tabFragmentContainer.isMainFragment()) {
            toolbar.setBackButton(getOnBackClickListener());
        }
        toolbar.setTitle(getString(R.string.title_ticket));

        loggedOutViewExtension = new TicketDashboardLoggedOutViewExtension(this, loggedOutContent);
        account = view.findViewById(R.id.account);
        view.findViewById(R.id.my_account).setOnClickListener(v -> open(TicketAccountFragment.class));

        // Views are bound first: setView replays the login state at once.
        presenter.setView(this);
        accountPresenter.setView(this);
        accountPresenter.loadAccount();
    }

    @Override
    public void onDestroyView() {
        presenter.destroy();
        accountPresenter.destroy();
        loggedOutViewExtension.unbind();
        unbinder.unbind();
        super.onDestroyView();
    }

    void onBuyTicketsClick() {
        getActivity().startActivityForResult(new Intent(getActivity(), TicketActivity.class), TICKET_REQUEST_CODE);
    }

    void onMyTicketsClick() {
        open(MyTicketsPagerFragment.class);
    }

    void changePassword() {
        open(TicketChangePasswordFragment.class);
    }

    /**
     * Long press on the ticket image: shows the anonymous customer's id while logged out.
     */
    boolean showAnonymousId() {
        presenter.showAnonymousId();
        return true;
    }

    private void open(Class<? extends TabFragment> fragment) {
        TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        if (tabFragmentContainer != null) {
            tabFragmentContainer.openFragment(fragment);
        }
    }

    @Override
    public void showLoggedIn() {
        loggedInContent.setVisibility(View.VISIBLE);
        loggedOutContent.setVisibility(View.GONE);
    }

    @Override
    public void showLoggedOut() {
        loggedInContent.setVisibility(View.GONE);
        loggedOutContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAnonymousId(String anonymousId) {
        StyledDialogUtil.displayNoticeDialog(getContext(), getString(R.string.ticket_anonymous_id, anonymousId));
    }

    @Override
    public void showChangePasswordView() {
        changePassword();
    }

    @Override
    public void showAccount(Account account) {
        this.account.setText(getString(R.string.ticket_logged_in_as, account.firstName(), account.lastName(), account.email()));
    }

    @Override
    public void showError(Throwable throwable) {
        // loadAccount reports no errors
    }

    @Override
    public void showLoading(boolean isLoading) {
        // loadAccount reports no loading
    }

    @Override
    public void showCallingCode(String callingCode) {
        // loadAccount reports no calling code
    }
}
