/*
 * Shows a pull-to-refresh list of rental bike stations inside a tab, and sends each tap either to
 * the station's bike screen or to a login prompt. onViewCreated injects dependencies, binds views,
 * sets up the toolbar, the refresh gesture, the adapter and the error dialog, and then registers
 * itself as the view of both presenters. The presenter reports back through showLoading, showData
 * and showError, and showData switches between the list and the empty view. onDestroyView releases
 * the presenters and then unbinds the views. Between those two calls the view fields and the
 * presenters are valid.
 */
package de.belsanex.busguide.mrr;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;

import app.util.cache.CollectionUtils;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.emptyview.EmptyView;
import de.belsanex.busguide.core.emptyview.LocationSettingPresenter;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.renderer.RendererAdapter;
import de.belsanex.busguide.core.widgets.DividerItemDecoration;
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension;
import de.belsanex.busguide.core.widgets.topbar.ImageToolbar;
import de.belsanex.busguide.mrr.available.AvailableBikeFragment;
import de.belsanex.busguide.mrr.user.MrrLoginFragment;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;
import de.belsanex.busguide.rentalbikes.RentalBike;
import de.belsanex.busguide.rentalbikes.RentalBikePresenter;
import de.belsanex.busguide.rentalbikes.RentalBikeRenderer;
import de.belsanex.busguide.utils.StyledDialogUtil;

import java.util.List;

import solid.collectors.ToList;
import solid.stream.Stream;

/**
 * Lists rental bike stations. The presenter drives loading and data. Tapping a station opens its
 * available bikes only while userSessionRepository.isLoggedIn() is true; otherwise the user is
 * offered the login screen.
 */
public class MrrListFragment extends TabFragment implements RentalBikePresenter.ListView, RentalBikeRenderer.Listener,
    LocationSettingPresenter.View {

    /**
     * Set by ButterKnife.bind in onViewCreated and set back to null by unbind in onDestroyView, so
     * they can only be used between those two calls.
     */
    RecyclerView recyclerView;
    ImageToolbar toolbar;
    SwipeRefreshLayout swipeRefreshLayout;
    EmptyView emptyView;

    /**
     * Filled by the view component's inject call. They are package-visible because the members
     * injector assigns them directly.
     */
    RentalBikePresenter presenter;
    MrrUserSessionRepository userSessionRepository;
    DefaultErrorPresenter errorPresenter;
    LocationSettingPresenter locationSettingPresenter;

    private Unbinder unbinder;
    /**
     * Bound in onViewCreated to the swipe layout with presenter.reload as the refresh callback.
     * showLoading passes visibility changes to it.
     */
    private SwipeRefreshLayoutExtension refreshLayoutExtension = new SwipeRefreshLayoutExtension();
    private RendererAdapter adapter = new RendererAdapter();
    /**
     * Registered once per created view. It wraps each RentalBike in an adapter item whose renderer
     * reports taps back to this fragment's onClick.
     */
    private RendererAdapter.RendererItemFactory<RentalBike> factory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_rental_bike_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((BaseActivity) getActivity()).activityComponent()
            .viewComponent(new ViewModule(view))
            .inject(this);
        unbinder = ButterKnife.bind(this, view);

        TabFragmentContainer tabContainer = getTabFragmentContainer();
        // The logo is hidden and a back button added only when a container exists and this is not
        // its main fragment. Otherwise the toolbar keeps its inflated state.
        if (tabContainer != null && !tabContainer.isMainFragment()) {
            toolbar.hideBrandingLogo();
            toolbar.setBackButton(getOnBackClickListener());
        }
        toolbar.setTitle(getString(R.string.title_all_rental_bikes));

        // The lambda reads the presenter field each time it runs, so a refresh gesture always
        // reloads through the presenter injected above.
        refreshLayoutExtension.bind(swipeRefreshLayout, () -> presenter.reload());
        factory = adapter.addRenderer(() -> new RentalBikeRenderer(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        recyclerView.setAdapter(adapter);

        // Any exception passed to handleError ends up as an error dialog showing the resulting
        // message in this fragment's context.
        errorPresenter.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));
        locationSettingPresenter.setView(this);
        // Registered after the adapter, factory and views are ready, so a callback from the
        // presenter finds everything in place.
        presenter.setView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both presenters and the error presenter are released before unbind sets the view fields
        // to null.
        locationSettingPresenter.destroy();
        presenter.destroy();
        errorPresenter.destroy();
        unbinder.unbind();
    }

    @Override
    public void showLoading(boolean visible) {
        refreshLayoutExtension.showLoading(visible);
    }

    @Override
    public void showData(List<RentalBike> stations, boolean hasMore) {
        // For an empty result the adapter keeps its previous items; they are only hidden behind
        // the empty view. hasMore is not used here.
        if (CollectionUtils.isEmpty(stations)) {
            showEmptyView();
        } else {
            // Restores visibility, because an earlier empty result or showEmptyView may have
            // hidden the list.
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Maps stations one to one and in order into renderer items. For example, three
            // stations become three rows in the same sequence.
            adapter.setData(Stream.stream(stations).map(item -> factory.create(item)).collect(ToList.toList()));
        }
    }

    @Override
    public void showError(Throwable exception) {
        errorPresenter.handleError(exception);
    }

    @Override
    public void onClick(RentalBike station) {
        TabFragmentContainer tabContainer = getTabFragmentContainer();
        // Without a tab container there is nowhere to open a screen, so the tap is ignored.
        if (tabContainer == null) return;

        if (userSessionRepository.isLoggedIn()) {
            Bundle args = new Bundle();
            // The station id and display name are passed as string arguments. The receiving
            // fragment must read the same two keys.
            args.putString("STATION_ID", station.id());
            args.putString("STATION_TITLE", station.name());
            tabContainer.openFragment(AvailableBikeFragment.class, args);
        } else {
            // When the user is not logged in, a notice offers login. Confirming opens the login
            // screen in the same container and cancelling only closes the dialog. The tapped
            // station is not remembered.
            new MaterialDialog.Builder(getContext())
                .title(R.string.dialog_title_notice)
                .content(R.string.dialog_title_login_first)
                .positiveText(R.string.btn_login)
                .onPositive((dialog, which) -> {
                    tabContainer.openFragment(MrrLoginFragment.class);
                })
                .negativeText(R.string.button_cancel)
                .show();
        }
    }

    @Override
    public void showEmptyView() {
        // Hides the list so the empty view with the no-result text takes its place. showData
        // reverses both steps.
        emptyView.setEmptyView(getString(R.string.title_no_result));
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onLocationPermissionOrSettingChanged() {
        // After a location permission or setting change, the list is made visible again and the
        // empty view hidden, before any new data arrives.
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }
}
