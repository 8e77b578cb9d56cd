/*
 * Factory for Moshi that holds only the module. Each get() builds a new Moshi, with its own
 * adapter cache, because no instance is kept here; a null result raises NullPointerException.
 */
package de.belsanex.busguide.core.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final DomainModule module;

  public DomainModule_ProvideMoshiFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideInstance(module);
  }

  public static DomainModule_ProvideMoshiFactory create(DomainModule module) {
    return new DomainModule_ProvideMoshiFactory(module);
  }

  public static Moshi provideInstance(DomainModule module) {
    return proxyProvideMoshi(module);
  }

  public static Moshi proxyProvideMoshi(DomainModule instance) {
    return Preconditions.checkNotNull(instance.provideMoshi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
