/*
 * Fills MessagingSettingFragment's error presenter and presenter fields. The instance keeps one
 * provider for each field, and injectMembers takes one value from each provider and assigns it
 * through the matching static setter, which can also be called on its own.
 */
package de.belsanex.busguide.messaging;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.messaging.presenter.MessagingSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagingSettingFragment_MembersInjector implements MembersInjector<MessagingSettingFragment> {
    private final Provider<DefaultErrorPresenter> errorPresenterProvider;
    private final Provider<MessagingSettingPresenter> presenterProvider;

    public MessagingSettingFragment_MembersInjector(
            Provider<DefaultErrorPresenter> errorPresenterProvider,
            Provider<MessagingSettingPresenter> presenterProvider) {
        this.errorPresenterProvider = errorPresenterProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Same as the constructor, returned as the MembersInjector type.
     */
    public static MembersInjector<MessagingSettingFragment> create(
            Provider<DefaultErrorPresenter> errorPresenterProvider,
            Provider<MessagingSettingPresenter> presenterProvider) {
        return new MessagingSettingFragment_MembersInjector(errorPresenterProvider, presenterProvider);
    }

    @Override
    public void injectMembers(MessagingSettingFragment instance) {
        // Sets the error presenter before the presenter. Each call asks both providers again.
        injectErrorPresenter(instance, errorPresenterProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectErrorPresenter(MessagingSettingFragment instance, DefaultErrorPresenter errorPresenter) {
        instance.errorPresenter = errorPresenter;
    }

    public static void injectPresenter(MessagingSettingFragment instance, MessagingSettingPresenter presenter) {
        instance.presenter = presenter;
    }
}
