/*
 * Dagger-style factory that builds a NotificationRepositoryImpl from an AppPreferences provider.
 */
package de.belsanex.lib.newticket.domain.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class NotificationRepositoryFactory implements Factory<NotificationRepositoryImpl> {
  private final Provider<AppPreferences> preferences;

  public NotificationRepositoryFactory(Provider<AppPreferences> preferences) {
    this.preferences = preferences;
  }

  public static NotificationRepositoryFactory create(Provider<AppPreferences> preferences) {
    return new NotificationRepositoryFactory(preferences);
  }

  @Override
  public NotificationRepositoryImpl get() {
    return provideInstance(preferences);
  }

  /**
   * The provider is asked on each call and a new repository is returned each time. All such
   * instances read and write the same preference keys.
   */
  public static NotificationRepositoryImpl provideInstance(Provider<AppPreferences> preferences) {
    return new NotificationRepositoryImpl(preferences.get());
  }
}
