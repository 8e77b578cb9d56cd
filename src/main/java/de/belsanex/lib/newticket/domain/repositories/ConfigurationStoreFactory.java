/*
 * Builds ConfigurationRepositoryImpl instances for the dependency injector from three providers.
 * Nothing is cached here. Every get() or provideInstance call resolves each provider once and
 * constructs a new repository, whose constructor subscribes to the configuration request at once,
 * so each call also starts its own request and relay.
 */
package de.belsanex.lib.newticket.domain.repositories;

import dagger.internal.Factory;

import app.schedulers.SchedulerTransformer;
import app.network.service.ConfigurationApi;

import javax.inject.Provider;

public final class ConfigurationStoreFactory implements Factory<ConfigurationRepositoryImpl> {
    private final Provider<ConfigurationApi> configurationApiProvider;

    private final Provider<AppPreferences> preferencesProvider;

    private final Provider<SchedulerTransformer> schedulersProvider;

    public ConfigurationStoreFactory(Provider<ConfigurationApi> configurationApiProvider,
            Provider<AppPreferences> preferencesProvider,
            Provider<SchedulerTransformer> schedulersProvider) {
        this.configurationApiProvider = configurationApiProvider;
        this.preferencesProvider = preferencesProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public ConfigurationRepositoryImpl get() {
        return provideInstance(configurationApiProvider, preferencesProvider, schedulersProvider);
    }

    /**
     * Only wraps the providers; none of them is resolved until get() runs.
     */
    public static ConfigurationStoreFactory create(Provider<ConfigurationApi> configurationApiProvider,
            Provider<AppPreferences> preferencesProvider,
            Provider<SchedulerTransformer> schedulersProvider) {
        return new ConfigurationStoreFactory(configurationApiProvider, preferencesProvider, schedulersProvider);
    }

    /**
     * Static path shared by get(), so an instance built here is constructed the same way, once per
     * call.
     */
    public static ConfigurationRepositoryImpl provideInstance(
            Provider<ConfigurationApi> configurationApiProvider, Provider<AppPreferences> preferencesProvider,
            Provider<SchedulerTransformer> schedulersProvider) {
        return new ConfigurationRepositoryImpl(configurationApiProvider.get(), preferencesProvider.get(), schedulersProvider.get());
    }
}
