/*
 * Sets three fields on a SubscriptionListFragment: its list presenter, an error presenter and a
 * push notification setting presenter. The three providers are kept from construction. Each
 * injectMembers call fetches one value from each, in that order, and the static inject methods
 * write them straight into the fragment's fields. Those static methods also serve callers that
 * already hold the values and need no providers.
 */
package de.belsanex.busguide.trafficinformation.subscription;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.setting.app.push.PushNotificationSettingPresenter;
import de.belsanex.busguide.trafficinformation.subscription.presenter.SubscriptionListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionListFragment_MembersInjector implements MembersInjector<SubscriptionListFragment> {
    private final Provider<SubscriptionListPresenter> presenterProvider;

    private final Provider<DefaultErrorPresenter> errorPresenterProvider;

    /**
     * Its type comes from the app's push notification settings package, so injecting this fragment
     * depends on that package as well.
     */
    private final Provider<PushNotificationSettingPresenter> pushNotificationSettingPresenterProvider;

    public SubscriptionListFragment_MembersInjector(Provider<SubscriptionListPresenter> presenterProvider,
                                                    Provider<DefaultErrorPresenter> errorPresenterProvider,
                                                    Provider<PushNotificationSettingPresenter> pushNotificationSettingPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.errorPresenterProvider = errorPresenterProvider;
        this.pushNotificationSettingPresenterProvider = pushNotificationSettingPresenterProvider;
    }

    public static MembersInjector<SubscriptionListFragment> create(
            Provider<SubscriptionListPresenter> presenterProvider,
            Provider<DefaultErrorPresenter> errorPresenterProvider,
            Provider<PushNotificationSettingPresenter> pushNotificationSettingPresenterProvider) {
        return new SubscriptionListFragment_MembersInjector(presenterProvider, errorPresenterProvider, pushNotificationSettingPresenterProvider);
    }

    public static void injectErrorPresenter(SubscriptionListFragment instance,
                                            DefaultErrorPresenter errorPresenter) {
        instance.errorPresenter = errorPresenter;
    }

    public static void injectPresenter(SubscriptionListFragment instance,
                                       SubscriptionListPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Direct assignment; nothing checks the value, so null is stored as given.
     */
    public static void injectPushNotificationSettingPresenter(SubscriptionListFragment instance,
                                                              PushNotificationSettingPresenter pushNotificationSettingPresenter) {
        instance.pushNotificationSettingPresenter = pushNotificationSettingPresenter;
    }

    /**
     * Three get calls per injection; if the third provider throws, presenter and errorPresenter
     * have already been replaced.
     */
    public void injectMembers(SubscriptionListFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectErrorPresenter(instance, errorPresenterProvider.get());
        injectPushNotificationSettingPresenter(instance, pushNotificationSettingPresenterProvider.get());
    }
}
