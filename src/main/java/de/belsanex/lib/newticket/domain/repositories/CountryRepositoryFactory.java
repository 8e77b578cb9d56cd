/*
 * Dagger factory that builds CountryRepository2 from providers for the Context, Moshi and
 * scheduler transformer. get delegates to the static provideInstance, and create builds the
 * factory itself. Each get call makes a new repository with its own empty country cache.
 */
package de.belsanex.lib.newticket.domain.repositories;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.schedulers.SchedulerTransformer;

public final class CountryRepositoryFactory implements Factory<CountryRepository2> {
  private final Provider<Context> contextProvider;
  private final Provider<Moshi> moshiProvider;
  private final Provider<SchedulerTransformer> schedulersProvider;

  public CountryRepositoryFactory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider,
      Provider<SchedulerTransformer> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CountryRepository2 get() {
    return provideInstance(contextProvider, moshiProvider, schedulersProvider);
  }

  public static CountryRepositoryFactory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider, Provider<SchedulerTransformer> schedulersProvider) {
    return new CountryRepositoryFactory(contextProvider, moshiProvider, schedulersProvider);
  }

  /**
   * Resolves the providers at call time, in the order context, moshi, schedulers, and passes the
   * results straight to the constructor.
   */
  public static CountryRepository2 provideInstance(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider, Provider<SchedulerTransformer> schedulersProvider) {
    return new CountryRepository2(contextProvider.get(), moshiProvider.get(), schedulersProvider.get());
  }
}
