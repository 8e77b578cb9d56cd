/*
 * Sets the list fragment's four injected fields from providers. injectMembers calls get once per
 * provider and hands each value to a static setter, in the order repository, HTML store, error
 * presenter, fabric presenter. The setters write the package-private fields directly, so this
 * class has to share the fragment's package.
 */
package de.belsanex.busguide.trafficinfo.report.heag;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.fabric.FabricPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeagTrafficReportListFragment_MembersInjector implements MembersInjector<HeagTrafficReportListFragment> {
    /**
     * Held unresolved until injectMembers runs.
     */
    private final Provider<HeagTrafficReportRepository> repositoryProvider;
    private final Provider<HtmlViewRepository> htmlViewRepositoryProvider;
    private final Provider<DefaultErrorPresenter> errorPresenterProvider;
    private final Provider<FabricPresenter> fabricProvider;

    public HeagTrafficReportListFragment_MembersInjector(
            Provider<HeagTrafficReportRepository> repositoryProvider,
            Provider<HtmlViewRepository> htmlViewRepositoryProvider,
            Provider<DefaultErrorPresenter> errorPresenterProvider,
            Provider<FabricPresenter> fabricProvider) {
        this.repositoryProvider = repositoryProvider;
        this.htmlViewRepositoryProvider = htmlViewRepositoryProvider;
        this.errorPresenterProvider = errorPresenterProvider;
        this.fabricProvider = fabricProvider;
    }

    /**
     * Builds the injector from the same four providers, in the constructor's order.
     */
    public static MembersInjector<HeagTrafficReportListFragment> create(
            Provider<HeagTrafficReportRepository> repositoryProvider,
            Provider<HtmlViewRepository> htmlViewRepositoryProvider,
            Provider<DefaultErrorPresenter> errorPresenterProvider,
            Provider<FabricPresenter> fabricProvider) {
        return new HeagTrafficReportListFragment_MembersInjector(repositoryProvider, htmlViewRepositoryProvider, errorPresenterProvider, fabricProvider);
    }

    @Override
    public void injectMembers(HeagTrafficReportListFragment instance) {
        // Every injectMembers call asks each provider again, so whether the fragment gets a shared
        // or a fresh instance depends on the provider's scope.
        injectRepository(instance, repositoryProvider.get());
        injectHtmlViewRepository(instance, htmlViewRepositoryProvider.get());
        injectErrorPresenter(instance, errorPresenterProvider.get());
        injectFabric(instance, fabricProvider.get());
    }

    /**
     * The static setters can also set one field alone, without touching the other providers.
     */
    public static void injectRepository(HeagTrafficReportListFragment instance, HeagTrafficReportRepository repository) {
        instance.repository = repository;
    }

    public static void injectHtmlViewRepository(HeagTrafficReportListFragment instance, HtmlViewRepository htmlViewRepository) {
        instance.htmlViewRepository = htmlViewRepository;
    }

    public static void injectErrorPresenter(HeagTrafficReportListFragment instance, DefaultErrorPresenter errorPresenter) {
        instance.errorPresenter = errorPresenter;
    }

    public static void injectFabric(HeagTrafficReportListFragment instance, FabricPresenter fabric) {
        instance.fabric = fabric;
    }
}
