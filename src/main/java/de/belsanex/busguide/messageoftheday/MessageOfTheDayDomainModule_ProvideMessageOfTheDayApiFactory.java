/*
 * Dagger factory that yields MessageOfTheDayApi by passing a Retrofit from its provider to the
 * module's provideMessageOfTheDayApi. get, provideInstance and the proxy method all end in that
 * same module call. Each of them throws with the given message if the module returns null. Nothing
 * is cached, so each get asks the provider and the module again.
 */
package de.belsanex.busguide.messageoftheday;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MessageOfTheDayDomainModule_ProvideMessageOfTheDayApiFactory implements Factory<MessageOfTheDayApi> {
  private final MessageOfTheDayDomainModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MessageOfTheDayDomainModule_ProvideMessageOfTheDayApiFactory(
      MessageOfTheDayDomainModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static MessageOfTheDayDomainModule_ProvideMessageOfTheDayApiFactory create(
      MessageOfTheDayDomainModule module, Provider<Retrofit> retrofitProvider) {
    return new MessageOfTheDayDomainModule_ProvideMessageOfTheDayApiFactory(module, retrofitProvider);
  }

  /**
   * Static, so a component can build the API without keeping a factory object; the Retrofit is
   * taken from the provider at call time.
   */
  public static MessageOfTheDayApi provideInstance(MessageOfTheDayDomainModule module,
      Provider<Retrofit> retrofitProvider) {
    return Preconditions.checkNotNull(module.provideMessageOfTheDayApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes a Retrofit that is already built instead of a provider, for callers that hold one; the
   * null check is the same.
   */
  public static MessageOfTheDayApi proxyProvideMessageOfTheDayApi(
      MessageOfTheDayDomainModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideMessageOfTheDayApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MessageOfTheDayApi get() {
    return provideInstance(module, retrofitProvider);
  }
}
