/*
 * Wraps the module's provideMoshi method for Dagger. get() resolves the base Moshi, hands it to
 * the module to derive the qualified instance, and checks that the result is not null.
 */
package de.belsanex.busguide.mrr.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MrrWebServiceModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final MrrWebServiceModule module;

  private final Provider<Moshi> moshiProvider;

  public MrrWebServiceModule_ProvideMoshiFactory(MrrWebServiceModule module,
      Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Moshi get() {
    return provideInstance(module, moshiProvider);
  }

  public static MrrWebServiceModule_ProvideMoshiFactory create(MrrWebServiceModule module,
      Provider<Moshi> moshiProvider) {
    return new MrrWebServiceModule_ProvideMoshiFactory(module, moshiProvider);
  }

  public static Moshi provideInstance(MrrWebServiceModule module, Provider<Moshi> moshiProvider) {
    // provideMoshi calls newBuilder, so each call yields a fresh Moshi unless the binding is
    // scoped.
    return proxyProvideMoshi(module, moshiProvider.get());
  }

  public static Moshi proxyProvideMoshi(MrrWebServiceModule instance, Moshi moshi) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideMoshi(moshi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
