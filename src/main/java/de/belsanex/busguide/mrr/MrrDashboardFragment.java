/*
 * Shows the rental-bike dashboard tab. It serves as the presenter's View, the adapter's listener
 * and the number-search dialog's listener. onViewCreated injects the presenters, binds the views,
 * wires toolbar, pull-to-refresh and list, and hands itself to the presenter last. onDestroyView
 * destroys both presenters and then unbinds. Resuming, returning from location settings and
 * swiping all end in presenter.reload(), while list and dialog actions become bookings, detail
 * screens, login or logout.
 */
package de.belsanex.busguide.mrr;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;

import com.github.magiepooh.recycleritemdecoration.ItemDecorations;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.MainActivity;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.emptyview.EmptyView;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.DividerItemDecoration;
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.mrr.available.AvailableBikeFragment;
import de.belsanex.busguide.mrr.booking.BookingDetailActivity;
import de.belsanex.busguide.mrr.mybike.MyBike;
import de.belsanex.busguide.mrr.user.MrrLoginFragment;
import de.belsanex.busguide.rentalbikes.RentalBike;
import de.belsanex.busguide.utils.ChromeHelperKt;
import de.belsanex.busguide.utils.StyledDialogUtil;

import app.location.state.LocationState;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class MrrDashboardFragment extends TabFragment
        implements MrrDashBoardPresenter.View, MrrDashBoardAdapter.Listener, MrrSearchDialog.Listener {

    /**
     * Lets onActivityResult recognise the return from the location settings screen.
     */
    private static final int GPS_SETTING_REQUEST_CODE = 893;

    /**
     * Package-private so the members injector in this package can assign it.
     */
    MrrDashBoardPresenter presenter;

    DefaultErrorPresenter errorPresenter;

    AppToolbar toolbar;

    /**
     * Bound views are package-private so the view binding can set them and later null them.
     */
    RecyclerView recyclerView;

    SwipeRefreshLayout swipeRefreshLayout;

    EmptyView emptyView;

    /**
     * Its listener is set to this fragment in onViewCreated.
     */
    private MrrDashBoardAdapter adapter = new MrrDashBoardAdapter();

    private SwipeRefreshLayoutExtension refreshLayoutExtension = new SwipeRefreshLayoutExtension();

    private Unbinder unbinder;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads on any return from location settings, whatever the resultCode.
        if (requestCode == GPS_SETTING_REQUEST_CODE)
            presenter.reload();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rental_bike_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroying the presenter clears its subscriptions before unbind() nulls the views its
        // callbacks touch.
        errorPresenter.destroy();
        presenter.destroy();
        unbinder.unbind();
    }

    @Override
    public void onEnterBikeNumber(String number) {
        // Numbers of at most five characters, such as "12345", get a plain confirmation dialog.
        // Longer ones, such as "123456", get a dialog with a custom layout and another confirm
        // label. Both confirm buttons call presenter.bookBike with the same number.
        if (number.length() <= 5) {
            new MaterialDialog.Builder(getContext())
                .title(getString(R.string.dialog_title_book_bike, number))
                .content(getString(R.string.dialog_book_bike, number))
                .positiveText(R.string.dialog_book_bike_confirm)
                .onPositive((dialog, which) -> presenter.bookBike(number))
                .negativeText(R.string.button_cancel)
                .show();
        } else {
            new MaterialDialog.Builder(getContext())
                    .title(getString(R.string.dialog_title_book_bike, number))
                    .customView(R.layout.dialog_mrr_book_bike_electric_lock, false)
                    .positiveText(R.string.book_bike)
                    .onPositive((dialog, which) -> presenter.bookBike(number))
                    .negativeText(R.string.button_cancel)
                    .show();
        }
    }

    @Override
    public void onEnterNumberClicked() {
        MrrSearchDialog dialog = new MrrSearchDialog(getContext(), this);
        dialog.show();
    }

    @Override
    public void onLocationSettingClicked() {
        // Opened for a result so onActivityResult can reload. Any exception from starting it is
        // only printed, and the screen stays as it is.
        try {
            Intent viewIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(viewIntent, GPS_SETTING_REQUEST_CODE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoginClicked() {
        TabFragmentContainer tabFragmentContainer = this.getTabFragmentContainer();
        if (tabFragmentContainer == null) return;

        tabFragmentContainer.openFragment(MrrLoginFragment.class);
    }

    @Override
    public void onLogoutClicked() {
        // The adapter is told first, then the session ends through the presenter. showLoginView
        // reuses this path.
        adapter.logout();
        presenter.logout();
    }

    @Override
    public void onMyBikeClicked(MyBike myBike) {
        // The selected bike goes to the booking repository before the detail activity starts, and
        // the intent carries no extras.
        presenter.setMyBike(myBike);
        final Intent intent = new Intent(getContext(), BookingDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void onPermissionDeniedClicked() {
        // Reloading repeats the permission request at the start of the presenter's chain.
        presenter.reload();
    }

    @Override
    public void onRegisterClicked() {
        // Opens an external registration page through the browser helper.
        ChromeHelperKt.openUrl(getContext(), "https://www.metropolradruhr.de/de/bogestra");
    }

    @Override
    public void onRegisterEvagUserClicked() {
        ChromeHelperKt.openUrl(getContext(), "https://mrr-registrierung.ruhrbahn.de");
    }

    @Override
    public void onRentalBikeClicked(RentalBike rentalBike) {
        presenter.showDetail(rentalBike);
    }

    @Override public void onResume() {
        super.onResume();

        // Runs on every resume in addition to the initial load from setView; the presenter's
        // switchMap drops whichever load is superseded.
        presenter.reload();
    }

    @Override
    public void onShowAllClicked() {
        TabFragmentContainer tabFragmentContainer = this.getTabFragmentContainer();
        if (tabFragmentContainer == null) return;

        tabFragmentContainer.openFragment(MrrListFragment.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injection comes first because later steps use presenter and errorPresenter; the cast
        // requires the host activity to be a BaseActivity.
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) this.getActivity()).activityComponent()
                .viewComponent(new ViewModule(view))
                .inject(this);

        // Binding must precede the toolbar and list calls below.
        unbinder = ButterKnife.bind(this, view);

        TabFragmentContainer tabFragmentContainer = this.getTabFragmentContainer();
        // Outside the main container, the branding logo gives way to a back button.
        if (tabFragmentContainer != null && !tabFragmentContainer.isMainFragment()) {
            toolbar.hideBrandingLogo();
            toolbar.setBackButton(getOnBackClickListener());
        }

        toolbar.setTitle(getString(R.string.title_rental_bikes));

        // Errors passed to errorPresenter appear as styled dialogs.
        errorPresenter.bind(error -> StyledDialogUtil.displayErrorDialog(getContext(), error));
        // A swipe triggers a reload, and the same extension shows the spinner for showLoading.
        refreshLayoutExtension.bind(swipeRefreshLayout, () -> presenter.reload());

        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        recyclerView.addItemDecoration(ItemDecorations.vertical(getContext()).last(R.drawable.list_footer).create());

        recyclerView.setAdapter(adapter);

        // The callback only acts when the host activity is a MainActivity.
        MrrRegisterDialogController.showIfNeeded(getContext(), () -> {
            if(getActivity() != null && getActivity() instanceof MainActivity) {
                ((MainActivity)getActivity()).showMrrRentalBikeView();
            }
        });

        // Done last so the adapter and views are ready when the presenter's first state calls
        // back.
        presenter.setView(this, new RxPermissions(this));
    }

    @Override
    public void showBookSuccess() {
        startActivity(new Intent(getContext(), BookingDetailActivity.class));
    }

    @Override
    public void showData(List<RentalBike> data, LocationState locationState, List<MyBike> myBikes, boolean isLoggedIn) {
        // Data swaps the empty view for the list.
        this.emptyView.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);

        adapter.setData(data, locationState, myBikes, isLoggedIn);
    }

    @Override
    public void showError(Throwable throwable) {
        errorPresenter.handleError(throwable);
    }

    @Override
    public void showLoading(boolean isLoading) {
        refreshLayoutExtension.showLoading(isLoading);
    }

    @Override
    public void showLoginError() {
        // Confirming goes through onLoginClicked, which opens the login fragment only when a tab
        // container exists.
        new MaterialDialog.Builder(getContext())
                .title(R.string.dialog_title_notice)
                .content(R.string.dialog_title_login_first)
                .positiveText(R.string.btn_login)
                .onPositive((dialog, which) -> onLoginClicked())
                .negativeText(R.string.button_cancel)
                .show();
    }

    @Override
    public void showLoginView() {
        // Authentication errors from the presenter end the session by running the same path as the
        // logout button.
        onLogoutClicked();
    }

    @Override
    public void showNumberFormatError() {
        // Reports a string resource rather than a Throwable.
        errorPresenter.handleError(getString(R.string.error_number_too_short));
    }

    @Override
    public void showRentalBikeDetail(RentalBike rentalBike) {
        // Nothing opens without a tab container. The bike's id and name are passed as STATION_ID
        // and STATION_TITLE arguments.
        TabFragmentContainer tabFragmentContainer = this.getTabFragmentContainer();
        if (tabFragmentContainer == null) return;

        final Bundle args = new Bundle();
        args.putString("STATION_ID", rentalBike.id());
        args.putString("STATION_TITLE", rentalBike.name());
        tabFragmentContainer.openFragment(AvailableBikeFragment.class, args);
    }
}
