/*
 * Hands out MrrRegisterApi instances through Dagger's Factory contract. get pulls a Retrofit from
 * its provider and passes it to the module's provideMrrRegisterApi, and a null result is rejected.
 */
package de.belsanex.busguide.mrr.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MrrRegisterModule_ProvideMrrRegisterApiFactory implements Factory<MrrRegisterApi> {
  private final MrrRegisterModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MrrRegisterModule_ProvideMrrRegisterApiFactory(
      MrrRegisterModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static MrrRegisterModule_ProvideMrrRegisterApiFactory create(
      MrrRegisterModule module, Provider<Retrofit> retrofitProvider) {
    return new MrrRegisterModule_ProvideMrrRegisterApiFactory(module, retrofitProvider);
  }

  public static MrrRegisterApi proxyProvideMrrRegisterApi(MrrRegisterModule instance,
      Retrofit retrofit) {
    // A null from the module method ends here in a NullPointerException that carries the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideMrrRegisterApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MrrRegisterApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static MrrRegisterApi provideInstance(MrrRegisterModule module,
      Provider<Retrofit> retrofitProvider) {
    // A Retrofit is fetched on every call and nothing is cached in this class, so each get returns
    // whatever a fresh create call builds.
    return proxyProvideMrrRegisterApi(module, retrofitProvider.get());
  }
}
