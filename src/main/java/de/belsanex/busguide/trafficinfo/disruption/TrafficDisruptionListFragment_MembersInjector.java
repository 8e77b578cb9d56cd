/*
 * Sets the four dependency fields of a TrafficDisruptionListFragment from providers that are
 * handed in once, through the constructor or create, and kept. injectMembers calls get on each
 * provider and assigns the result through one static setter per field. The order is repository,
 * HTML view repository, error presenter, then FabricPresenter. The setters can write the fields
 * because the fragment declares them without private and this class is in the same package.
 */
package de.belsanex.busguide.trafficinfo.disruption;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.web.HtmlViewRepository;
import de.belsanex.busguide.fabric.FabricPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrafficDisruptionListFragment_MembersInjector implements MembersInjector<TrafficDisruptionListFragment> {
    /**
     * Providers are kept rather than values, so each injectMembers call asks for the instances
     * again; whether they are the same objects depends on the bindings.
     */
    private final Provider<TrafficDisruptionRepository> repositoryProvider;
    private final Provider<HtmlViewRepository> htmlViewRepositoryProvider;
    private final Provider<DefaultErrorPresenter> errorPresenterProvider;
    private final Provider<FabricPresenter> fabricProvider;

    public TrafficDisruptionListFragment_MembersInjector(
            Provider<TrafficDisruptionRepository> repositoryProvider,
            Provider<HtmlViewRepository> htmlViewRepositoryProvider,
            Provider<DefaultErrorPresenter> errorPresenterProvider,
            Provider<FabricPresenter> fabricProvider) {
        this.repositoryProvider = repositoryProvider;
        this.htmlViewRepositoryProvider = htmlViewRepositoryProvider;
        this.errorPresenterProvider = errorPresenterProvider;
        this.fabricProvider = fabricProvider;
    }

    public static MembersInjector<TrafficDisruptionListFragment> create(
            Provider<TrafficDisruptionRepository> repositoryProvider,
            Provider<HtmlViewRepository> htmlViewRepositoryProvider,
            Provider<DefaultErrorPresenter> errorPresenterProvider,
            Provider<FabricPresenter> fabricProvider) {
        return new TrafficDisruptionListFragment_MembersInjector(repositoryProvider, htmlViewRepositoryProvider, errorPresenterProvider, fabricProvider);
    }

    @Override
    public void injectMembers(TrafficDisruptionListFragment instance) {
        // If one get throws, the fields after it stay unset, and the fragment reads all four right
        // after its inject call in onViewCreated.
        injectRepository(instance, repositoryProvider.get());
        injectHtmlViewRepository(instance, htmlViewRepositoryProvider.get());
        injectErrorPresenter(instance, errorPresenterProvider.get());
        injectFabric(instance, fabricProvider.get());
    }

    /**
     * Each static setter assigns one field directly with no null check, so a null argument is
     * stored as it is.
     */
    public static void injectRepository(TrafficDisruptionListFragment instance, TrafficDisruptionRepository repository) {
        instance.repository = repository;
    }

    public static void injectHtmlViewRepository(TrafficDisruptionListFragment instance, HtmlViewRepository htmlViewRepository) {
        instance.htmlViewRepository = htmlViewRepository;
    }

    public static void injectErrorPresenter(TrafficDisruptionListFragment instance, DefaultErrorPresenter errorPresenter) {
        instance.errorPresenter = errorPresenter;
    }

    public static void injectFabric(TrafficDisruptionListFragment instance, FabricPresenter fabric) {
        instance.fabric = fabric;
    }
}
