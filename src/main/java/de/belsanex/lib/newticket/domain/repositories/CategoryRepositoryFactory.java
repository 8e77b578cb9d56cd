/*
 * Dagger-style factory that assembles a CategoryRepositoryImpl from providers for the category
 * API, the local cache, the preferences and the scheduler transformer.
 */
package de.belsanex.lib.newticket.domain.repositories;

import app.schedulers.SchedulerTransformer;

import app.network.service.CategoryApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CategoryRepositoryFactory implements Factory<CategoryRepositoryImpl> {
  private final Provider<CategoryApi> api;

  private final Provider<CategoryCache> localSource;

  private final Provider<AppPreferences> preferences;

  private final Provider<SchedulerTransformer> schedulers;

  public CategoryRepositoryFactory(
      Provider<CategoryApi> api,
      Provider<CategoryCache> localSource,
      Provider<AppPreferences> preferences,
      Provider<SchedulerTransformer> schedulers) {
    this.api = api;
    this.localSource = localSource;
    this.preferences = preferences;
    this.schedulers = schedulers;
  }

  /**
   * create only stores the providers, and nothing is resolved until get is called.
   */
  public static CategoryRepositoryFactory create(
      Provider<CategoryApi> api,
      Provider<CategoryCache> localSource,
      Provider<AppPreferences> preferences,
      Provider<SchedulerTransformer> schedulers) {
    return new CategoryRepositoryFactory(api, localSource, preferences, schedulers);
  }

  @Override
  public CategoryRepositoryImpl get() {
    return provideInstance(api, localSource, preferences, schedulers);
  }

  /**
   * Every call pulls fresh values from the four providers and constructs a new repository, so each
   * instance gets its own categoriesCache and runs its constructor's one-time check again. The
   * argument order must match the CategoryRepositoryImpl constructor.
   */
  public static CategoryRepositoryImpl provideInstance(Provider<CategoryApi> api,
      Provider<CategoryCache> localSource, Provider<AppPreferences> preferences,
      Provider<SchedulerTransformer> schedulers) {
    return new CategoryRepositoryImpl(api.get(), localSource.get(), preferences.get(), schedulers.get());
  }
}
