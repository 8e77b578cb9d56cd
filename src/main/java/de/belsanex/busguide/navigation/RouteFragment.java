/*
 * Shows the active route as a list of partial routes and lets the user act on it. In onResume it
 * binds to RouteService, or reuses an existing connection. Once connected, it registers itself for
 * route, bus and text-to-speech callbacks and fills the list from the service. Bus buttons send
 * stop, boarding and door-signal requests through BusServicePresenter, which answers through the
 * show…Success and show…Error methods. Tapping the list starts walkway navigation or opens a
 * detail screen. Cancelling, through back press or the toolbar, ends in stopRoute, which clears
 * the service reference and hands control back to MainActivity.
 */
package de.belsanex.busguide.navigation;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busguide.R;
import de.belsanex.busguide.busaccess.BusServicePresenter;
import de.belsanex.busguide.busaccess.error.DefaultBusErrorPresenter;
import de.belsanex.busguide.core.MainActivity;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.AbstractBaseAdapter;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.SimpleListFragment;
import de.belsanex.busguide.core.controller.BusNotificationController;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.web.HtmlCodeWebFragment;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.core.widgets.dialog.SingleDialog;
import de.belsanex.busguide.departure.waning.Warning;
import de.belsanex.busguide.map.mapobjects.MapObjectUtilKt;
import de.belsanex.busguide.radar.BusServiceView;
import de.belsanex.busguide.radar.BusServiceViewController;
import de.belsanex.busguide.rentalbikes.RentalBikeAvailableFragment;
import de.belsanex.busguide.routeselection.IntermediateStationMapDetailFragment;
import de.belsanex.busguide.routeselection.detail.IntermediateStationTabFragment;
import de.belsanex.busguide.routeselection.detail.PartialRouteAdapter;
import de.belsanex.busguide.routeselection.detail.RouteDetailsListHeader;
import de.belsanex.busguide.routeselection.detail.util.IokiUtilKt;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;
import de.belsanex.busguide.routeselection.detail.warning.PartialRouteWarningFragment;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.setting.ride.RideSettingController;
import de.belsanex.busguide.utils.BleUtil;
import de.belsanex.busguide.utils.StyledDialogUtil;
import de.belsanex.busguide.utils.TafTicketUtil;
import de.belsanex.busguide.utils.TtsPreferences;
import de.belsanex.lib.newticket.domain.repositories.TicketOptionsState;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * One instance serves as the listener for the list, the toolbar, the bound service, the presenters
 * and the back-press handling of the tab container.
 */
public class RouteFragment extends SimpleListFragment<PartialRoute>
        implements BusServiceView.OnBusServiceViewClickListener, ServiceConnection,
                   BaseActivity.OnBackPressListener, RouteController.OnRouteInfoChangeListener,
                   TTSController.TextToSpeechStatusListener, WalkwayNavigationPresenter.View,
                   BusServicePresenter.View {

    /**
     * Request code for the text-to-speech voice data check; onActivityResult matches results
     * against it.
     */
    private static final int TTS_DATA_CHECK = 1;

    @Inject
    TtsPreferences ttsPreferences;

    @Inject
    WalkwayNavigationPresenter walkwayNavigationPresenter;

    @Inject
    DefaultBusErrorPresenter busErrorPresenter;

    @Inject
    DefaultErrorPresenter errorPresenter;

    @Inject
    HtmlViewRepository htmlViewRepository;

    @Inject
    RideSettingController rideSettingController;

    @Inject
    RouteDetailRepository detailRepository;

    @Inject
    NavigationRepository navigationRepository;

    /**
     * Lazy, so the ticket options state is resolved only when the ticket button in the list header
     * is pressed.
     */
    @Inject
    Lazy<TicketOptionsState> tagRepository;

    @Inject
    BusNotificationController busNotificationController;

    @BindView(R.id.route_toolbar)
    RouteToolbar toolbar;

    /**
     * Shown in place of the list when the service has no route or reports that the destination was
     * reached.
     */
    @BindView(R.id.list_empty)
    RouteDetailsListHeaderWithFinished emptyView;

    @BindView(R.id.moving_route_bus_btn)
    BusServiceView busFunction;

    @BindView(R.id.list)
    ListView listView;

    @BindView(R.id.loading)
    View loading;

    @Inject BusServicePresenter busServicePresenter;

    private Unbinder unbinder;

    /**
     * Set in onServiceConnected only when the binder and the view are both present, and cleared in
     * stopRoute. While it is non-null, onResume reuses it instead of binding again.
     */
    private RouteService routeService;
    private BusServiceViewController busServiceViewController;
    /**
     * Set to true at the end of every path through onServiceConnected, early returns included.
     * onPause uses it so that unbindService is called once per connection.
     */
    private boolean mBound = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_route, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injection has to run before ButterKnife binding and before any injected field is read
        // below.
        super.onViewCreated(view, savedInstanceState);

        ((BaseActivity) getActivity())
                .activityComponent()
                .viewComponent(new ViewModule(view))
                .inject(RouteFragment.this);

        // Released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        TabFragmentContainer container = getTabFragmentContainer();
        if (container != null) container.setOnBackPressListener(this);

        // The toolbar back button takes the same confirmation path as the hardware back press.
        toolbar.setBackButton(cancelRouteClick -> {
            cancelNavigation();
        });
        toolbar.setTTSEnable(ttsPreferences.isTTSEnable());
        toolbar.setOnTtsButtonClickListener(ttsClick -> {
            // The new state is the negation of the stored one, for example true becomes false. The
            // toolbar and the preference are then updated to match.
            final boolean isTTSEnable = !ttsPreferences.isTTSEnable();
            toolbar.setTTSEnable(isTTSEnable);
            ttsPreferences.setTTSEnable(isTTSEnable);
        });

        // The bus button stays hidden until something else makes it visible.
        busFunction.setVisibility(View.GONE);

        if (needLoadData()) {
            BleUtil.checkBluetoothStatus(getActivity());
        }

        setListView(view);

        // The list header and the finished view are filled only when the repository holds an
        // original route. Without one, no header view is added.
        Route route = navigationRepository.getOriginalRoute();
        if (route != null) {
            setListHeader(route, view);
            emptyView.setRoute(route, rideSettingController.isAdultTicket());
        }

        // The presenters report back to this fragment and show errors as dialogs. All four are
        // destroyed in onDestroyView.
        busServicePresenter.setView(this);
        busErrorPresenter.bind(message -> {
            StyledDialogUtil.displayErrorDialog(getContext(), message);
        });

        walkwayNavigationPresenter.setView(this);
        errorPresenter.bind(message -> {
            StyledDialogUtil.displayErrorDialog(getContext(), message);
        });
    }

    @Override
    protected AbstractBaseAdapter<PartialRoute> initAdapter() {
        return new PartialRouteAdapter(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, then tears down the presenters and the back-press
        // registration made in onViewCreated.
        unbinder.unbind();
        busErrorPresenter.destroy();
        busServicePresenter.destroy();
        errorPresenter.destroy();
        walkwayNavigationPresenter.destroy();
        if (getTabFragmentContainer() != null) getTabFragmentContainer().removeOnBackPressListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        SingleDialog.getInstance(getActivity()).onResume(getActivity());
        // On the first resume, or after stopRoute cleared the reference, the fragment binds and
        // waits for onServiceConnected. Otherwise it re-registers the listener, stops any walkway
        // navigation and refreshes the list straight from the service. onPause unbinds but keeps
        // routeService, so this branch runs on later resumes.
        if (routeService == null) {
            getActivity().bindService(new Intent(getActivity(), RouteService.class), this, Context.BIND_AUTO_CREATE);
        } else {
            routeService.setOnRouteInfoChangeListener(this);
            routeService.stopWalkwayNavigation();

            if (routeService.hasRoute()) {
                routeService.watchForCurrentBus();
                ((PartialRouteAdapter) getListAdapter()).setData(routeService.getRouteInfo());
            } else {
                // Guarded because the views are only usable while the fragment view exists.
                if (getView() != null) {
                    emptyView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
            // Called on both the resume path and the connection path.
            routeService.setNavigationServiceMute();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Android throws IllegalArgumentException when the connection is not registered; that case
        // is only logged. The flag is cleared either way.
        if (mBound) {
            try {
                getActivity().unbindService(this);
            } catch (IllegalArgumentException e) {
                Timber.w(e, "onStop unbindService");
            }
            mBound = false;
        }
    }

    @Override
    public void onStop() {
        // Bus watching stops before super.onStop, and only while a service reference is held.
        if (routeService != null) {
            routeService.stopBusWatch();
        }
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A passing voice data check enables the toolbar button. Any other result disables it and
        // asks the user to install text-to-speech data.
        if (requestCode == TTS_DATA_CHECK) {
            if (resultCode == android.speech.tts.TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                setTTSButton(true);
            } else {
                setTTSButton(false);
                installTTS();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /* OnRouteInfoChangeListener */
    @Override
    public void onRouteInfoChanged(List<PartialRoute> routeInfo) {
        AbstractBaseAdapter<PartialRoute> adapter = getListAdapter();
        // The adapter can be absent when route updates arrive, so the update is dropped.
        if (adapter == null) return;

        adapter.setData(routeInfo);
    }

    /* ServiceConnection */
    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // A null binder or a missing view still marks the connection as bound, so onPause will
        // unbind it.
        RouteService.LocalBinder binder = (RouteService.LocalBinder) service;
        if (binder == null) {
            mBound = true;
            return;
        }

        View view = getView();
        // Without a view nothing is wired up, but the connection still counts as bound.
        if (view == null) {
            mBound = true;
            return;
        }

        // The local variable shadows the field; both hold the same service after the assignment.
        RouteService routeService = binder.getService();
        this.routeService = routeService;
        routeService.setOnRouteInfoChangeListener(RouteFragment.this);
        routeService.setTextToSpeechStatusListener(RouteFragment.this);
        routeService.watchForCurrentBus();
        routeService.setNavigationServiceMute();

        if (busServiceViewController != null) {
            Bus bus = routeService.getCurrentBus();
            if (bus == null) {
                busServiceViewController.resetButton();
            } else {
                busServiceViewController.resetButton();
            }
        }

        // The adapter and click listeners are rebuilt for the current view before the service's
        // route info is loaded into it.
        setListView(view);

        ((PartialRouteAdapter) getListAdapter()).setData(routeService.getRouteInfo());

        // A route start notification is shown only when the service has a route; otherwise the
        // finished view replaces the list.
        if (routeService.hasRoute()) {
            busNotificationController.showRouteStartNotification(this.routeService);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        mBound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only the flag is cleared; routeService keeps its reference.
        mBound = false;
    }

    @Override
    public boolean onBackPressed() {
        cancelNavigation();
        return true;
    }

    @Override
    public void onBusArrived(Bus bus, boolean isCurrentBus) {
        Timber.d("onBusArrived %s, isCurrentBus %s", bus, isCurrentBus);
        // A null bus resets the bus controller and its button. A non-null bus selects it only when
        // it is the current bus.
        if (bus == null) {
            if (busServiceViewController != null) {
                busServiceViewController.reset();
                busServiceViewController.resetButton();
            }
            return;
        }

        if (busServiceViewController == null) return;

        if (isCurrentBus) {
            busServiceViewController.onBusSelected(bus);
        }
    }

    @Override
    public void onBusLeaved() {
        if (busServiceViewController == null) return;

        busServiceViewController.resetButton();
    }

    @Override
    public void onBusServiceClicked() {
        // The three bus click handlers share one pattern. Without a service they show an error;
        // otherwise they reset the matching button and send the request for the service's current
        // bus. The presenter's answer arrives in the show…Success or show…Error methods.
        if (routeService == null) {
            Timber.w("onBusServiceClicked routeService is null!!!");
            errorPresenter.handleError(getString(R.string.error_toast_send_stop_request_failed));
            return;
        }

        Bus bus = routeService.getCurrentBus();
        if (busServiceViewController != null) busServiceViewController.resetBoardingButton();
        busServicePresenter.sendServiceRequest(bus);
    }

    @Override
    public void onBusStopClicked() {
        if (routeService == null) {
            Timber.w("onBusStopClicked routeService is null!!!");
            errorPresenter.handleError(getString(R.string.error_toast_send_stop_request_failed));
            return;
        }

        Bus bus = routeService.getCurrentBus();
        if (busServiceViewController != null) busServiceViewController.resetStopButton();
        busServicePresenter.sendStopRequest(bus);
    }

    @Override
    public void onDoorSignalClicked() {
        if (routeService == null) {
            Timber.w("onBusServiceClicked routeService is null!!!");
            errorPresenter.handleError(getString(R.string.error_toast_send_stop_request_failed));
            return;
        }

        Bus bus = routeService.getCurrentBus();

        if (busServiceViewController != null) busServiceViewController.resetDoorSignalButton();
        busServicePresenter.sendDoorSignalRequest(bus);
    }

    /* TextToSpeechStatusListener */
    @Override
    public void onInitializationFailed() {
        // When text-to-speech initialisation fails, the system voice data check is launched, and
        // its result returns to onActivityResult under TTS_DATA_CHECK. If no activity handles it,
        // the failure is only logged. The button is disabled in both cases.
        Intent checkIntent = new Intent(android.speech.tts.TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        try {
            startActivityForResult(checkIntent, TTS_DATA_CHECK);
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "Oops! The function is not available in your device.");
        }

        setTTSButton(false);
    }

    @Override
    public void onInitializationSucceeded() {
        // On success, the button follows the user's stored preference rather than being forced on.
        setTTSButton(ttsPreferences.isTTSEnable());
    }

    @Override
    public void onDestination() {
        // Callbacks can arrive after the view is gone; without a view nothing changes.
        if (getView() == null) return;

        emptyView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        if (busServiceViewController != null) busServiceViewController.resetButton();
    }

    @Override
    public void showStopRequestSuccess(Bus bus) {
        // Each success shows a notice and restarts that request's timer for the bus that answered.
        StyledDialogUtil.displayNoticeDialog(getContext(), R.string.text_toast_send_stop_request_success);
        if (busServiceViewController != null) busServiceViewController.resetStopTimer(bus);
    }

    @Override
    public void showStopRequestError(Throwable throwable) {
        // Each error is handled by the bus error presenter, then the bus buttons are reset and
        // re-enabled.
        busErrorPresenter.handleStopRequestError(throwable);
        resetBusButton();
    }

    @Override
    public void showServiceRequestSuccess(Bus bus) {
        StyledDialogUtil.displayNoticeDialog(getContext(), R.string.text_toast_send_boarding_request_success);
        if (busServiceViewController != null) busServiceViewController.resetServiceTimer(bus);
    }

    @Override
    public void showServiceRequestError(Throwable throwable) {
        busErrorPresenter.handleBoardingRequestError(throwable);
        resetBusButton();
    }

    @Override
    public void showDoorSignalRequestSuccess(Bus bus) {
        StyledDialogUtil.displayNoticeDialog(getContext(), R.string.text_toast_send_door_signal_success);
        if (busServiceViewController != null) busServiceViewController.resetDoorSignalTimer(bus);
    }

    @Override
    public void showDoorSignalRequestError(Throwable throwable) {
        busErrorPresenter.handleDoorSignalRequestError(throwable);
        resetBusButton();
    }

    @Override
    public void showLoading(boolean show) {
        loading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(Throwable throwable) {
        errorPresenter.handleError(throwable);
    }

    @Override
    public void showNavigation() {
        // Also reached directly from openRouteInfoDetail when the partial route already has track
        // points.
        startActivity(new Intent(getContext(), WalkwayNavigationActivity.class));
    }

    @Override
    public void onWalkwayLocationChanged(double distanceToNextPoint) {
        PartialRouteAdapter adapter = (PartialRouteAdapter) getListAdapter();

        // Walkway distance updates are dropped while no adapter exists.
        if (adapter == null) return;

        adapter.setWalkwayDistance(distanceToNextPoint);
    }

    @Override
    public void showRouteNotFoundError() {
        errorPresenter.handleError(getString(R.string.title_no_route));
    }

    /* PRIVATE */

    private void cancelNavigation() {
        // Confirmation is asked when the route is still active or when no service is connected.
        // The route stops without asking only when a connected service has no route left.
        if (routeService == null || routeService.hasRoute()) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.dialog_title_notice)
                    .content(R.string.title_cancel_route)
                    .cancelable(true)
                    .positiveText(R.string.button_ja)
                    .negativeText(R.string.button_nein)
                    .onPositive((dialog, which) -> {
                        stopRoute();
                    }).show();
        } else {
            stopRoute();
        }
    }

    private void installTTS() {
        // Offered after a failed voice data check. If no installer activity exists, a toast is
        // shown instead.
        new MaterialDialog.Builder(getContext())
                .title(R.string.dialog_title_notice)
                .content(R.string.title_install_tts)
                .cancelable(true)
                .positiveText(R.string.button_ja)
                .negativeText(R.string.button_nein)
                .onPositive((dialog, which) -> {
                    Intent installIntent = new Intent();
                    installIntent.setAction(android.speech.tts.TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    try {
                        startActivity(installIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getContext(), R.string.error_tts_not_available, Toast.LENGTH_SHORT).show();
                    }
                }).show();
    }

    private void openRouteInfoDetail(PartialRoute route, int position) {
        if (route == null) return;

        // Only position 1 can start walkway navigation, and only for a walkway, interchange or
        // bike leg. With no track points the presenter handles the route; with track points the
        // partial route is prepared and the navigation activity opens at once. A walkway leg at
        // any other position does nothing.
        if ((route.isWalkwayOrInterchange() || route.isBike()) && position == 1) {
            routeService.onWalkwayStarted(route);
            if (app.util.cache.CollectionUtils.isEmpty(route.getTrackPoints())) {
                walkwayNavigationPresenter.show(route);
            } else {
                walkwayNavigationPresenter.initPartialRouteForView(route);
                showNavigation();
            }
        } else if (getTabFragmentContainer() != null && !route.isWalkwayOrInterchange()) {
            // The partial route is stored in the detail repository before the detail fragment
            // opens. Bike, car-sharing and taxi legs open the map detail, with SHOW_BIKE_SETTING
            // true only for bikes; for example, a taxi leg gets false. All other legs open the
            // station tabs.
            Bundle bundle = new Bundle();
            detailRepository.showPartialRoute(route);
            bundle.putBoolean("START_ROUTE", true);
            if (route.isBike() || route.isCarSharing() || route.isTaxi()) {
                bundle.putBoolean("SHOW_BIKE_SETTING", route.isBike());
                getTabFragmentContainer().openFragment(IntermediateStationMapDetailFragment.class, bundle);
            } else {
                getTabFragmentContainer().openFragment(IntermediateStationTabFragment.class, bundle);
            }
        }
    }

    private void resetBusButton() {
        // Used after every failed bus request.
        if (busServiceViewController != null) busServiceViewController.resetAndEnable();
    }

    private void setListView(View view) {
        setListAdapter(view);

        setOnSimpleListItemClickListener(view, this::openRouteInfoDetail);

        listView.setOnItemLongClickListener((parent, view1, position, id) -> {
            PartialRouteAdapter adapter = (PartialRouteAdapter) getListAdapter();
            // Returning false leaves position 1 and lists with at most one item to the normal
            // click handling.
            if (position == 1 || adapter.getCount() <= 1) return false;

            new MaterialDialog.Builder(getContext())
                    .title(R.string.dialog_title_notice)
                    .content(R.string.title_continue_partial_route)
                    .cancelable(true)
                    .negativeText(R.string.dialog_btn_close)
                    .onPositive((dialog, which) -> {
                        // The item continued is the one one row above the pressed position, taking
                        // the header row into account. For example, a long press at position 3
                        // with 4 items passes 4 > 1 and continues adapter item 2.
                        if (adapter != null && routeService != null && adapter.getCount() > position - 2) {
                            routeService.continuePartialRoute(adapter.getItem(position - 1));
                        }
                    })
                    .positiveText(R.string.button_continue)
                    .show();

            return true;
        });
    }

    /**
     * Builds the list header from the route and ticket choice, adds it above the list, and routes
     * its buttons to the ticket, bike, car-sharing and warning screens.
     */
    private void setListHeader(Route route, View view) {
        RouteDetailsListHeader header = new RouteDetailsListHeader(
                getActivity(),
                route,
                rideSettingController.isAdultTicket()
        );
        addHeaderView(view, header);
        header.setListener(new RouteDetailsListHeader.Listener() {

            @Override
            public void onBuyBusOnDemandTicketClick() {
                IokiUtilKt.showIokiApp(getActivity(), route);
            }

            @Override
            public void onOnBuyBikeTicketClick() {
                if (getTabFragmentContainer() != null) {
                    getTabFragmentContainer().openFragment(RentalBikeAvailableFragment.instance(route));
                }
            }

            @Override
            public void onOnBuyCarSharingClick() {
                if (getTabFragmentContainer() != null) {
                    // Stores the uppercase details title and HTML built from the car-sharing info
                    // in the HTML view repository, then opens the HTML fragment.
                    htmlViewRepository.save(getString(R.string.title_details).toUpperCase(), MapObjectUtilKt.html(route.getCarsharingInfo()));
                    getTabFragmentContainer().openFragment(HtmlCodeWebFragment.class);
                }
            }

            @Override
            public void onOnBuyTicketClick() {
                // Any exception from starting the ticket screen is printed and shown as an error
                // dialog.
                try {
                    TafTicketUtil.startTicketActivity(getActivity(), tagRepository.get(), route);
                } catch (Exception e) {
                    e.printStackTrace();
                    StyledDialogUtil.displayErrorDialog(getContext(), getString(R.string.title_error_efa_ps));
                }
            }

            @Override
            public void onOnWarningClick(List<Warning> warnings, List<PartialRoute> correspondingPartialRoutes, String warningsTitle) {
                if (getTabFragmentContainer() != null) {
                    getTabFragmentContainer().openFragment(PartialRouteWarningFragment.instance(warnings, correspondingPartialRoutes, warningsTitle));
                }
            }

        });
    }

    private void setTTSButton(boolean enable) {
        // Guarded because text-to-speech callbacks and activity results can arrive while no view
        // exists.
        if (getView() == null) return;

        toolbar.setTTSEnable(enable);
    }

    /**
     * Stops the route in the service and drops the reference, so a later onResume binds again. If
     * the activity is gone, MainActivity is not told and the tab container is not reset to its
     * main fragment.
     */
    private void stopRoute() {
        if (routeService != null) {
            routeService.stopRoute();
            routeService = null;
        }

        MainActivity activity = (MainActivity) getActivity();

        if (activity == null) return;

        activity.stopRoute();

        TabFragmentContainer container = getTabFragmentContainer();
        if (container != null) container.backToMainFragment();
    }
}
