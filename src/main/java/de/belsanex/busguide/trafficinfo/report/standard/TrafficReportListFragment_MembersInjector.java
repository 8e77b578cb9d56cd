/*
 * Fills the four dependency fields of a TrafficReportListFragment: the repository, the HTML view
 * store, the error presenter and the FabricPresenter. An instance holds one Provider per field.
 * injectMembers asks each provider for a value and hands it to the matching static inject method,
 * which writes the package-private field directly. The static methods can also be called on their
 * own with a ready value, without any provider.
 */
package de.belsanex.busguide.trafficinfo.report.standard;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.fabric.FabricPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficReportListFragment_MembersInjector implements MembersInjector<TrafficReportListFragment> {
    /**
     * One provider per field. get() is called again on every injectMembers call, so whether two
     * fragments share a value depends on the provider.
     */
    private final Provider<TrafficReportRepository> repositoryProvider;
    private final Provider<HtmlViewRepository> htmlViewRepositoryProvider;
    private final Provider<DefaultErrorPresenter> errorPresenterProvider;
    private final Provider<FabricPresenter> fabricProvider;

    public TrafficReportListFragment_MembersInjector(
            Provider<TrafficReportRepository> repositoryProvider,
            Provider<HtmlViewRepository> htmlViewRepositoryProvider,
            Provider<DefaultErrorPresenter> errorPresenterProvider,
            Provider<FabricPresenter> fabricProvider) {
        this.repositoryProvider = repositoryProvider;
        this.htmlViewRepositoryProvider = htmlViewRepositoryProvider;
        this.errorPresenterProvider = errorPresenterProvider;
        this.fabricProvider = fabricProvider;
    }

    /**
     * Same as the constructor, but returns the injector typed as the MembersInjector interface.
     */
    public static MembersInjector<TrafficReportListFragment> create(
            Provider<TrafficReportRepository> repositoryProvider,
            Provider<HtmlViewRepository> htmlViewRepositoryProvider,
            Provider<DefaultErrorPresenter> errorPresenterProvider,
            Provider<FabricPresenter> fabricProvider) {
        return new TrafficReportListFragment_MembersInjector(repositoryProvider, htmlViewRepositoryProvider, errorPresenterProvider, fabricProvider);
    }

    @Override
    public void injectMembers(TrafficReportListFragment instance) {
        // Fields are set in this order. None of the inject methods reads another field, so the
        // order only decides which provider is asked first.
        injectRepository(instance, repositoryProvider.get());
        injectHtmlViewRepository(instance, htmlViewRepositoryProvider.get());
        injectErrorPresenter(instance, errorPresenterProvider.get());
        injectFabric(instance, fabricProvider.get());
    }

    public static void injectRepository(TrafficReportListFragment instance, TrafficReportRepository repository) {
        instance.repository = repository;
    }

    public static void injectHtmlViewRepository(TrafficReportListFragment instance, HtmlViewRepository htmlViewRepository) {
        instance.htmlViewRepository = htmlViewRepository;
    }

    public static void injectErrorPresenter(TrafficReportListFragment instance, DefaultErrorPresenter errorPresenter) {
        instance.errorPresenter = errorPresenter;
    }

    public static void injectFabric(TrafficReportListFragment instance, FabricPresenter fabric) {
        instance.fabric = fabric;
    }
}
