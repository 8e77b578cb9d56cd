/*
 * Fills MessagingActivity's four injected fields. The instance keeps one provider per field, and
 * injectMembers takes a value from each provider and writes it through the matching static setter.
 * Each static setter assigns its field directly and can be used alone to set one dependency.
 */
package de.belsanex.busguide.messaging;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.messaging.domain.repository.MessageRepository;
import de.belsanex.busguide.messaging.domain.repository.MessageSettingRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagingActivity_MembersInjector implements MembersInjector<MessagingActivity> {
    private final Provider<MessageRepository> messageRepositoryProvider;
    private final Provider<MessageSettingRepository> settingRepositoryProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<DefaultErrorPresenter> errorPresenterProvider;

    /**
     * Only stores the providers; no value is requested until injectMembers runs.
     */
    public MessagingActivity_MembersInjector(
            Provider<MessageRepository> messageRepositoryProvider,
            Provider<MessageSettingRepository> settingRepositoryProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<DefaultErrorPresenter> errorPresenterProvider) {
        this.messageRepositoryProvider = messageRepositoryProvider;
        this.settingRepositoryProvider = settingRepositoryProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.errorPresenterProvider = errorPresenterProvider;
    }

    public static MembersInjector<MessagingActivity> create(
            Provider<MessageRepository> messageRepositoryProvider,
            Provider<MessageSettingRepository> settingRepositoryProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<DefaultErrorPresenter> errorPresenterProvider) {
        return new MessagingActivity_MembersInjector(messageRepositoryProvider, settingRepositoryProvider, schedulerProviderProvider, errorPresenterProvider);
    }

    /**
     * Requests one value from each provider per call, from the message repository first to the
     * error presenter last. Because every call asks the providers again, whether two activities
     * share a repository depends on the providers.
     */
    @Override
    public void injectMembers(MessagingActivity instance) {
        injectMessageRepository(instance, messageRepositoryProvider.get());
        injectSettingRepository(instance, settingRepositoryProvider.get());
        injectSchedulerProvider(instance, schedulerProviderProvider.get());
        injectErrorPresenter(instance, errorPresenterProvider.get());
    }

    /**
     * Writing the field directly works because a Kotlin lateinit property exposes its backing
     * field with the setter's public visibility.
     */
    public static void injectMessageRepository(MessagingActivity instance, MessageRepository messageRepository) {
        instance.messageRepository = messageRepository;
    }

    public static void injectSettingRepository(MessagingActivity instance, MessageSettingRepository settingRepository) {
        instance.settingRepository = settingRepository;
    }

    public static void injectSchedulerProvider(MessagingActivity instance, SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }

    public static void injectErrorPresenter(MessagingActivity instance, DefaultErrorPresenter errorPresenter) {
        instance.errorPresenter = errorPresenter;
    }
}
