/*
 * Dagger Factory for HtmlViewRepositoryImpl, which needs no dependencies. The factory itself is
 * one shared instance, while get returns a new repository every time.
 */
package de.belsanex.busguide.core.web;

import dagger.internal.Factory;

public final class HtmlViewRepositoryImpl_Factory implements Factory<HtmlViewRepositoryImpl> {
  /**
   * The factory holds no state, so create always returns this single instance.
   */
  private static final HtmlViewRepositoryImpl_Factory INSTANCE = new HtmlViewRepositoryImpl_Factory();

  @Override
  public HtmlViewRepositoryImpl get() {
    return provideInstance();
  }

  public static HtmlViewRepositoryImpl_Factory create() {
    return INSTANCE;
  }

  public static HtmlViewRepositoryImpl newHtmlViewRepositoryImpl() {
    return new HtmlViewRepositoryImpl();
  }

  public static HtmlViewRepositoryImpl provideInstance() {
    return new HtmlViewRepositoryImpl();
  }
}
