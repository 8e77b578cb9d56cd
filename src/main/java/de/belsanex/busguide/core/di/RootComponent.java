package de.belsanex.busguide.core.di;

import app.di2.RepositoryComponent;

import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.core.StopRequestDialogActivity;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayActivity;
import de.belsanex.busguide.navigation.RouteService;
import de.belsanex.busguide.mrr.booking.BookingDetailActivity;
import de.belsanex.busguide.mrr.booking.BookingResultActivity;
import de.belsanex.busguide.mrr.returnbike.ReturnBikeActivity;

/**
 * The application's component: singletons of the whole app, and the entry points that inject
 * themselves.
 */
public interface RootComponent extends RepositoryComponent {
    void inject(AppController appController);

    void inject(BaseActivity baseActivity);

    void inject(MessageOfTheDayActivity messageOfTheDayActivity);

    void inject(RouteService routeService);

    void inject(StopRequestDialogActivity stopRequestDialogActivity);
    void inject(BookingDetailActivity bookingDetailActivity);
    void inject(BookingResultActivity bookingResultActivity);
    void inject(ReturnBikeActivity returnBikeActivity);
    // messaging
    void inject(de.belsanex.busguide.messaging.MessagingActivity messagingActivity);
    void inject(de.belsanex.busguide.messaging.LoginActivity loginActivity);

    ActivityComponent activityComponent(ActivityModule activityModule);
}
