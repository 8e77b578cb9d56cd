/*
 * Dagger factory that yields MessageOfTheDayRepository by passing the
 * MessageOfTheDayRepositoryImpl from its provider to the module's binding method. That method
 * returns its argument unchanged, so the result is whatever repositoryProvider.get() yields. Each
 * route through this class throws with the given message if the result is null. The factory itself
 * caches nothing.
 */
package de.belsanex.busguide.messageoftheday;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageOfTheDayDomainModule_ProvideMessageOfTheDayRepositoryFactory implements Factory<MessageOfTheDayRepository> {
  private final MessageOfTheDayDomainModule module;

  private final Provider<MessageOfTheDayRepositoryImpl> repositoryProvider;

  public MessageOfTheDayDomainModule_ProvideMessageOfTheDayRepositoryFactory(
      MessageOfTheDayDomainModule module,
      Provider<MessageOfTheDayRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static MessageOfTheDayDomainModule_ProvideMessageOfTheDayRepositoryFactory create(
      MessageOfTheDayDomainModule module,
      Provider<MessageOfTheDayRepositoryImpl> repositoryProvider) {
    return new MessageOfTheDayDomainModule_ProvideMessageOfTheDayRepositoryFactory(module, repositoryProvider);
  }

  public static MessageOfTheDayRepository provideInstance(MessageOfTheDayDomainModule module,
      Provider<MessageOfTheDayRepositoryImpl> repositoryProvider) {
    // A new repository per call unless the provider reuses one; with a new repository, every call
    // also builds a new relay and stream.
    return Preconditions.checkNotNull(module.provideMessageOfTheDayRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes a ready implementation instead of a provider; it passes through the same binding and
   * null check.
   */
  public static MessageOfTheDayRepository proxyProvideMessageOfTheDayRepository(
      MessageOfTheDayDomainModule instance, MessageOfTheDayRepositoryImpl repository) {
    return Preconditions.checkNotNull(instance.provideMessageOfTheDayRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MessageOfTheDayRepository get() {
    return provideInstance(module, repositoryProvider);
  }
}
