package de.belsanex.busguide.mrr;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.imprint.HtmlContentRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Receives three providers at construction and resolves each with one get call in injectMembers,
 * in the order repository, error presenter, register presenter.
 */
public final class MrrRegisterFragment_MembersInjector implements MembersInjector<MrrRegisterFragment> {
  private final Provider<HtmlContentRepository> repositoryProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<MrrRegisterPresenter> registerPresenterProvider;

  public MrrRegisterFragment_MembersInjector(
      Provider<HtmlContentRepository> repositoryProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<MrrRegisterPresenter> registerPresenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.registerPresenterProvider = registerPresenterProvider;
  }

  public static MembersInjector<MrrRegisterFragment> create(
      Provider<HtmlContentRepository> repositoryProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<MrrRegisterPresenter> registerPresenterProvider) {
    return new MrrRegisterFragment_MembersInjector(
        repositoryProvider, errorPresenterProvider, registerPresenterProvider);
  }

  @Override
  public void injectMembers(MrrRegisterFragment instance) {
    // Running this twice on the same fragment calls each provider again and replaces all three
    // fields.
    injectRepository(instance, repositoryProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectRegisterPresenter(instance, registerPresenterProvider.get());
  }

  public static void injectRepository(
      MrrRegisterFragment instance, HtmlContentRepository repository) {
    // Writes the fragment's package-visible field directly, so the field must not be private and
    // is not checked for null.
    instance.repository = repository;
  }

  public static void injectErrorPresenter(
      MrrRegisterFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectRegisterPresenter(
      MrrRegisterFragment instance, MrrRegisterPresenter registerPresenter) {
    instance.registerPresenter = registerPresenter;
  }
}
