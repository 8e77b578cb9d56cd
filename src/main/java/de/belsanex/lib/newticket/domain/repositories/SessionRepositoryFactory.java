/*
 * Dagger factory that builds SessionRepository from providers for LoginApi, the scheduler
 * transformer, Moshi and AppPreferences. get delegates to the static provideInstance, and create
 * builds the factory. Each get constructs a new repository, whose constructor at once reads the
 * stored token and subscribes its pipelines. Two instances from this factory therefore each hold
 * their own session state.
 */
package de.belsanex.lib.newticket.domain.repositories;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import app.network.service.LoginApi;

import app.schedulers.SchedulerTransformer;

import javax.inject.Provider;

public final class SessionRepositoryFactory implements Factory<SessionRepository> {
  private final Provider<LoginApi> apiProvider;
  private final Provider<SchedulerTransformer> schedulersProvider;
  private final Provider<Moshi> moshiProvider;
  private final Provider<AppPreferences> storageProvider;

  public SessionRepositoryFactory(Provider<LoginApi> apiProvider,
      Provider<SchedulerTransformer> schedulersProvider, Provider<Moshi> moshiProvider,
      Provider<AppPreferences> storageProvider) {
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
    this.moshiProvider = moshiProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public SessionRepository get() {
    return provideInstance(apiProvider, schedulersProvider, moshiProvider, storageProvider);
  }

  public static SessionRepositoryFactory create(Provider<LoginApi> apiProvider,
      Provider<SchedulerTransformer> schedulersProvider, Provider<Moshi> moshiProvider,
      Provider<AppPreferences> storageProvider) {
    return new SessionRepositoryFactory(apiProvider, schedulersProvider, moshiProvider, storageProvider);
  }

  /**
   * Resolves the providers in the constructor's argument order: api, schedulers, moshi, storage.
   */
  public static SessionRepository provideInstance(Provider<LoginApi> apiProvider,
      Provider<SchedulerTransformer> schedulersProvider, Provider<Moshi> moshiProvider,
      Provider<AppPreferences> storageProvider) {
    return new SessionRepository(apiProvider.get(), schedulersProvider.get(), moshiProvider.get(), storageProvider.get());
  }
}
