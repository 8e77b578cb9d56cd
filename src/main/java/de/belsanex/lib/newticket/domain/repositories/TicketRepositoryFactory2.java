/*
 * Dagger factory for TicketRepositoryImpl that wires the purchase API, ticket cache, preferences
 * and scheduler transformer into its constructor. Every get() creates a new repository. Each such
 * instance starts with its own empty caches and selected-ticket relay, so repositories from
 * separate get() calls do not share loaded tickets or selections.
 */
package de.belsanex.lib.newticket.domain.repositories;

import dagger.internal.Factory;

import app.network.service.TicketPurchaseApi;

import app.schedulers.SchedulerTransformer;

import javax.inject.Provider;

public final class TicketRepositoryFactory2 implements Factory<TicketRepositoryImpl> {
	private final Provider<TicketPurchaseApi> productApiProvider;

	private final Provider<TicketCache> localStoreProvider;

	private final Provider<AppPreferences> prefsProvider;

	private final Provider<SchedulerTransformer> schedulersProvider;

	public TicketRepositoryFactory2(Provider<TicketPurchaseApi> productApiProvider, Provider<TicketCache> localStoreProvider, Provider<AppPreferences> prefsProvider, Provider<SchedulerTransformer> schedulersProvider) {
		this.productApiProvider = productApiProvider;
		this.localStoreProvider = localStoreProvider;
		this.prefsProvider = prefsProvider;
		this.schedulersProvider = schedulersProvider;
	}

	public static TicketRepositoryFactory2 create(Provider<TicketPurchaseApi> productApiProvider, Provider<TicketCache> localStoreProvider, Provider<AppPreferences> prefsProvider, Provider<SchedulerTransformer> schedulersProvider) {
		return new TicketRepositoryFactory2(productApiProvider, localStoreProvider, prefsProvider, schedulersProvider);
	}

	/**
	 * Constructing a TicketRepositoryImpl also clears the stored product update timestamp when
	 * Once has not yet recorded that step, so the next load requests the full product list.
	 */
	public static TicketRepositoryImpl provideInstance(Provider<TicketPurchaseApi> productApiProvider, Provider<TicketCache> localStoreProvider, Provider<AppPreferences> prefsProvider, Provider<SchedulerTransformer> schedulersProvider) {
		return new TicketRepositoryImpl(productApiProvider.get(), localStoreProvider.get(), prefsProvider.get(), schedulersProvider.get());
	}

	@Override
	public TicketRepositoryImpl get() {
		return provideInstance(productApiProvider, localStoreProvider, prefsProvider, schedulersProvider);
	}
}
