/*
 * Shows nearby buses found by a scan, lets the user pick one, and sends boarding, stop and door
 * signal requests for the picked bus. onViewCreated injects dependencies, binds views, wires the
 * adapter and BusServiceViewController to this fragment, attaches the presenters and then starts a
 * permission-checked scan. Presenters answer through the show methods, which switch between the
 * list, the radar placeholder, the empty view and the progress bar. A row tap updates both the
 * radar presenter and the button controller, and a route tap opens the first partial route in
 * another tab. onDestroyView tears down the presenters and unbinds the views.
 */
package de.belsanex.busguide.radar;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busguide.R;
import de.belsanex.busguide.busaccess.BusServicePresenter;
import de.belsanex.busguide.busaccess.error.DefaultBusErrorPresenter;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.controller.BusNotificationController;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.emptyview.BleSettingPresenter;
import de.belsanex.busguide.core.emptyview.EmptyView;
import de.belsanex.busguide.core.emptyview.LocationSettingPresenter;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.DividerItemDecoration;
import de.belsanex.busguide.core.widgets.dialog.SingleDialog;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.departure.IntermediateStationListForRideViewPagerFragment;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.utils.StyledDialogUtil;

import app.util.cache.CollectionUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import solid.optional.Optional;

@RuntimePermissions
public class BusRadarFragment extends TabFragment implements BusServiceView.OnBusServiceViewClickListener,
        BusServicePresenter.View, BusRadarAdapter.Listener,
        BusRadarPresenter.View, BleSettingPresenter.View, LocationSettingPresenter.View {

    @Inject BusRadarPresenter busRadarPresenter;

    @Inject BusServicePresenter busServicePresenter;

    @Inject BusTypeRepository busTypeRepository;

    @Inject BleSettingPresenter bleSettingPresenter;

    @Inject BusNotificationController busNotificationController;

    @Inject DefaultBusErrorPresenter busErrorPresenter;

    @Inject DefaultErrorPresenter errorPresenter;

    @Inject LocationSettingPresenter locationSettingPresenter;

    @Inject RouteDetailRepository routeDetailRepository;

    @BindView(R.id.toolbar)
    AppToolbar toolbar;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.progressBar)
    View progressBar;

    @BindView(R.id.loading)
    View loading;

    @BindView(R.id.radarEmptyView)
    View radarEmptyView;

    @BindView(R.id.emptyView)
    EmptyView emptyView;

    @BindView(R.id.bus_service_view)
    BusServiceView busServiceView;

    private Unbinder unbinder;
    /**
     * Created together with the fragment; its listener is set in onViewCreated.
     */
    private BusRadarAdapter adapter = new BusRadarAdapter();
    /**
     * Null until onViewCreated, which is why the success handlers and resetBusButton check it
     * first.
     */
    private BusServiceViewController busServiceViewController;

    private CompositeDisposable disposables = new CompositeDisposable();

    public BusRadarFragment() {
    }

    @Override
    public void onBleEnabled() {
        // The progress bar is touched only while a view exists, and it stays visible until
        // showBuses or showScanError hides it.
        if (getView() != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        emptyView.setEmptyView(getString(R.string.title_no_bus_in_umgebung));

        // Bluetooth is back on, so the scan starts again through the permission check.
        BusRadarFragmentPermissionsDispatcher.scanWithPermissionCheck(this);
    }

    @Override
    public void onBusSelected(BusRadarItem item) {
        // The presenter records the choice, and the controller updates the service buttons for the
        // same bus.
        busRadarPresenter.selectBus(item.bus());

        busServiceViewController.onBusSelected(item.bus());
    }

    @Override
    public void onBusServiceClicked() {
        // The button is reset before the check, so a tap with no bus selected only resets it and
        // sends nothing.
        busServiceViewController.resetBoardingButton();
        if (busServiceViewController.getSelectedBus().isPresent()) {
            busServicePresenter.sendServiceRequest(busServiceViewController.getSelectedBus().get());
        }
    }

    @Override
    public void onBusStopClicked() {
        busServiceViewController.resetStopButton();
        if (busServiceViewController.getSelectedBus().isPresent()) {
            busServicePresenter.sendStopRequest(busServiceViewController.getSelectedBus().get());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bus_radar, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Ends every subscription held in disposables before the presenters are torn down.
        disposables.dispose();

        busRadarPresenter.destroy();
        locationSettingPresenter.destroy();
        busRadarPresenter.destroy();
        bleSettingPresenter.destroy();
        busServicePresenter.destroy();
        busErrorPresenter.destroy();
        errorPresenter.destroy();

        // Unbind views
        unbinder.unbind();
    }

    @Override
    public void onDoorSignalClicked() {
        // Same pattern as onBusServiceClicked, applied to the door signal request.
        busServiceViewController.resetDoorSignalButton();
        if (busServiceViewController.getSelectedBus().isPresent()) {
            busServicePresenter.sendDoorSignalRequest(busServiceViewController.getSelectedBus().get());
        }
    }

    @Override
    public void onLocationPermissionOrSettingChanged() {
        // Clears the permission or settings view and shows the list again before scanning anew.
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        BusRadarFragmentPermissionsDispatcher.scanWithPermissionCheck(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with onResume, so the Bluetooth notification is shown only while the fragment is
        // resumed.
        busNotificationController.cancelBluetoothNotification();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to the dispatcher, which then calls scan or showDeniedForLocation.
        BusRadarFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

        busNotificationController.showBluetoothNotification();
        SingleDialog.getInstance(getActivity()).onResume(getActivity());

        // Each resume shows the progress bar again until the next result arrives through showBuses
        // or showScanError.
        if (getView() != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((BaseActivity) getActivity())
                .activityComponent()
                .viewComponent(new ViewModule(view))
                .inject(this);

        // Bind views
        unbinder = ButterKnife.bind(this, view);

        // Prepare top bar
        final TabFragmentContainer container = getTabFragmentContainer();
        // The back button and the hidden toolbar items apply only when this fragment is not the
        // container's main one; a null container leaves the toolbar as inflated.
        if (container != null && !container.isMainFragment()) {
            toolbar.setBackButton(getOnBackClickListener());
            // hide unneeded UI elements
            toolbar.hideActionButton();
            toolbar.hideBrandingLogo();
        }

        // Initialize and configure UI elements
        busServiceView.setOnBusServiceViewClickListener(this);
        // Must exist before the adapter listener is set, because a row tap calls onBusSelected,
        // which uses the controller.
        busServiceViewController = new BusServiceViewController(busServiceView);
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        recyclerView.setAdapter(adapter);

        // Starts with the radar placeholder; the list appears only once showBuses receives a
        // non-empty list.
        recyclerView.setVisibility(View.GONE);
        radarEmptyView.setVisibility(View.VISIBLE);

        // Bind presenter to view
        busRadarPresenter.setView(this);
        busServicePresenter.setView(this);
        bleSettingPresenter.setView(this);
        // Both error presenters show their messages as error dialogs on the current context.
        busErrorPresenter.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));
        errorPresenter.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));
        locationSettingPresenter.setView(this);

        // With the permissions granted the scan starts at once; otherwise they are requested and
        // the outcome comes back through onRequestPermissionsResult.
        BusRadarFragmentPermissionsDispatcher.scanWithPermissionCheck(this);
    }

    @Override
    public void loadImage(Bus bus, ImageView imageView) {
    }

    /**
     * scan runs only when all five of these are granted and is reached through the dispatcher,
     * never called directly in this class.
     */
    @NeedsPermission({
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE})
    void scan() {
        busRadarPresenter.scan();
    }

    @Override
    public void showBleError() {
        // getBluetoothError picks the message, and the list, placeholder, progress bar and service
        // buttons are all hidden behind the empty view.
        emptyView.setBleView(getBluetoothError(), getActivity());

        radarEmptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        busServiceView.setVisibility(View.GONE);

        busNotificationController.cancelBluetoothNotification();
    }

    @Override
    public void showBuses(List<BusRadarItem> buses) {
        progressBar.setVisibility(View.GONE);
        // The adapter gets the list even when it is empty, so rows from an earlier scan disappear.
        adapter.setList(buses);
        // When CollectionUtils.isEmpty holds, the placeholder replaces the list and the service buttons are
        // reset, since no row can be selected.
        if (CollectionUtils.isEmpty(buses)) {
            radarEmptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            busServiceViewController.resetButton();
        } else {
            // The empty view is hidden too, since a BLE error or permission view may still be
            // showing from before.
            emptyView.setVisibility(View.GONE);
            radarEmptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs when the listed location and Wi-Fi permissions are denied: the loading indicator goes
     * off and the permission view takes the place of the list and the placeholder.
     */
    @OnPermissionDenied({
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE})
    void showDeniedForLocation() {
        showLoading(false);
        emptyView.setPermissionView(getActivity());

        recyclerView.setVisibility(View.GONE);
        radarEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void showDoorSignalRequestError(Throwable throwable) {
        // After the error is shown, resetBusButton resets and enables the buttons again; the stop
        // and boarding error handlers do the same.
        busErrorPresenter.handleDoorSignalRequestError(throwable);

        resetBusButton();
    }

    @Override public void showDoorSignalRequestSuccess(Bus bus) {
        // On success a notice is shown, and the controller's door signal timer for that bus is
        // reset.
        StyledDialogUtil.displayNoticeDialog(getContext(), R.string.text_toast_send_door_signal_success);
               if (busServiceViewController != null) {
            busServiceViewController.resetDoorSignalTimer(bus);
        }
    }

    @Override
    public void showLoading(boolean loading) {
        // this.loading is the view field, shadowed here by the boolean parameter.
        this.loading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showScanError(Throwable throwable) {
        // The progress bar is hidden before the error goes to the presenter, and the Bluetooth
        // notification is cancelled as in showBleError.
        progressBar.setVisibility(View.GONE);
        busErrorPresenter.handleScanError(throwable);

        busNotificationController.cancelBluetoothNotification();
    }

    @Override
    public void showSelectedBus(Optional<Bus> selectedBus) {
        // A present bus sets the buttons up for it, and an empty Optional resets them.
        if (selectedBus.isPresent()) {
            busServiceViewController.onBusSelected(selectedBus.get());
        } else {
            busServiceViewController.resetButton();
        }
    }

    @Override
    public void showServiceRequestError(Throwable throwable) {
        busErrorPresenter.handleBoardingRequestError(throwable);

        resetBusButton();
    }

    @Override
    public void showServiceRequestSuccess(Bus bus) {
        StyledDialogUtil.displayNoticeDialog(getContext(), R.string.text_toast_send_boarding_request_success);
               if (busServiceViewController != null) {
            busServiceViewController.resetServiceTimer(bus);
        }
    }

    @Override
    public void showStopRequestError(Throwable throwable) {
        busErrorPresenter.handleStopRequestError(throwable);

        resetBusButton();
    }

    @Override public void showStopRequestSuccess(Bus bus) {
        StyledDialogUtil.displayNoticeDialog(getContext(), R.string.text_toast_send_stop_request_success);
               if (busServiceViewController != null) {
            busServiceViewController.resetStopTimer(bus);
        }
    }

    /**
     * Checks run in order: no route shows a no-trip notice, a route without partial routes shows a
     * no-route-info notice, and a missing container returns silently. Otherwise only the first
     * partial route goes to routeDetailRepository before the station list fragment opens. For a
     * route with three partial routes, the second and third are not passed on.
     */
    @Override
    public void startRoute(Optional<Route> optionalRoute) {
        if(!optionalRoute.isPresent()) {
            StyledDialogUtil.displayNoticeDialog(getContext(), R.string.dialog_find_no_trip);
            return;
        }
        List<PartialRoute> partialRoutes = optionalRoute.get().getPartialRoutes();
        if(CollectionUtils.isEmpty(partialRoutes)) {
            StyledDialogUtil.displayNoticeDialog(getContext(), R.string.title_no_route_info);
            return;
        }
        final TabFragmentContainer fragmentContainer = getTabFragmentContainer();
        if (fragmentContainer == null) {
            return;
        }

        routeDetailRepository.showPartialRoute(partialRoutes.get(0));
        fragmentContainer.openFragment(IntermediateStationListForRideViewPagerFragment.class);
    }

    /**
     * Lint's missing-permission check is silenced for the isEnabled call on the Bluetooth adapter.
     */
    @SuppressLint("MissingPermission")
    private String getBluetoothError() {
        // The tests run from broadest to narrowest: no BLE feature, no Bluetooth adapter,
        // Bluetooth off. A device with BLE and Bluetooth switched on gets
        // R.string.title_no_bus_in_umgebung, the same text onBleEnabled puts in the empty view.
        final boolean bleSupported =
                getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);

        // bluetooth low energy is not supported on this device
        if (!bleSupported) {
            return getString(R.string.error_no_bluetooth_le);
        }

        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // bluetooth is not supported on this device
        if (bluetoothAdapter == null) {
            return getString(R.string.error_no_bluetooth);
        }

        // user has currently bluetooth disabled
        if (!bluetoothAdapter.isEnabled()) {
            return getString(R.string.error_bluetooth_off);
        } else {
            return getString(R.string.title_no_bus_in_umgebung);
        }
    }

    private void resetBusButton() {
        // Called after failed requests; resetAndEnable runs only once the controller exists.
        if (busServiceViewController != null) {
            busServiceViewController.resetAndEnable();
        }
    }
}
