/*
 * Supplies CurrentTimeRepository instances through Dagger's Factory interface, taking a Context
 * from the injected provider. get() builds a fresh repository on every call. The static helpers
 * build either the factory or a repository, from a provider or straight from a Context.
 */
package de.belsanex.busguide.routeselection.list.vertical;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentTimeRepository_Factory implements Factory<CurrentTimeRepository> {
  private final Provider<Context> contextProvider;

  public CurrentTimeRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CurrentTimeRepository get() {
    return provideInstance(contextProvider);
  }

  public static CurrentTimeRepository_Factory create(Provider<Context> contextProvider) {
    return new CurrentTimeRepository_Factory(contextProvider);
  }

  public static CurrentTimeRepository provideInstance(Provider<Context> contextProvider) {
    return new CurrentTimeRepository(contextProvider.get());
  }

  public static CurrentTimeRepository newCurrentTimeRepository(Context context) {
    return new CurrentTimeRepository(context);
  }
}
