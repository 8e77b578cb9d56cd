package de.belsanex.busguide.core.di;

import app.di2.RepositoryComponent;

import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayActivity;

/**
 * The application's component: singletons of the whole app, and the entry points that inject
 * themselves.
 */
public interface RootComponent extends RepositoryComponent {
    void inject(AppController appController);

    void inject(BaseActivity baseActivity);

    void inject(MessageOfTheDayActivity messageOfTheDayActivity);

    // messaging
    void inject(de.belsanex.busguide.messaging.MessagingActivity messagingActivity);

    void inject(de.belsanex.busguide.messaging.LoginActivity loginActivity);

    ActivityComponent activityComponent(ActivityModule activityModule);
}
