/*
 * Sets the search fragment's repository and HTML store fields from their providers. It calls get
 * once on each provider per injectMembers and passes the values to static setters that write the
 * package-private fields.
 */
package de.belsanex.busguide.trafficinfo.report.heag;

import de.belsanex.busguide.core.web.HtmlViewRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeagTrafficReportSearchListFragment_MembersInjector implements MembersInjector<HeagTrafficReportSearchListFragment> {
    private final Provider<HeagTrafficReportRepository> repositoryProvider;
    private final Provider<HtmlViewRepository> htmlViewRepositoryProvider;

    public HeagTrafficReportSearchListFragment_MembersInjector(
            Provider<HeagTrafficReportRepository> repositoryProvider,
            Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.htmlViewRepositoryProvider = htmlViewRepositoryProvider;
    }

    /**
     * Builds the injector from the two providers, in the constructor's order.
     */
    public static MembersInjector<HeagTrafficReportSearchListFragment> create(
            Provider<HeagTrafficReportRepository> repositoryProvider,
            Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
        return new HeagTrafficReportSearchListFragment_MembersInjector(repositoryProvider, htmlViewRepositoryProvider);
    }

    @Override
    public void injectMembers(HeagTrafficReportSearchListFragment instance) {
        // A search filters the list its own repository instance loaded last. It sees the list
        // fragment's reports only when both fragments get the same instance from their providers.
        injectRepository(instance, repositoryProvider.get());
        injectHtmlViewRepository(instance, htmlViewRepositoryProvider.get());
    }

    public static void injectRepository(HeagTrafficReportSearchListFragment instance, HeagTrafficReportRepository repository) {
        instance.repository = repository;
    }

    public static void injectHtmlViewRepository(HeagTrafficReportSearchListFragment instance, HtmlViewRepository htmlViewRepository) {
        instance.htmlViewRepository = htmlViewRepository;
    }
}
