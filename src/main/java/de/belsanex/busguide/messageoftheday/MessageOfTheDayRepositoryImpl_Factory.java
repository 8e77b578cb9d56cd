/*
 * Dagger factory for MessageOfTheDayRepositoryImpl that takes the API, the preferences and the
 * scheduler from three providers. Every get builds a new repository, and with it a new relay and
 * stream. Subscribers to different instances do not share triggers or results.
 */
package de.belsanex.busguide.messageoftheday;

import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageOfTheDayRepositoryImpl_Factory implements Factory<MessageOfTheDayRepositoryImpl> {
  private final Provider<MessageOfTheDayApi> apiProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Holds only providers; nothing is resolved until get or provideInstance runs.
   */
  public MessageOfTheDayRepositoryImpl_Factory(Provider<MessageOfTheDayApi> apiProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MessageOfTheDayRepositoryImpl_Factory create(
      Provider<MessageOfTheDayApi> apiProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MessageOfTheDayRepositoryImpl_Factory(apiProvider, preferencesRepositoryProvider, schedulerProvider);
  }

  /**
   * Builds from objects the caller already holds, with no providers involved.
   */
  public static MessageOfTheDayRepositoryImpl newMessageOfTheDayRepositoryImpl(
      MessageOfTheDayApi api, PreferencesRepository preferencesRepository,
      SchedulerProvider scheduler) {
    return new MessageOfTheDayRepositoryImpl(api, preferencesRepository, scheduler);
  }

  /**
   * Resolves the providers in constructor order: API first, then preferences, then scheduler. Each
   * call gives a separate instance with its own relay.
   */
  public static MessageOfTheDayRepositoryImpl provideInstance(Provider<MessageOfTheDayApi> apiProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MessageOfTheDayRepositoryImpl(apiProvider.get(), preferencesRepositoryProvider.get(), schedulerProvider.get());
  }

  @Override
  public MessageOfTheDayRepositoryImpl get() {
    return provideInstance(apiProvider, preferencesRepositoryProvider, schedulerProvider);
  }
}
