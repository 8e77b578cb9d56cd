/*
 * Dagger factory for NavigationRepositoryImpl, which is built with no dependencies.
 */
package de.belsanex.busguide.navigation;

import dagger.internal.Factory;

public final class NavigationRepositoryImpl_Factory implements Factory<NavigationRepositoryImpl> {
  /**
   * The factory holds no state, so create always hands out this one shared instance, while every
   * get still builds a new repository.
   */
  private static final NavigationRepositoryImpl_Factory INSTANCE = new NavigationRepositoryImpl_Factory();

  @Override
  public NavigationRepositoryImpl get() {
    return provideInstance();
  }

  public static NavigationRepositoryImpl provideInstance() {
    return new NavigationRepositoryImpl();
  }

  public static NavigationRepositoryImpl_Factory create() {
    return INSTANCE;
  }

  public static NavigationRepositoryImpl newNavigationRepositoryImpl() {
    return new NavigationRepositoryImpl();
  }
}
