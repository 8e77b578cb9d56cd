package de.belsanex.lib.newticket.domain.repositories;

import android.content.Context;

import app.di.b_2;

import j.a.a_2;

/**
 * Each get() builds a new PreferencesRepositoryImpl; instances are not reused.
 */
public final class PreferencesRepositoryFactory implements b_2<PreferencesRepositoryImpl> {
  private final a_2<Context> contextProvider;

  public PreferencesRepositoryFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PreferencesRepositoryFactory create(a_2<Context> contextProvider) {
    return new PreferencesRepositoryFactory(contextProvider);
  }

  /**
   * Static, so an instance can be made without a factory. It reads the context provider on every
   * call.
   */
  public static PreferencesRepositoryImpl provideInstance(a_2<Context> contextProvider) {
    return new PreferencesRepositoryImpl(contextProvider.get());
  }

  @Override
  public PreferencesRepositoryImpl get() {
    return provideInstance(contextProvider);
  }
}
