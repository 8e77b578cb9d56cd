/*
 * Sets the presenter and errorPresenter fields of a SubscriptionDetailFragment. The providers are
 * stored at construction. Each injectMembers call fetches one value from each provider, presenter
 * first, and writes it straight into the fragment's field through the static inject methods.
 */
package de.belsanex.busguide.trafficinformation.subscription;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.trafficinformation.subscription.presenter.SubscriptionDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionDetailFragment_MembersInjector implements MembersInjector<SubscriptionDetailFragment> {
    private final Provider<SubscriptionDetailPresenter> presenterProvider;

    private final Provider<DefaultErrorPresenter> errorPresenterProvider;

    public SubscriptionDetailFragment_MembersInjector(Provider<SubscriptionDetailPresenter> presenterProvider,
                                                      Provider<DefaultErrorPresenter> errorPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.errorPresenterProvider = errorPresenterProvider;
    }

    public static MembersInjector<SubscriptionDetailFragment> create(
            Provider<SubscriptionDetailPresenter> presenterProvider,
            Provider<DefaultErrorPresenter> errorPresenterProvider) {
        return new SubscriptionDetailFragment_MembersInjector(presenterProvider, errorPresenterProvider);
    }

    /**
     * Usable on its own to replace just the error presenter, for example with a test double,
     * without going through a provider.
     */
    public static void injectErrorPresenter(SubscriptionDetailFragment instance,
                                            DefaultErrorPresenter errorPresenter) {
        instance.errorPresenter = errorPresenter;
    }

    public static void injectPresenter(SubscriptionDetailFragment instance,
                                       SubscriptionDetailPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * A provider that throws on get leaves the later field unchanged; with this order, a failure
     * in the presenter provider means neither field changes.
     */
    public void injectMembers(SubscriptionDetailFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectErrorPresenter(instance, errorPresenterProvider.get());
    }
}
