/*
 * Supplies a SubscriptionLineFragment with its SubscriptionLinePresenter and
 * DefaultErrorPresenter. The constructor or create keeps one provider for each. injectMembers
 * takes a value from each, presenter first, and the static inject methods assign those values to
 * the fragment's fields directly, with no null check.
 */
package de.belsanex.busguide.trafficinformation.subscription;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.trafficinformation.subscription.presenter.SubscriptionLinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionLineFragment_MembersInjector implements MembersInjector<SubscriptionLineFragment> {
    /**
     * The same presenter type is injected by SubscriptionLineSearchFragment_MembersInjector;
     * whether both fragments get one shared instance is up to the provider supplied.
     */
    private final Provider<SubscriptionLinePresenter> presenterProvider;

    private final Provider<DefaultErrorPresenter> errorPresenterProvider;

    public SubscriptionLineFragment_MembersInjector(Provider<SubscriptionLinePresenter> presenterProvider,
                                                    Provider<DefaultErrorPresenter> errorPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.errorPresenterProvider = errorPresenterProvider;
    }

    public static MembersInjector<SubscriptionLineFragment> create(
            Provider<SubscriptionLinePresenter> presenterProvider,
            Provider<DefaultErrorPresenter> errorPresenterProvider) {
        return new SubscriptionLineFragment_MembersInjector(presenterProvider, errorPresenterProvider);
    }

    public static void injectErrorPresenter(SubscriptionLineFragment instance,
                                            DefaultErrorPresenter errorPresenter) {
        instance.errorPresenter = errorPresenter;
    }

    public static void injectPresenter(SubscriptionLineFragment instance,
                                       SubscriptionLinePresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Calling this again fetches both values anew and overwrites the fields, so the outcome
     * depends on whether the providers return new or the same objects.
     */
    public void injectMembers(SubscriptionLineFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectErrorPresenter(instance, errorPresenterProvider.get());
    }
}
