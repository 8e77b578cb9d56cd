/*
 * Fills the repository and the HTML view store of a TrafficReportSearchListFragment. injectMembers
 * takes one value from each provider and passes it to the static inject method for that field,
 * which assigns the package-private field directly. The static methods can also be called alone
 * with a given value.
 */
package de.belsanex.busguide.trafficinfo.report.standard;

import de.belsanex.busguide.core.web.HtmlViewRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficReportSearchListFragment_MembersInjector implements MembersInjector<TrafficReportSearchListFragment> {
    private final Provider<TrafficReportRepository> repositoryProvider;
    private final Provider<HtmlViewRepository> htmlViewRepositoryProvider;

    public TrafficReportSearchListFragment_MembersInjector(
            Provider<TrafficReportRepository> repositoryProvider,
            Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.htmlViewRepositoryProvider = htmlViewRepositoryProvider;
    }

    /**
     * Builds the same injector as the constructor, typed as the interface.
     */
    public static MembersInjector<TrafficReportSearchListFragment> create(
            Provider<TrafficReportRepository> repositoryProvider,
            Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
        return new TrafficReportSearchListFragment_MembersInjector(repositoryProvider, htmlViewRepositoryProvider);
    }

    @Override
    public void injectMembers(TrafficReportSearchListFragment instance) {
        // Each call asks the providers again. The repository is set before the HTML view store,
        // though neither inject method reads the other field.
        injectRepository(instance, repositoryProvider.get());
        injectHtmlViewRepository(instance, htmlViewRepositoryProvider.get());
    }

    public static void injectRepository(TrafficReportSearchListFragment instance, TrafficReportRepository repository) {
        instance.repository = repository;
    }

    public static void injectHtmlViewRepository(TrafficReportSearchListFragment instance, HtmlViewRepository htmlViewRepository) {
        instance.htmlViewRepository = htmlViewRepository;
    }
}
