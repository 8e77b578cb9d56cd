/*
 * Supplies PreferencesRepositoryImpl instances to Dagger: each get call takes a Context from the
 * stored provider and constructs a new repository with it, with no caching in this factory.
 */
package de.belsanex.lib.newticket.domain.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesRepositoryFactory implements Factory<PreferencesRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public PreferencesRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PreferencesRepositoryFactory create(Provider<Context> contextProvider) {
    return new PreferencesRepositoryFactory(contextProvider);
  }

  /**
   * Static form builds an instance from any Context provider without needing a factory object.
   */
  public static PreferencesRepositoryImpl provideInstance(Provider<Context> contextProvider) {
    return new PreferencesRepositoryImpl(contextProvider.get());
  }

  @Override
  public PreferencesRepositoryImpl get() {
    return provideInstance(contextProvider);
  }
}
