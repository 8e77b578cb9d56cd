/*
 * Hands ImprintEtsFragment its HtmlContentRepository, HtmlViewRepository and DefaultErrorPresenter
 * by writing straight into the fragment's package-level fields. The providers are kept from
 * construction and asked only inside injectMembers, one get per field per call. Each of the three
 * static methods writes a single field and can be used alone.
 */
package de.belsanex.busguide.imprint;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.web.HtmlViewRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ImprintEtsFragment's repositories and error presenter.
 */
public final class ImprintEtsFragment_MembersInjector implements MembersInjector<ImprintEtsFragment> {
  private final Provider<HtmlContentRepository> repositoryProvider;

  private final Provider<HtmlViewRepository> htmlViewRepositoryProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  public ImprintEtsFragment_MembersInjector(Provider<HtmlContentRepository> repositoryProvider,
      Provider<HtmlViewRepository> htmlViewRepositoryProvider, Provider<DefaultErrorPresenter> errorPresenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.htmlViewRepositoryProvider = htmlViewRepositoryProvider;
    this.errorPresenterProvider = errorPresenterProvider;
  }

  public static MembersInjector<ImprintEtsFragment> create(Provider<HtmlContentRepository> repositoryProvider,
      Provider<HtmlViewRepository> htmlViewRepositoryProvider, Provider<DefaultErrorPresenter> errorPresenterProvider) {
    return new ImprintEtsFragment_MembersInjector(repositoryProvider, htmlViewRepositoryProvider, errorPresenterProvider);
  }

  /**
   * The three fields do not depend on each other, so the order of these calls does not change the
   * result.
   */
  @Override
  public void injectMembers(ImprintEtsFragment instance) {
    injectRepository(instance, repositoryProvider.get());
    injectHtmlViewRepository(instance, htmlViewRepositoryProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
  }

  /**
   * The field is written directly, which needs this class in the fragment's package because the
   * field has no access modifier.
   */
  public static void injectRepository(ImprintEtsFragment instance, HtmlContentRepository repository) {
    instance.repository = repository;
  }

  public static void injectHtmlViewRepository(ImprintEtsFragment instance, HtmlViewRepository htmlViewRepository) {
    instance.htmlViewRepository = htmlViewRepository;
  }

  public static void injectErrorPresenter(ImprintEtsFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }
}
