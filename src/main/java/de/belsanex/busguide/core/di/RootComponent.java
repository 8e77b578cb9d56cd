/*
 * Declares the top-level injection interface. It inherits the members of RepositoryComponent and
 * FirebaseComponent and offers one void inject overload per entry-point class, each handed the
 * instance to fill. It also builds an ActivityComponent from an ActivityModule.
 */
package de.belsanex.busguide.core.di;

import app.di2.RepositoryComponent;

import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.core.MainActivity;
import de.belsanex.busguide.core.SplashActivity;
import de.belsanex.busguide.core.StopRequestDialogActivity;
import de.belsanex.busguide.core.appnavigation.MoreInfoFragment;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.eula.EulaActivity;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayActivity;
import de.belsanex.busguide.messaging.LoginActivity;
import de.belsanex.busguide.messaging.MessagingActivity;
import de.belsanex.busguide.mrr.booking.BookingDetailActivity;
import de.belsanex.busguide.mrr.booking.BookingResultActivity;
import de.belsanex.busguide.mrr.returnbike.ReturnBikeActivity;
import de.belsanex.busguide.muelheim.SelectConfigActivity;
import de.belsanex.busguide.navigation.RouteService;
import de.belsanex.busguide.navigation.WalkwayNavigationActivity;
import de.belsanex.busguide.routeselection.deeplink.DeepLinkDummyActivity;
import de.belsanex.busguide.setting.app.push.FirebaseComponent;
import de.belsanex.busguide.widget.departure.DepartureWidgetProvider;
import de.belsanex.busguide.widget.departure.DepartureWidgetRemoteViewsService;

/**
 * The application's component: singletons of the whole app, and the entry points that inject
 * themselves.
 */
public interface RootComponent extends RepositoryComponent, FirebaseComponent {
    void inject(AppController appController);

    /**
     * Java picks the overload from the argument's static type at compile time. So inject(this)
     * written in BaseActivity's own code resolves here even when the object is a subclass. A class
     * listed in this interface that calls inject(this) in its own code gets its own overload
     * instead.
     */
    void inject(BaseActivity baseActivity);

    void inject(BookingDetailActivity bookingDetailActivity);

    void inject(BookingResultActivity bookingResultActivity);

    void inject(DeepLinkDummyActivity deepLinkDummyActivity);

    /**
     * Besides activities, a widget provider, its remote-views service and RouteService are entry
     * points too. Each needs an overload here, because an argument whose static type is neither
     * listed nor a subtype of a listed type does not compile.
     */
    void inject(DepartureWidgetProvider departureWidgetProvider);

    void inject(DepartureWidgetRemoteViewsService departureWidgetRemoteViewsService);

    void inject(EulaActivity eulaActivity);

    void inject(LoginActivity loginActivity);

    void inject(MainActivity mainActivity);

    void inject(MessageOfTheDayActivity messageOfTheDayActivity);

    void inject(MessagingActivity messagingActivity);

    void inject(MoreInfoFragment moreInfoFragment);

    void inject(ReturnBikeActivity returnBikeActivity);

    void inject(RouteService routeService);

    void inject(SelectConfigActivity selectConfigActivity);

    void inject(SplashActivity splashActivity);

    void inject(StopRequestDialogActivity stopRequestDialogActivity);

    void inject(WalkwayNavigationActivity walkwayNavigationActivity);

    /**
     * Takes the module as its only argument, so whatever the ActivityModule carries is fixed by
     * the caller for the returned ActivityComponent.
     */
    ActivityComponent activityComponent(ActivityModule activityModule);
}
