/*
 * Sets the repository and HTML view repository fields of a TrafficDisruptionSearchListFragment.
 * The two providers are stored once, and injectMembers calls get on each and assigns the result
 * through the static setters, repository first.
 */
package de.belsanex.busguide.trafficinfo.disruption;

import de.belsanex.busguide.core.web.HtmlViewRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficDisruptionSearchListFragment_MembersInjector implements MembersInjector<TrafficDisruptionSearchListFragment> {
    /**
     * Providers, not instances, are held, so every injectMembers call asks them for values again.
     */
    private final Provider<TrafficDisruptionRepository> repositoryProvider;
    private final Provider<HtmlViewRepository> htmlViewRepositoryProvider;

    public TrafficDisruptionSearchListFragment_MembersInjector(
            Provider<TrafficDisruptionRepository> repositoryProvider,
            Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.htmlViewRepositoryProvider = htmlViewRepositoryProvider;
    }

    public static MembersInjector<TrafficDisruptionSearchListFragment> create(
            Provider<TrafficDisruptionRepository> repositoryProvider,
            Provider<HtmlViewRepository> htmlViewRepositoryProvider) {
        return new TrafficDisruptionSearchListFragment_MembersInjector(repositoryProvider, htmlViewRepositoryProvider);
    }

    @Override
    public void injectMembers(TrafficDisruptionSearchListFragment instance) {
        // If this get throws, the HTML view repository field stays unset.
        injectRepository(instance, repositoryProvider.get());
        injectHtmlViewRepository(instance, htmlViewRepositoryProvider.get());
    }

    /**
     * Assigns the package-private field directly, and a null argument is stored as it is.
     */
    public static void injectRepository(TrafficDisruptionSearchListFragment instance, TrafficDisruptionRepository repository) {
        instance.repository = repository;
    }

    public static void injectHtmlViewRepository(TrafficDisruptionSearchListFragment instance, HtmlViewRepository htmlViewRepository) {
        instance.htmlViewRepository = htmlViewRepository;
    }
}
