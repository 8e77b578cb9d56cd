/*
 * Dagger members injector that fills the three dependency fields of CurrentInfoListFragment. It
 * holds one Provider per field, and injectMembers asks each provider for a value on every call and
 * writes it straight into the fragment's package-private fields, in the order repository, HTML
 * repository, error presenter. The static inject methods set a single field, so a component can
 * inject without building this object, and create is the factory that builds one from the three
 * providers.
 */
package de.belsanex.busguide.currentinfo;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.web.HtmlViewRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentInfoListFragment_MembersInjector implements MembersInjector<CurrentInfoListFragment> {
    private final Provider<CurrentInfoRepository> repositoryProvider;
    private final Provider<HtmlViewRepository> htmlViewRepositoryProvider;
    private final Provider<DefaultErrorPresenter> errorPresenterProvider;

    public CurrentInfoListFragment_MembersInjector(
            Provider<CurrentInfoRepository> repositoryProvider,
            Provider<HtmlViewRepository> htmlViewRepositoryProvider,
            Provider<DefaultErrorPresenter> errorPresenterProvider) {
        this.repositoryProvider = repositoryProvider;
        this.htmlViewRepositoryProvider = htmlViewRepositoryProvider;
        this.errorPresenterProvider = errorPresenterProvider;
    }

    public static MembersInjector<CurrentInfoListFragment> create(
            Provider<CurrentInfoRepository> repositoryProvider,
            Provider<HtmlViewRepository> htmlViewRepositoryProvider,
            Provider<DefaultErrorPresenter> errorPresenterProvider) {
        return new CurrentInfoListFragment_MembersInjector(repositoryProvider, htmlViewRepositoryProvider, errorPresenterProvider);
    }

    @Override
    public void injectMembers(CurrentInfoListFragment instance) {
        // get runs on each injection, and whether it returns a shared or a new instance is up to
        // the provider's binding.
        injectRepository(instance, repositoryProvider.get());
        injectHtmlViewRepository(instance, htmlViewRepositoryProvider.get());
        injectErrorPresenter(instance, errorPresenterProvider.get());
    }

    public static void injectRepository(CurrentInfoListFragment instance, CurrentInfoRepository repository) {
        instance.repository = repository;
    }

    public static void injectHtmlViewRepository(CurrentInfoListFragment instance, HtmlViewRepository htmlViewRepository) {
        instance.htmlViewRepository = htmlViewRepository;
    }

    public static void injectErrorPresenter(CurrentInfoListFragment instance, DefaultErrorPresenter errorPresenter) {
        instance.errorPresenter = errorPresenter;
    }
}
