package de.belsanex.lib.newticket.domain.repositories;

import app.schedulers.SchedulerTransformer;

import app.network.service.CategoryApi;

import app.di.b_2;

import j.a.a_2;

/**
 * Factory for CategoryRepositoryImpl. Each get() builds a new instance, and so runs its one-time
 * timestamp check again.
 */
@SuppressWarnings("all")
public final class CategoryRepositoryFactory implements b_2<CategoryRepositoryImpl> {
  private final a_2<CategoryApi> api;

  private final a_2<CategoryCache> localSource;

  private final a_2<PreferenceStore> preferences;

  private final a_2<SchedulerTransformer> schedulers;

  public CategoryRepositoryFactory(
      a_2<CategoryApi> api,
      a_2<CategoryCache> localSource,
      a_2<PreferenceStore> preferences,
      a_2<SchedulerTransformer> schedulers) {
    this.api = api;
    this.localSource = localSource;
    this.preferences = preferences;
    this.schedulers = schedulers;
  }

  public static CategoryRepositoryFactory create(
      a_2<CategoryApi> api,
      a_2<CategoryCache> localSource,
      a_2<PreferenceStore> preferences,
      a_2<SchedulerTransformer> schedulers) {
    return new CategoryRepositoryFactory(api, localSource, preferences, schedulers);
  }

  @Override
  public CategoryRepositoryImpl get() {
    return provideInstance(api, localSource, preferences, schedulers);
  }

  /**
   * Arguments go in the same order as in the CategoryRepositoryImpl constructor.
   */
  public static CategoryRepositoryImpl provideInstance(a_2<CategoryApi> api,
      a_2<CategoryCache> localSource, a_2<PreferenceStore> preferences,
      a_2<SchedulerTransformer> schedulers) {
    return new CategoryRepositoryImpl(api.get(), localSource.get(), preferences.get(), schedulers.get());
  }
}
