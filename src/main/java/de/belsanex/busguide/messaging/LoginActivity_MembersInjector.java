/*
 * Fills LoginActivity's three injected fields from providers. The instance keeps one provider per
 * field, and injectMembers asks each provider for a value and stores it through the matching
 * static setter. The static setters write the field directly, so one field can also be set on its
 * own without the providers.
 */
package de.belsanex.busguide.messaging;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.messaging.domain.repository.MessageSettingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<MessageSettingRepository> repositoryProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<DefaultErrorPresenter> errorPresenterProvider;

    public LoginActivity_MembersInjector(
            Provider<MessageSettingRepository> repositoryProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<DefaultErrorPresenter> errorPresenterProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.errorPresenterProvider = errorPresenterProvider;
    }

    /**
     * Same as the constructor, but returns the injector typed as MembersInjector<LoginActivity>.
     */
    public static MembersInjector<LoginActivity> create(
            Provider<MessageSettingRepository> repositoryProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<DefaultErrorPresenter> errorPresenterProvider) {
        return new LoginActivity_MembersInjector(repositoryProvider, schedulerProviderProvider, errorPresenterProvider);
    }

    /**
     * Calls get on each provider once per injection, in field order. Whether two activities share
     * a repository, scheduler provider or error presenter depends on what the providers return.
     */
    @Override
    public void injectMembers(LoginActivity instance) {
        injectRepository(instance, repositoryProvider.get());
        injectSchedulerProvider(instance, schedulerProviderProvider.get());
        injectErrorPresenter(instance, errorPresenterProvider.get());
    }

    public static void injectRepository(LoginActivity instance, MessageSettingRepository repository) {
        instance.repository = repository;
    }

    public static void injectSchedulerProvider(LoginActivity instance, SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

    public static void injectErrorPresenter(LoginActivity instance, DefaultErrorPresenter errorPresenter) {
        instance.errorPresenter = errorPresenter;
    }
}
