/*
 * Dagger Factory that builds a new HtmlViewPresenter on each get, passing it the repository the
 * provider returns at that moment.
 */
package de.belsanex.busguide.core.web;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HtmlViewPresenter_Factory implements Factory<HtmlViewPresenter> {
  private final Provider<HtmlViewRepository> repositoryProvider;

  public HtmlViewPresenter_Factory(Provider<HtmlViewRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HtmlViewPresenter get() {
    return provideInstance(repositoryProvider);
  }

  public static HtmlViewPresenter_Factory create(Provider<HtmlViewRepository> repositoryProvider) {
    return new HtmlViewPresenter_Factory(repositoryProvider);
  }

  /**
   * Takes a repository that is already resolved, while provideInstance first resolves it from the
   * provider.
   */
  public static HtmlViewPresenter newHtmlViewPresenter(HtmlViewRepository repository) {
    return new HtmlViewPresenter(repository);
  }

  public static HtmlViewPresenter provideInstance(Provider<HtmlViewRepository> repositoryProvider) {
    return new HtmlViewPresenter(repositoryProvider.get());
  }
}
