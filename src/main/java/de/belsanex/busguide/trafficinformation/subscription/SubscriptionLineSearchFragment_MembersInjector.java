/*
 * Injects a SubscriptionLinePresenter and a DefaultErrorPresenter into a
 * SubscriptionLineSearchFragment. Both providers are kept from construction. injectMembers fetches
 * a value from each in turn and passes it to the static setter for that field, which assigns it
 * directly. The static setters let a caller set one field alone.
 */
package de.belsanex.busguide.trafficinformation.subscription;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.trafficinformation.subscription.presenter.SubscriptionLinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionLineSearchFragment_MembersInjector
        implements MembersInjector<SubscriptionLineSearchFragment> {
    /**
     * Typed the same as the presenter provider in SubscriptionLineFragment_MembersInjector, so
     * this fragment receives a SubscriptionLinePresenter rather than a search-specific type.
     */
    private final Provider<SubscriptionLinePresenter> presenterProvider;

    private final Provider<DefaultErrorPresenter> errorPresenterProvider;

    public SubscriptionLineSearchFragment_MembersInjector(Provider<SubscriptionLinePresenter> presenterProvider,
                                                          Provider<DefaultErrorPresenter> errorPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.errorPresenterProvider = errorPresenterProvider;
    }

    public static MembersInjector<SubscriptionLineSearchFragment> create(
            Provider<SubscriptionLinePresenter> presenterProvider,
            Provider<DefaultErrorPresenter> errorPresenterProvider) {
        return new SubscriptionLineSearchFragment_MembersInjector(presenterProvider, errorPresenterProvider);
    }

    public static void injectErrorPresenter(SubscriptionLineSearchFragment instance,
                                            DefaultErrorPresenter errorPresenter) {
        instance.errorPresenter = errorPresenter;
    }

    public static void injectPresenter(SubscriptionLineSearchFragment instance,
                                       SubscriptionLinePresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * The presenter is fetched and set before the error presenter, so a throwing presenter
     * provider leaves both fields untouched.
     */
    public void injectMembers(SubscriptionLineSearchFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectErrorPresenter(instance, errorPresenterProvider.get());
    }
}
