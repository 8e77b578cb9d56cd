/*
 * Hosts the app's bottom navigation bar and routes outside requests (launch and new intents, deep
 * links, push messages, activity results and presenter callbacks) to a tab and the fragments
 * inside it. Tabs are built from TabRepository in onCreate. Each request first selects a dedicated
 * tab, or falls back to the more tab, and then works on that tab's TabFragmentContainer. Most
 * screen changes reset the container to its main fragment when a stream subscribes and push the
 * target fragments 500 ms later; these streams live in a CompositeDisposable that onDestroy clears
 * together with the presenters. Four presenters drive the activity through the View interfaces it
 * implements, and the special traffic info push setting is kept in step with the system
 * notification switch.
 */
package de.belsanex.busguide.core;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import de.belsanex.busaccess.api.update.UpdateRepository;
import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.NavigationBar;
import de.belsanex.busguide.core.appnavigation.NavigationTab;
import de.belsanex.busguide.core.appnavigation.NavigationTabListener;
import de.belsanex.busguide.core.appnavigation.TabConfiguration;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.appnavigation.TabProviderKt;
import de.belsanex.busguide.core.appnavigation.TabRepository;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.CompletableStateSubscriber;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.emptyview.EmptyView;
import de.belsanex.busguide.currentinfo.CurrentInfoFragment;
import de.belsanex.busguide.departure.DepartureMonitorFragment;
import de.belsanex.busguide.feedback.FeedbackFragment;
import de.belsanex.busguide.map.MapFragment;
import de.belsanex.busguide.messaging.MessagingActivity;
import de.belsanex.busguide.messaging.domain.repository.MessageSettingRepository;
import de.belsanex.busguide.mrr.MrrDashboardFragment;
import de.belsanex.busguide.navigation.RouteFragment;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkPresenter;
import de.belsanex.busguide.routeselection.list.RouteListFragment;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.TripDate;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.routeselection.route.RouteRequest;
import de.belsanex.busguide.routeselection.search.TripDateUtils;
import de.belsanex.busguide.setting.app.push.NotificationType;
import de.belsanex.busguide.setting.app.push.PushMessagePresenter;
import de.belsanex.busguide.setting.app.push.PushNotificationSettingPresenter;
import de.belsanex.busguide.setting.app.push.PushSettingRepository;
import de.belsanex.busguide.setting.app.push.PushType;
import de.belsanex.busguide.ticket2.TicketActivity;
import de.belsanex.busguide.ticket2.TicketDetailActivity;
import de.belsanex.busguide.ticket2.mytickets.MyMultiTicketDetailFragment;
import de.belsanex.busguide.ticket2.mytickets.MyRadboxTicketDetailFragment;
import de.belsanex.busguide.ticket2.mytickets.MyTicketDetailFragment;
import de.belsanex.busguide.ticket2.mytickets.MyTicketsPagerFragment;
import de.belsanex.busguide.ticket2.user.TicketDashboardFragment;
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionListFragment;
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportListFragment;
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportListFragment;
import de.belsanex.busguide.tutorial.MaterialTutorialActivity;
import de.belsanex.busguide.utils.StyledDialogUtil;
import de.belsanex.busguide.validation.ValidationPresenter;
import de.belsanex.lib.newticket.domain.models.OrderProduct;
import de.belsanex.lib.newticket.domain.repositories.TicketRepository2;

import dagger.Lazy;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import jonathanfinerty.once.Amount;
import jonathanfinerty.once.Once;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

public class MainActivity extends BaseActivity implements DeepLinkPresenter.View, ValidationPresenter.View, PushMessagePresenter.View, PushNotificationSettingPresenter.View {
    /**
     * Request code under which a ticket flow's result arrives in onActivityResult; only a result
     * code other than RESULT_CANCELED makes the activity switch to the ticket screens.
     */
    public static final int TICKET_REQUEST_CODE = 101;
    /**
     * Once tag counted on every onCreate; showPushDialogIfNeeded shows its dialog when this tag's
     * count is exactly two.
     */
    public static final String SHOW_PUSH_DIALOG = "SHOW_PUSH_DIALOG";

    /**
     * Request code for the system notification settings screen opened by showAppSettings; its
     * result makes onActivityResult re-sync the special traffic info push with whether
     * notifications are now enabled.
     */
    private static final int NOTIFICATION_SETTINGS_CODE = 200;

    /**
     * Local broadcast actions sent by onActivityResult when the EmptyView Bluetooth, app-settings
     * and location-settings requests return; there is one action per request code, and the result
     * code is not looked at.
     */
    public static final String BLE_ENABLE_ACTION = "BLE_ENABLE_ACTION";
    public static final String PERMISSION_ENABLE_ACTION = "PERMISSION_ENABLE_ACTION";
    public static final String LOCATION_ENABLE_ACTION = "LOCATION_ENABLE_ACTION";

    @Inject
    ValidationPresenter validationPresenter;

    @Inject
    PushMessagePresenter pushMessagePresenter;

    @Inject
    DeepLinkPresenter deepLinkPresenter;

    @Inject
    DefaultErrorPresenter errorPresenter;

    @Inject
    PushNotificationSettingPresenter pushNotificationSettingPresenter;

    @Inject
    PreferencesRepository preferencesRepository;

    /**
     * Lazy, so the push settings repository is only built on the first get(), which here happens
     * in setSpecialPush.
     */
    @Inject
    Lazy<PushSettingRepository> pushSettingRepository;

    @Inject
    UpdateRepository updateRepository;

    @Inject
    RouteRepository routeRepository;

    @Inject
    MessageSettingRepository messageSettingRepository;

    @Inject
    TabRepository tabRepository;

    /**
     * Also lazy; first resolved when a ticket result or ticket lookup needs the selected or
     * ordered products.
     */
    @Inject
    Lazy<TicketRepository2> myTicketsRepository;

    @Inject
    LocalBroadcastManager localBroadcastManager;

    /**
     * Built from the tab configurations in onCreate; most navigation methods assume it is set, and
     * only stopRoute checks it for null.
     */
    private NavigationBar navBar;
    /**
     * Shared by every tab, including tabs added later through addTab and resetTabs, so tapping any
     * tab makes that tab the receiver of back presses.
     */
    private NavigationTabListener.OnNavigationTabClickListener onNavigationTabClickListener;

    private boolean doubleBackToExitPressedOnce = false;

    /**
     * Holds the delayed fragment-opening streams and the push and token subscriptions; cleared in
     * onDestroy.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * RxJava 1 subscription for the lookup in showTicket. It starts already unsubscribed, so the
     * first unsubscribe there does nothing, and each new lookup replaces the previous one.
     */
    private Subscription findTicketSubscription = Subscriptions.unsubscribed();

    /**
     * The tab that was tapped last. It stays null until a tab is tapped, and in that case back
     * presses go straight to the default handling.
     */
    private OnBackPressListener onBackPressListener;
    private View loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: fields are injected before use, the tabs are built before
        // intents are routed to them, and the presenters get their views before the launch intent
        // is handled.
        super.onCreate(savedInstanceState);

        ((AppController) getApplication()).rootComponent().inject(this);

        // The operator databases are put in place (and updated) before a tab can scan for buses.
        updateRepository.update();

        setContentView(R.layout.activity_main);
        // Looked up once and reused by showTicket and setSpecialPush to show and hide progress.
        loading = findViewById(de.ivanto.bogestra.R.id.loading);

        validationPresenter.setView(this);

        // Each NavigationTab is also an OnBackPressListener: tapping a tab stores it, and
        // onBackPressed offers the press to that tab first.
        onNavigationTabClickListener = tab -> onBackPressListener = tab;
        navBar = findViewById(R.id.navBar);

        /* init the navigation bar */
        List<TabConfiguration> tabConfigurations = tabRepository.bottomTabs();

        // One tab per configuration, in the order the repository returns them; title and icon come
        // from the configuration's resource ids.
        for (TabConfiguration configuration : tabConfigurations) {
            navBar.addTab(new NavigationTab(this, configuration.getId(), getString(configuration.getTabTitleId()), configuration.getTabDrawableId(), configuration.getConfigClass(), onNavigationTabClickListener));
        }

        /* set the start tab to be active */
        navBar.setTab(tabRepository.startTab().getId());

        // The views are set before handleIntentActions below, since routing a push hands it to
        // pushMessagePresenter.
        deepLinkPresenter.setView(this);
        pushMessagePresenter.setView(this);
        pushNotificationSettingPresenter.setView(this);

        // Errors reported to the shared error presenter are shown as styled error dialogs on this
        // activity.
        errorPresenter.bind(error -> StyledDialogUtil.displayErrorDialog(this, error));

        // The launch intent may carry route, push, ticket or departure extras; intents that arrive
        // later come in through onNewIntent.
        handleIntentActions(getIntent());

        // Runs on each creation, so every new instance of the activity advances the Once counter.
        showPushDialogIfNeeded();

        // Completion of the token check is ignored and a failure is only printed, so startup does
        // not wait on it.
        disposable.add(messageSettingRepository.checkToken().subscribe(() -> {
        }, Throwable::printStackTrace));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same routing as in onCreate, here for an intent delivered to the running activity.
        handleIntentActions(intent);
    }

    @Override
    protected void onDestroy() {
        // Presenters are destroyed, and all pending delayed streams and the ticket lookup are
        // dropped, so no callback reaches the views of a destroyed activity.
        validationPresenter.destroy();
        pushMessagePresenter.destroy();
        deepLinkPresenter.destroy();
        errorPresenter.destroy();
        pushNotificationSettingPresenter.destroy();
        disposable.clear();

        findTicketSubscription.unsubscribe();

        // The custom map marker kept in preferences lasts only as long as this activity; these
        // four keys are removed so the marker does not carry over to the next start.
        preferencesRepository.remove("TAG_CUSTOM_MARKER_LAT");
        preferencesRepository.remove("TAG_CUSTOM_MARKER_LON");
        preferencesRepository.remove("TAG_CUSTOM_MARKER_SNIPPET");
        preferencesRepository.remove("TAG_CUSTOM_MARKER_IS_INFO_WINDOW_SHOWN");

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Until the tutorial tag is marked done for this install, every resume starts the tutorial
        // activity again; this activity never marks the tag itself.
        if (!Once.beenDone(Once.THIS_APP_INSTALL, "SHOW_DRAWING_TUTORIAL_DIALOG")) {
            startActivity(new Intent(this, MaterialTutorialActivity.class));
        }

        // Asked on every resume, so a pending deep link is handled whenever the activity comes to
        // the front; the outcome arrives through the DeepLinkPresenter.View methods implemented
        // here.
        deepLinkPresenter.getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult, requestCode: " + requestCode + ", resultCode: " + resultCode);

        // Reached from showAppSettings. The special push is aligned with the system switch: for
        // example, notifications enabled while the push is off leads to a change call. No dialog
        // is passed, so none is dismissed.
        if (requestCode == NOTIFICATION_SETTINGS_CODE) {
            setSpecialPush(null, NotificationManagerCompat.from(this).areNotificationsEnabled());
        }
        if (requestCode == EmptyView.REQUEST_LOCATION_SETTINGS) {
            // These results are only forwarded as local broadcasts to receivers registered with
            // the LocalBroadcastManager.
            Intent intent = new Intent(LOCATION_ENABLE_ACTION);
            localBroadcastManager.sendBroadcast(intent);
        }
        if (requestCode == EmptyView.REQUEST_ENABLE_BLE) {
            Intent intent = new Intent(BLE_ENABLE_ACTION);
            localBroadcastManager.sendBroadcast(intent);
        }
        if (requestCode == EmptyView.REQUEST_APP_SETTINGS) {
            Intent intent = new Intent(PERMISSION_ENABLE_ACTION);
            localBroadcastManager.sendBroadcast(intent);
        }

        // Stays null unless a ticket result arrives and a ticket tab or a more tab exists.
        TabFragmentContainer tabFragmentContainer = null;

        // A non-cancelled ticket result selects the ticket tab, or the more tab when there is no
        // ticket tab, before opening the screens that match the result code.
        if (requestCode == TICKET_REQUEST_CODE && resultCode != MainActivity.RESULT_CANCELED) {
            if (navBar.getTicketTab() != null) {
                navBar.onClick(navBar.getTicketTab());
                tabFragmentContainer = navBar.getTicketTab().getTabFragmentContainer();
            } else if (navBar.getMoreTab() != null) {
                navBar.onClick(navBar.getMoreTab());
                tabFragmentContainer = navBar.getMoreTab().getTabFragmentContainer();
            }

            // Neither tab exists. Super is called here and the method returns, so
            // super.onActivityResult runs exactly once on every path.
            if (tabFragmentContainer == null) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }

            // The copy is needed because tabFragmentContainer is reassigned above and therefore
            // cannot be captured by the lambda.
            final TabFragmentContainer finalTabFragmentContainer = tabFragmentContainer;

            // doOnRequest fires when the subscriber requests the item, which is at subscribe time,
            // so the container returns to its main fragment at once. The item arrives 500 ms later
            // and the target fragments are pushed onto it. The same pattern recurs throughout this
            // class.
            disposable.add(Flowable.just(tabFragmentContainer)
                    .doOnRequest(aLong -> finalTabFragmentContainer.backToMainFragment())
                    .delay(500L, TimeUnit.MILLISECONDS)
                    .subscribe(tabFragContainer -> {
                                // Ticket screens reached through the more tab are stacked on a
                                // TicketDashboardFragment first, instead of directly on the more
                                // tab's main fragment.
                                NavigationTab tab = navBar.getTicketTab();

                                if (tab == null) {
                                    Timber.d("Open TicketDashboardFragment");
                                    tabFragContainer.openFragment(TicketDashboardFragment.class);
                                }

                                // Result codes not listed below leave the container on its main
                                // fragment, plus the dashboard in the more-tab case.
                                switch (resultCode) {
                                    case TicketActivity.RESULT_TICKET:
                                        // Blocks for the first emission of the selected single
                                        // ticket. The pager always opens; the detail opens only
                                        // for a present ticket that is not pending, so a pending
                                        // order stops at the pager.
                                        solid.optional.Optional<OrderProduct> currentTicket = myTicketsRepository.get().getSelectedTicket().toBlocking().first();
                                        Timber.d("Open MyTicketsPagerFragment - RESULT_CODE_TICKET");
                                        tabFragContainer.openFragment(MyTicketsPagerFragment.class);

                                        if (currentTicket.isPresent() && !currentTicket.get().isPending()) {
                                            Timber.d("Open MyTicketDetailFragment - RESULT_CODE_TICKET");
                                            // Bike box tickets have their own detail screen.
                                            if (currentTicket.get().isBikeBoxTicket()) {
                                                tabFragContainer.openFragment(MyRadboxTicketDetailFragment.class);
                                            } else {
                                                tabFragContainer.openFragment(MyTicketDetailFragment.class);
                                            }
                                        }
                                        break;
                                    // The three multi-ticket results share one branch and differ
                                    // only in the two flags set below.
                                    case TicketActivity.RESULT_MULTI_TICKET:
                                    case TicketActivity.RESULT_MULTI_TICKET_EFA:
                                    case TicketActivity.RESULT_MULTI_TICKET_EFA_2W:
                                        Timber.d("Open MyTicketsPagerFragment - RESULT_CODE_MULTI_TICKET");
                                        solid.optional.Optional<OrderProduct> currentMultiTicket = myTicketsRepository.get().getSelectedMultiTicket().toBlocking().first();
                                        tabFragContainer.openFragment(MyTicketsPagerFragment.class);

                                        if (currentMultiTicket.isPresent() && !currentMultiTicket.get().isPending()) {
                                            Timber.d("Open MyMultiTicketDetailFragment - RESULT_CODE_MULTI_TICKET");
                                            Bundle args = new Bundle();
                                            // RESULT_MULTI_TICKET gives EFA=false and
                                            // EFA_2W=false, RESULT_MULTI_TICKET_EFA gives true and
                                            // false, and RESULT_MULTI_TICKET_EFA_2W gives false
                                            // and true.
                                            args.putBoolean("EFA", resultCode == TicketActivity.RESULT_MULTI_TICKET_EFA);
                                            args.putBoolean("EFA_2W", resultCode == TicketActivity.RESULT_MULTI_TICKET_EFA_2W);
                                            tabFragContainer.openFragment(MyMultiTicketDetailFragment.class, args);
                                        }
                                        break;
                                    // Only the pager opens; no ticket is looked up.
                                    case TicketActivity.RESULT_MY_TICKETS:
                                        Timber.d("Open MyTicketsPagerFragment - RESULT_CODE_MY_TICKETS");
                                        tabFragContainer.openFragment(MyTicketsPagerFragment.class);
                                        break;
                                }
                            },
                            Throwable::printStackTrace));
        }

        // Reached for every other request code, and after the ticket stream has been scheduled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The last tapped tab gets the press first. Only when there is no such tab, or it returns
        // false, does the default handling run; any throwable from that is printed and swallowed.
        if (onBackPressListener == null || !onBackPressListener.onBackPressed()) {
            try {
                super.onBackPressed();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * The four tab-editing methods delegate to the navigation bar; addTab and resetTabs pass the
     * shared click listener so that new tabs also take over back presses when tapped.
     */
    public void moveTab(List<TabConfiguration> tabConfigurationList) {
        navBar.moveTab(tabConfigurationList);
    }

    public void addTab(TabConfiguration tabConfiguration) {
        navBar.addTab(tabConfiguration, onNavigationTabClickListener);
    }

    public void deleteTab(TabConfiguration tabConfiguration) {
        navBar.deleteTab(tabConfiguration);
    }

    public void resetTabs(List<TabConfiguration> tabConfigurationList) {
        navBar.resetTabs(tabConfigurationList, onNavigationTabClickListener);
    }

    /**
     * Returns the bus radar tab to its main fragment; does nothing when that tab or its container
     * does not exist.
     */
    public void resetBusRadarFragment() {
        NavigationTab busRadarTab = navBar.getBusRadarTab();

        if (busRadarTab == null) return;

        TabFragmentContainer tabFragmentContainer = busRadarTab.getTabFragmentContainer();

        if (tabFragmentContainer == null) return;

        tabFragmentContainer.backToMainFragment();
    }

    private void handlePush(Bundle extras) {
        // A push is handled only when the type extra really is a PushType; a missing message is
        // passed on as null.
        if (extras.containsKey("type") && (extras.getSerializable("type") instanceof PushType)) {
            pushMessagePresenter.handlePush(
                    (PushType) extras.getSerializable("type"),
                    extras.getString("message")
            );
        }
        extras.remove("type");
        extras.remove("message");
    }

    private void handleIntentActions(Intent intent) {
        // The checks below are independent and several can act on one intent; each may select a
        // tab, so with conflicting extras the last tab clicked stays selected.
        if (intent == null) return;

        Bundle extras = intent.getExtras();

        if (extras == null) return;

        // OPEN_ROUTE needs a route tab; without one the flag is ignored.
        if (extras.containsKey("OPEN_ROUTE") && extras.getBoolean("OPEN_ROUTE") && navBar.getRouteTab() != null) {
            navBar.onClick(navBar.getRouteTab());
            navBar.getRouteTab().getTabFragmentContainer().openFragment(RouteFragment.class);
        }

        if (extras.containsKey("message")) {
            handlePush(extras);
        }

        showMyTicketsView(extras);
        showDepartureView(extras);
    }

    private void showMyTicketsView(Bundle extras) {
        if (extras == null) return;

        // ORDER_ID takes precedence, and SHOW_MY_TICKETS is read only when no order id is present.
        // The id is looked up as an existing order, with purchase set to false.
        if (extras.containsKey("ORDER_ID")) {
            showTicket(false, extras.getInt("ORDER_ID"));
        } else if (extras.containsKey("SHOW_MY_TICKETS")) {
            // With SHOW_MY_TICKETS false, the tab is still selected and reset to its main fragment
            // (plus the dashboard via the more tab), just without the pager.
            boolean showMyTickets = extras.getBoolean("SHOW_MY_TICKETS");

            TabFragmentContainer tabFragmentContainer = null;

            if (navBar.getTicketTab() != null) {
                navBar.onClick(navBar.getTicketTab());
                tabFragmentContainer = navBar.getTicketTab().getTabFragmentContainer();
            } else if (navBar.getMoreTab() != null) {
                navBar.onClick(navBar.getMoreTab());
                tabFragmentContainer = navBar.getMoreTab().getTabFragmentContainer();
            }

            // With no ticket tab and no more tab there is nothing to open.
            if (tabFragmentContainer == null) return;

            final TabFragmentContainer finalTabFragmentContainer = tabFragmentContainer;

            disposable.add(Flowable.just(tabFragmentContainer)
                    .doOnRequest(aLong -> finalTabFragmentContainer.backToMainFragment())
                    .delay(500L, TimeUnit.MILLISECONDS)
                    .subscribe(tabContainer -> {
                        if (navBar.getTicketTab() == null) {
                            tabContainer.openFragment(TicketDashboardFragment.class);
                        }
                        if (showMyTickets) {
                            tabContainer.openFragment(MyTicketsPagerFragment.class);
                        }
                    }));
        }
    }

    @Override
    public void showDepartureView() {
        // Without a departure tab, the departure fragment from TabProviderKt is opened inside the
        // more tab.
        if (navBar.getDepartureTab() == null) {
            showFragmentFromMoreTab(TabProviderKt.getDepartureFragment());
        } else {
            /* open departure tab */
            navBar.onClick(navBar.getDepartureTab());
        }
    }

    private void showDepartureView(Bundle extras) {
        if (extras == null) return;

        // A STATION extra wins over SHOW_DEPARTURE_MONITOR; the flag defaults to false when
        // missing.
        boolean isStationSelected = extras.containsKey("STATION");
        boolean showDepartureMonitor = extras.getBoolean("SHOW_DEPARTURE_MONITOR", false);

        if (isStationSelected) {
            Station station = (Station) extras.getSerializable("STATION");

            showStationDepartureView(station);
        } else if (showDepartureMonitor) {
            /* open departure view */
            showDepartureView();
        }
    }

    /**
     * This method and showSearchRouteView both end in openSearchRouteFragment.
     */
    @Override
    public void showDestination() {
        /* open route search */
        openSearchRouteFragment();
    }

    @Override
    public void showSearchRouteView() {
        openSearchRouteFragment();
    }

    @Override
    public void showVersionInvalidError() {
        StyledDialogUtil.displayErrorDialog(this, R.string.error_version_error);
    }

    @Override
    public void showNavigationNotFoundError() {
        StyledDialogUtil.displayErrorDialog(this, R.string.error_no_data);

    }

    /**
     * Goes through the more tab. CurrentInfoFragment opens first, then the section for the push
     * type is chosen; types without a case below only open CurrentInfoFragment.
     */
    @Override
    public void showTrafficInfoView(PushType type) {
        navBar.onClick(navBar.getMoreTab());
        TabFragmentContainer tabFragmentContainer = navBar.getMoreTab().getTabFragmentContainer();

        if (tabFragmentContainer == null) return;

        disposable.add(Flowable.just(tabFragmentContainer)
                .doOnRequest(aLong -> tabFragmentContainer.backToMainFragment())
                .delay(500L, TimeUnit.MILLISECONDS)
                .subscribe(tabContainer -> {
                    tabContainer.openFragment(CurrentInfoFragment.class);
                    switch (type) {
                        case ACCESSIBLE:
                            CurrentInfoFragment.showLiftDisruptionInfo(tabContainer);
                            break;
                        case PLANNED:
                            CurrentInfoFragment.showPlanChangeInfo(tabContainer);
                            break;
                        case SHORT_TERM:
                            CurrentInfoFragment.showShortTermChangeInfo(tabContainer);
                            break;
                        case SPECIAL:
                            CurrentInfoFragment.showSpecialInfo(tabContainer);
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    public void showTrafficDisruptionView() {
        // With a disruption tab, that tab is selected and reset to its main fragment immediately,
        // without the 500 ms delay used for the more tab.
        NavigationTab disruptionTab = navBar.getDisruptionTab();

        if (disruptionTab != null) {
            navBar.onClick(disruptionTab);

            TabFragmentContainer tabFragmentContainer = disruptionTab.getTabFragmentContainer();

            if (tabFragmentContainer == null) return;

            tabFragmentContainer.backToMainFragment();
        } else {
            /* open fragment from more tab */
            showFragmentFromMoreTab(TrafficDisruptionListFragment.class);
        }
    }

    @Override
    public void showBikeStations() {
        // Bike stations open in their own tab when one is configured, otherwise through the more
        // tab.
        if (navBar.getRentalBikesTab() == null) {
            showFragmentFromMoreTab(TabProviderKt.getBikeStationFragment());
        } else {
            /* open bike rental station tab */
            navBar.onClick(navBar.getRentalBikesTab());
        }
    }

    @Override
    public void showMessagingView() {
        startActivity(new Intent(this, MessagingActivity.class));
    }

    @Override
    public void showMap() {
        if (navBar.getMapTab() == null) {
            /* open map fragment from more tab */
            showFragmentFromMoreTab(MapFragment.class);
        } else {
            navBar.onClick(navBar.getMapTab()); // open map tab
        }
    }

    @Override
    public void showNavigation(Station station) {
        startNavigation(station);
    }

    /**
     * A non-cancelable prompt. Yes passes the notification type and this activity to the
     * presenter's openNotificationSettings; No only dismisses the dialog.
     */
    @Override
    public void onNotificationDisabled(NotificationType notificationType) {
        new MaterialDialog.Builder(this)
                .title(R.string.dialog_title_notice)
                .content(R.string.dialog_disabled_notifications)
                .cancelable(false)
                .positiveText(R.string.dialog_button_yes)
                .negativeText(R.string.dialog_button_no)
                .onPositive((dialog, which) -> pushNotificationSettingPresenter.openNotificationSettings(notificationType, this))
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onNotificationEnabled(NotificationType notificationType) {
        // ignore
    }

    /**
     * Started for a result so that onActivityResult can re-sync the special push setting once the
     * user returns.
     */
    @Override
    public void showAppSettings(NotificationType notificationType, Intent intent) {
        startActivityForResult(intent, NOTIFICATION_SETTINGS_CODE);
    }

    @Override
    public void showTicketView() {
        if (navBar.getTicketTab() == null) {
            showFragmentFromMoreTab(TicketDashboardFragment.class);
        } else {
            /* open tickets tab */
            navBar.onClick(navBar.getTicketTab());
        }
    }

    /**
     * showTrafficReportView and showTrafficReportsView behave the same when a report tab exists.
     * Otherwise they differ only in the list opened from the more tab:
     * HeagTrafficReportListFragment here, TrafficReportListFragment in the other.
     */
    @Override
    public void showTrafficReportView() {
        NavigationTab reportTab = navBar.getReportTab();

        if (reportTab != null) {
            navBar.onClick(reportTab);

            TabFragmentContainer tabFragmentContainer = reportTab.getTabFragmentContainer();

            if (tabFragmentContainer == null) return;

            tabFragmentContainer.backToMainFragment();
        } else
            /* open fragment from more tab */
            showFragmentFromMoreTab(HeagTrafficReportListFragment.class);
    }

    @Override
    public void showTrafficReportsView() {
        NavigationTab reportTab = navBar.getReportTab();

        if (reportTab != null) {
            navBar.onClick(reportTab);

            TabFragmentContainer tabFragmentContainer = reportTab.getTabFragmentContainer();

            if (tabFragmentContainer == null) return;

            tabFragmentContainer.backToMainFragment();
        } else
            /* open fragment from more tab */
            showFragmentFromMoreTab(TrafficReportListFragment.class);
    }

    @Override
    public void showPurchasedTicket(Integer orderId) {
        showTicket(true, orderId);
    }

    @Override
    public void showSpecialTrafficInfoView() {
        // Same as showTrafficInfoView for the SPECIAL type.
        navBar.onClick(navBar.getMoreTab());
        TabFragmentContainer tabFragmentContainer = navBar.getMoreTab().getTabFragmentContainer();

        if (tabFragmentContainer == null) return;

        disposable.add(Flowable.just(tabFragmentContainer)
                .doOnRequest(aLong -> tabFragmentContainer.backToMainFragment())
                .delay(500L, TimeUnit.MILLISECONDS)
                .subscribe(tabContainer -> {
                    tabContainer.openFragment(CurrentInfoFragment.class);
                    CurrentInfoFragment.showSpecialInfo(tabContainer);
                }, Throwable::printStackTrace));
    }

    /**
     * Returns early without a more tab; otherwise the feedback screen is pushed on the more tab's
     * main fragment after the usual 500 ms delay.
     */
    public void showFeedbackView() {
        if (navBar.getMoreTab() == null) return;

        navBar.onClick(navBar.getMoreTab());
        TabFragmentContainer tabFragmentContainer = navBar.getMoreTab().getTabFragmentContainer();

        if (tabFragmentContainer == null) return;

        disposable.add(Flowable.just(tabFragmentContainer)
                .doOnRequest(aLong -> tabFragmentContainer.backToMainFragment())
                .delay(500L, TimeUnit.MILLISECONDS)
                .subscribe(tabContainer -> tabContainer.openFragment(FeedbackFragment.class),
                        Throwable::printStackTrace));
    }

    /**
     * Opens MrrDashboardFragment through the more tab with the same reset-then-delay sequence.
     */
    public void showMrrRentalBikeView() {
        navBar.onClick(navBar.getMoreTab());
        TabFragmentContainer tabFragmentContainer = navBar.getMoreTab().getTabFragmentContainer();

        if (tabFragmentContainer == null) return;

        disposable.add(Flowable.just(tabFragmentContainer)
                .doOnRequest(aLong -> tabFragmentContainer.backToMainFragment())
                .delay(500L, TimeUnit.MILLISECONDS)
                .subscribe(tabContainer -> tabContainer.openFragment(MrrDashboardFragment.class),
                        Throwable::printStackTrace));
    }

    private void clearDoubleBackToExitPressed() {
        doubleBackToExitPressedOnce = false;
    }

    /**
     * Brings the special traffic info push in line with allowed. The filter passes the stored
     * state only when it is idle, holds a value and differs from allowed: allowed=true with
     * isOn=false passes, while allowed=true with isOn=true is dropped. Only then is
     * setSpecialTrafficInfoPushChanged subscribed.
     */
    private void setSpecialPush(MaterialDialog dialog, boolean allowed) {
        disposable.add(pushSettingRepository.get().isSpecialTrafficInfoPushEnable()
                .filter(state -> {
                    // Loading states, error states and idle states without data never pass.
                    if (state.isIdle() && state.data().isPresent()) {
                        boolean isOn = state.data().get();
                        return allowed ? !isOn : isOn;
                    }
                    return false;
                })
                .flatMap(booleanState -> pushSettingRepository.get().setSpecialTrafficInfoPushChanged())
                .subscribeWith(new CompletableStateSubscriber<Boolean>() {
                    // The dialog is null when this is called from onActivityResult. The loading
                    // overlay is hidden on both the idle and the error path.
                    @Override
                    public void onIdle(solid.optional.Optional<Boolean> data) {
                        loading.setVisibility(View.GONE);

                        if (dialog != null) dialog.dismiss();
                    }

                    @Override
                    public void onLoading(solid.optional.Optional<Boolean> data) {
                        loading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable error, solid.optional.Optional<Boolean> data) {
                        loading.setVisibility(View.GONE);

                        if (dialog != null) dialog.dismiss();

                        // Errors go to the shared presenter, which shows them as a dialog through
                        // the binding made in onCreate.
                        errorPresenter.handleError(error);
                    }
                }));
    }

    /**
     * Counts this start and shows the push dialog only when the count is exactly two,
     * checked with {@link Once}.
     */
    private void showPushDialogIfNeeded() {
        // markDone runs before the check, so the count reaches two on the second creation and the
        // dialog appears then; the first creation and all later ones show nothing.
        Once.markDone(SHOW_PUSH_DIALOG);

        if (Once.beenDone(SHOW_PUSH_DIALOG, Amount.exactly(2))) {
            new MaterialDialog.Builder(this)
                    .title(R.string.dialog_title_notice)
                    .content(R.string.dialog_special_traffic_info)
                    .positiveText(R.string.dialog_button_yes)
                    .negativeText(R.string.dialog_button_no)
                    .onPositive((dialog, which) -> {
                        // Yes turns the push on and then hands the notification-settings check for
                        // SpecialTrafficInfo to the presenter, with this activity as view. No
                        // turns it off. On both paths setSpecialPush dismisses the dialog once the
                        // change settles.
                        setSpecialPush(dialog, true);

                        pushNotificationSettingPresenter.handleNotificationSettings(NotificationType.SpecialTrafficInfo, this);
                    })
                    .onNegative((dialog, which) -> {
                        setSpecialPush(dialog, false);
                    })
                    .show();
        }
    }


    /**
     * Shared path for screens without their own tab. It selects the more tab, resets it to its
     * main fragment and pushes the requested fragment after 500 ms; nothing happens without a more
     * tab or container.
     */
    private void showFragmentFromMoreTab(Class<? extends TabFragment> fragment) {
        if (navBar.getMoreTab() == null) return;

        navBar.onClick(navBar.getMoreTab());
        TabFragmentContainer tabFragmentContainer = navBar.getMoreTab().getTabFragmentContainer();

        if (tabFragmentContainer == null) return;

        disposable.add(Flowable.just(tabFragmentContainer)
                .doOnRequest(aLong -> tabFragmentContainer.backToMainFragment())
                .delay(500L, TimeUnit.MILLISECONDS)
                .subscribe(tabContainer -> tabContainer.openFragment(fragment),
                        Throwable::printStackTrace));
    }

    public void openSearchRouteFragment() {
        if (navBar.getRouteTab() == null) return;

        navBar.onClick(navBar.getRouteTab());
        TabFragmentContainer tabFragmentContainer = navBar.getRouteTab().getTabFragmentContainer();

        if (tabFragmentContainer == null) return;

        // Uses openMainFragment with an empty argument bundle rather than openFragment, and opens
        // without any delay.
        tabFragmentContainer.openMainFragment(TabProviderKt.getSearchRouteFragment(), new Bundle());
    }

    /**
     * Clears the route-active flag that openRouteFragment sets. navBar is checked as well, so this
     * does nothing before onCreate has built the bar.
     */
    public void stopRoute() {
        if (navBar != null && navBar.getRouteTab() != null) {
            navBar.getRouteTab().setRouteActive(false);
        }
    }

    /**
     * Builds a route request from the current location to the destination, departing now, and then
     * opens RouteListFragment on the route tab; without a route tab or container nothing happens.
     */
    private void startNavigation(Station destination) {
        Timber.d("Start navigation to %s", destination);

        if (navBar.getRouteTab() == null) return;

        TabFragmentContainer tabFragmentContainer = navBar.getRouteTab().getTabFragmentContainer();

        if (tabFragmentContainer == null) return;

        navBar.onClick(navBar.getRouteTab());

        // The request is stored in the repository before the list fragment is opened below.
        routeRepository.setRequest(
                RouteRequest.builder()
                        .departure(Station.createFromCurrentLocation(getResources()))
                        .destination(destination)
                        .tripDate(TripDateUtils.createFromCurrentDate(TripDate.Type.Departure))
                        .build());

        tabFragmentContainer.openFragment(RouteListFragment.class);
    }

    public void openRouteFragment(Bundle routeExtras) {
        if (navBar.getRouteTab() != null) {
            navBar.onClick(navBar.getRouteTab());
            TabFragmentContainer tabFragmentContainer = navBar.getRouteTab().getTabFragmentContainer();

            if (tabFragmentContainer == null) return;

            // Only the route-tab path marks the route as active; stopRoute clears the flag again.
            navBar.getRouteTab().setRouteActive(true);

            tabFragmentContainer.openFragment(RouteFragment.class, routeExtras);
        } else if (navBar.getDepartureTab() != null) {
            navBar.onClick(navBar.getDepartureTab());
            TabFragmentContainer tabFragmentContainer = navBar.getDepartureTab().getTabFragmentContainer();

            if (tabFragmentContainer == null) return;

            tabFragmentContainer.openFragment(RouteFragment.class, routeExtras);
        }
    }

    /**
     * Looks up one order and opens its detail screen in the ticket tab, or in the more tab when
     * there is no ticket tab.
     */
    private void showTicket(boolean purchase, Integer orderId) {
        Timber.d("showTicket orderId %d", orderId);

        TabFragmentContainer tabFragmentContainer = null;

        if (navBar.getTicketTab() != null) {
            navBar.onClick(navBar.getTicketTab());
            tabFragmentContainer = navBar.getTicketTab().getTabFragmentContainer();
        } else if (navBar.getMoreTab() != null) {
            navBar.onClick(navBar.getMoreTab());
            tabFragmentContainer = navBar.getMoreTab().getTabFragmentContainer();
        }

        if (tabFragmentContainer == null) return;

        // Shown before the lookup, and hidden in both the result callback and the error callback.
        loading.setVisibility(View.VISIBLE);

        Observable<solid.optional.Optional<OrderProduct>> orderProductObservable;

        if (purchase) {
            orderProductObservable = myTicketsRepository.get().getPurchasedTicket(orderId);
        } else {
            orderProductObservable = myTicketsRepository.get().getOrderProduct(orderId);
        }

        TabFragmentContainer finalTabFragmentContainer = tabFragmentContainer;

        // Cancels a lookup still in flight, so two quick requests cannot both open detail screens.
        findTicketSubscription.unsubscribe();
        // As with the Flowable helpers, the container is reset when the subscription requests;
        // emissions are delayed 500 ms and moved to the main thread before any view is touched.
        findTicketSubscription = orderProductObservable
                .doOnRequest(aLong -> finalTabFragmentContainer.backToMainFragment())
                .delay(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        orderProduct -> {
                            loading.setVisibility(View.GONE);

                            // An empty result shows a not-found dialog and opens nothing.
                            if (!orderProduct.isPresent()) {
                                StyledDialogUtil.displayErrorDialog(this, R.string.error_ticket_not_found);
                                return;
                            }

                            OrderProduct product = orderProduct.get();
                            Timber.d("Find ticket %s", product);

                            if (navBar.getTicketTab() == null) {
                                finalTabFragmentContainer.openFragment(TicketDashboardFragment.class);
                            }

                            finalTabFragmentContainer.openFragment(MyTicketsPagerFragment.class);

                            // Only one selection is kept: either a multi ticket is selected and
                            // the single selection cleared, or the reverse, before the matching
                            // detail fragment opens.
                            if (product.isMultiTicket()) {
                                myTicketsRepository.get().selectMultiTicket(product);
                                myTicketsRepository.get().selectTicket(null);

                                finalTabFragmentContainer.openFragment(MyMultiTicketDetailFragment.class);
                            } else {
                                myTicketsRepository.get().selectTicket(product);
                                myTicketsRepository.get().selectMultiTicket(null);

                                if (product.isBikeBoxTicket()) {
                                    finalTabFragmentContainer.openFragment(MyRadboxTicketDetailFragment.class);
                                } else {
                                    finalTabFragmentContainer.openFragment(MyTicketDetailFragment.class);
                                }
                            }
                        },
                        throwable -> {
                            loading.setVisibility(View.GONE);

                            throwable.printStackTrace();
                        });
    }

    @Override
    public void showStationDepartureView(Station station) {
        // Through the more tab, the departure fragment opens first and the monitor for the station
        // is pushed on top of it; with a departure tab, the monitor is pushed directly.
        if (navBar.getDepartureTab() == null) {
            if (navBar.getMoreTab() == null) return;

            navBar.onClick(navBar.getMoreTab());
            TabFragmentContainer tabFragmentContainer = navBar.getMoreTab().getTabFragmentContainer();

            if (tabFragmentContainer == null) return;

            disposable.add(Flowable.just(tabFragmentContainer)
                    .doOnRequest(aLong -> tabFragmentContainer.backToMainFragment())
                    .delay(500L, TimeUnit.MILLISECONDS)
                    .subscribe(tabContainer -> {
                                tabContainer.openFragment(TabProviderKt.getDepartureFragment());

                                Bundle args = new Bundle();
                                // The station is passed under the DATA key to
                                // DepartureMonitorFragment.
                                args.putSerializable("DATA", station);

                                tabContainer.openFragment(DepartureMonitorFragment.class, args);
                            },
                            Throwable::printStackTrace));
        } else {
            /* open departure tab */
            navBar.onClick(navBar.getDepartureTab());
            TabFragmentContainer tabFragmentContainer = navBar.getDepartureTab().getTabFragmentContainer();

            if (tabFragmentContainer == null) return;

            // The emitted navBar is ignored and the stream only delays the open by 500 ms. Unlike
            // the more-tab path, the tab is not reset to its main fragment first.
            disposable.add(Flowable.just(navBar)
                    .delay(500L, TimeUnit.MILLISECONDS)
                    .subscribe(ignored -> {
                                Bundle args = new Bundle();
                                args.putSerializable("DATA", station);

                                tabFragmentContainer.openFragment(DepartureMonitorFragment.class, args);
                            },
                            Throwable::printStackTrace));
        }
    }

    @Override
    public void showTicket(String sku) {
        // Opens the ticket details for a product sku in a separate activity rather than in a tab.
        Intent intent = new Intent(this, TicketDetailActivity.class);

        intent.putExtra("sku", sku);

        startActivity(intent);
    }

}
