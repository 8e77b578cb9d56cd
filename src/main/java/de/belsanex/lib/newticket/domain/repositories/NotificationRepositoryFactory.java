package de.belsanex.lib.newticket.domain.repositories;

import app.di.b_2;

import j.a.a_2;

/**
 * Factory for NotificationRepositoryImpl; each get() builds a new instance from the preference
 * store.
 */
@SuppressWarnings("all")
public final class NotificationRepositoryFactory implements b_2<NotificationRepositoryImpl> {
  private final a_2<PreferenceStore> preferences;

  public NotificationRepositoryFactory(a_2<PreferenceStore> preferences) {
    this.preferences = preferences;
  }

  public static NotificationRepositoryFactory create(a_2<PreferenceStore> preferences) {
    return new NotificationRepositoryFactory(preferences);
  }

  @Override
  public NotificationRepositoryImpl get() {
    return provideInstance(preferences);
  }

  /**
   * Static entry point used when no factory instance is needed.
   */
  public static NotificationRepositoryImpl provideInstance(a_2<PreferenceStore> preferences) {
    return new NotificationRepositoryImpl(preferences.get());
  }
}
