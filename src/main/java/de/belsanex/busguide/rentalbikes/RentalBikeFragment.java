/*
 * Shows the rental bike list inside a tab. First the view is inflated, then Dagger injects three
 * presenters and ButterKnife binds the views. After that the list presenter is attached and a
 * location permission check runs. Pull-to-refresh and a changed location setting run the same
 * check, and if the permission is refused the list is replaced by a permission hint. The presenter
 * reports back through showLoading, showData, showEmptyView and showError, and tapping a row opens
 * that bike's external link. onDestroyView releases the presenters before the view bindings are
 * cleared.
 */
package de.belsanex.busguide.rentalbikes;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import de.belsanex.busguide.utils.ChromeHelperKt;
import de.belsanex.busguide.utils.StyledDialogUtil;

import app.util.cache.CollectionUtils;

import java.util.List;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import solid.collectors.ToList;
import solid.stream.Stream;

/**
 * RuntimePermissions pairs this class with RentalBikeFragmentPermissionsDispatcher, which calls
 * load when fine location is granted and showDeniedForLocation when it is refused.
 */
@RuntimePermissions
public class RentalBikeFragment extends TabFragment implements RentalBikePresenter.ListView, RentalBikeRenderer.Listener, LocationSettingPresenter.View {

    /**
     * The four BindView fields are filled by ButterKnife.bind in onViewCreated and set back to
     * null by unbind, so they can only be used between those two calls.
     */
    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.toolbar)
    ImageToolbar toolbar;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.emptyView)
    EmptyView emptyView;

    /**
     * The three Inject fields are null until the inject call in onViewCreated.
     */
    @Inject
    RentalBikePresenter presenter;

    @Inject
    DefaultErrorPresenter errorPresenter;

    @Inject
    LocationSettingPresenter locationSettingPresenter;

    private Unbinder unbinder;
    private SwipeRefreshLayoutExtension refreshLayoutExtension = new SwipeRefreshLayoutExtension();
    private RendererAdapter adapter = new RendererAdapter();
    /**
     * The adapter has one renderer type, and factory is the handle that addRenderer returns;
     * showData uses it to wrap each bike so the adapter draws it with a RentalBikeRenderer that
     * reports clicks to this fragment.
     */
    private RendererAdapter.RendererItemFactory<RentalBike> factory;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rental_bike_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Injection must come before any use of the presenters below; ViewModule receives the
        // inflated root view.
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity())
                .activityComponent()
                .viewComponent(new ViewModule(view))
                .inject(this);

        // Views are bound after injection and before the toolbar and list are set up, because that
        // setup needs them.
        unbinder = ButterKnife.bind(this, view);

        final TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        // The toolbar loses its logo and gets a back button only inside a tab container that is
        // not the main fragment; without a container it stays as it is.
        if (tabFragmentContainer != null && !tabFragmentContainer.isMainFragment()) {
            toolbar.hideBrandingLogo();
            toolbar.setBackButton(getOnBackClickListener());
        }
        toolbar.setTitle(getString(R.string.title_rental_bikes));
        // Swipe-to-refresh runs the same permission-checked load as the first start instead of
        // calling the presenter directly.
        refreshLayoutExtension.bind(swipeRefreshLayout, () -> RentalBikeFragmentPermissionsDispatcher.loadWithPermissionCheck(this));
        factory = adapter.addRenderer(() -> new RentalBikeRenderer(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        recyclerView.setAdapter(adapter);
        // Errors handed to showError end up here and are shown as an error dialog with their
        // message.
        errorPresenter.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));
        locationSettingPresenter.setView(this);

        // setView also subscribes to the presenter's state stream, and that stream starts loading
        // at once; the views must already be bound because its callbacks touch them.
        presenter.setView(this);
        RentalBikeFragmentPermissionsDispatcher.loadWithPermissionCheck(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenters are released before unbind sets the view fields to null, so the list
        // presenter's subscription has ended before the views disappear.
        locationSettingPresenter.destroy();
        presenter.destroy();
        errorPresenter.destroy();
        unbinder.unbind();
    }

    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void load() {
        // Triggered with @RuntimePermission
    }

    /**
     * If fine location is refused, the spinner stops and the empty view shows a permission hint,
     * built with the activity, in place of the list.
     */
    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void showDeniedForLocation() {
        showLoading(false);
        emptyView.setPermissionView(getActivity());
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Callback from locationSettingPresenter: the list is shown again and the permission check
     * runs again, which ends in load or showDeniedForLocation.
     */
    @Override
    public void onLocationPermissionOrSettingChanged() {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        RentalBikeFragmentPermissionsDispatcher.loadWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher choose between load and showDeniedForLocation
        // for the request codes it sent.
        RentalBikeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onClick(RentalBike bike) {
        ChromeHelperKt.openUrl(getContext(), bike.externalLink());
    }

    @Override
    public void showEmptyView() {
        // Shows the no-result text and hides the list; this path is used both for an empty list
        // and for an idle state that carries no data.
        emptyView.setEmptyView(getString(R.string.title_no_result));
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showError(Throwable error) {
        errorPresenter.handleError(error);
    }

    @Override
    public void showData(List<RentalBike> data, boolean locationEnabled) {
        // An empty result goes to the empty view. Otherwise the list is made visible again,
        // because an earlier empty or denied state may have hidden it.
        if (CollectionUtils.isEmpty(data)) {
            showEmptyView();
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            adapter.setData(Stream.stream(data)
                    .map(bike -> factory.create(bike))
                    .collect(ToList.toList()));
        }
    }

    @Override
    public void showLoading(boolean show) {
        // The refresh layout extension owns the spinner, so pull-to-refresh and presenter states
        // drive the same indicator.
        refreshLayoutExtension.showLoading(show);
    }
}
