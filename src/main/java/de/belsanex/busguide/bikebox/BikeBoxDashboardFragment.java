/*
 * Shows the ticket account used for bike-box bookings and the bike-box places with their free
 * boxes. After injection in onViewCreated, the account presenter loads the account at once. The
 * places presenter gets this view only once the disclaimer is accepted, and declining acts like
 * the back button. Presenter callbacks drive the loading indicator, list, empty text and error
 * dialog. A tapped place goes to the presenter, which opens the booking, and onDestroyView tears
 * down all presenters and the disclaimer.
 */
package de.belsanex.busguide.bikebox;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.presenter.AccountPresenter;

import de.belsanex.busguide.R;
import de.belsanex.busguide.bikebox.disclaimer.BikeBoxDisclaimerExtension;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.DividerItemDecoration;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.utils.StyledDialogUtil;
import de.belsanex.lib.bikebox.domain.places.BikeBoxPlace;
import de.belsanex.lib.newticket.domain.models.Account;

import java.util.List;

/**
 * The bike box's dashboard: the ticket account a box is booked with, and the bike-box places with
 * their free boxes. The places are offered once the disclaimer is accepted; a tap on one books a
 * box there through the ticket shop.
 */
public class BikeBoxDashboardFragment extends TabFragment implements BikeBoxDashboardPresenter.View,
        AccountPresenter.AccountView, BikeBoxPlaceAdapter.Listener {

    /**
     * Injected in onViewCreated and null before then, like the other two injected fields.
     */
    BikeBoxDashboardPresenter presenter;

    AccountPresenter ticketAccountPresenter;

    BikeBoxDisclaimerExtension disclaimerExtension;

    private DefaultErrorPresenter errorPresenter;
    private TextView account;
    private TextView empty;
    private View loading;
    /**
     * Created with the fragment and reused when the view is created again; the fragment itself is
     * its click listener.
     */
    private final BikeBoxPlaceAdapter adapter = new BikeBoxPlaceAdapter(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bike_box_dashboard, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent()
                .viewComponent(new ViewModule(view))
                .inject(this);

        AppToolbar toolbar = view.findViewById(R.id.toolbar);
        TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        // Outside the main tab, or without a tab container, the screen acts as a pushed page: the
        // logo is hidden and a back button is shown.
        if (tabFragmentContainer == null || !tabFragmentContainer.isMainFragment()) {
            toolbar.hideBrandingLogo();
            toolbar.setBackButton(getOnBackClickListener());
        }
        toolbar.setTitle(getString(R.string.title_bike_box));
        account = view.findViewById(R.id.account);
        empty = view.findViewById(R.id.empty);
        loading = view.findViewById(R.id.loading);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        recyclerView.setAdapter(adapter);

        // Bound before any presenter starts, so load errors already reach the dialog.
        errorPresenter = new DefaultErrorPresenter(getResources());
        errorPresenter.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));
        ticketAccountPresenter.setView(this);
        ticketAccountPresenter.loadAccount();
        // setView subscribes the places presenter to the repository, so places load only after the
        // disclaimer is accepted.
        disclaimerExtension.requireAccepted(getActivity(), () -> presenter.setView(this),
                () -> getOnBackClickListener().onClick(view));
    }

    @Override
    public void onDestroyView() {
        // Every helper set up in onViewCreated is torn down here, so a newly created view starts
        // with fresh subscriptions.
        disclaimerExtension.destroy();
        ticketAccountPresenter.destroy();
        presenter.destroy();
        errorPresenter.destroy();
        super.onDestroyView();
    }

    @Override
    public void onPlaceClicked(BikeBoxPlace place) {
        presenter.showDetail(getActivity(), place);
    }

    @Override
    public void showLoading(boolean isLoading) {
        loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPlaces(List<BikeBoxPlace> places) {
        // An empty list shows the empty text, and the adapter still gets the list so old rows
        // disappear.
        empty.setVisibility(places.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setData(places);
    }

    @Override
    public void showError(Throwable throwable) {
        errorPresenter.handleError(throwable);
    }

    @Override
    public void showAccount(Account account) {
        this.account.setText(getString(R.string.bike_box_account_of, account.firstName(), account.lastName(), account.email()));
    }

    /**
     * Required by AccountView but unused on this screen.
     */
    @Override
    public void showCallingCode(String callingCode) {
    }
}
