package de.belsanex.lib.newticket.domain.repositories;

import app.di.b_2;

import app.network.service.TicketPurchaseApi;

import app.schedulers.SchedulerTransformer;

import j.a.a_2;

/**
 * Builds a new TicketRepositoryImpl on every get.
 */
public final class TicketRepositoryFactory2 implements b_2<TicketRepositoryImpl> {
	private final a_2<TicketPurchaseApi> productApiProvider;

	private final a_2<TicketCache> localStoreProvider;

	private final a_2<AppPreferences> prefsProvider;

	private final a_2<SchedulerTransformer> schedulersProvider;

	public TicketRepositoryFactory2(a_2<TicketPurchaseApi> productApiProvider, a_2<TicketCache> localStoreProvider, a_2<AppPreferences> prefsProvider, a_2<SchedulerTransformer> schedulersProvider) {
		this.productApiProvider = productApiProvider;
		this.localStoreProvider = localStoreProvider;
		this.prefsProvider = prefsProvider;
		this.schedulersProvider = schedulersProvider;
	}

	public static TicketRepositoryFactory2 create(a_2<TicketPurchaseApi> productApiProvider, a_2<TicketCache> localStoreProvider, a_2<AppPreferences> prefsProvider, a_2<SchedulerTransformer> schedulersProvider) {
		return new TicketRepositoryFactory2(productApiProvider, localStoreProvider, prefsProvider, schedulersProvider);
	}

	public static TicketRepositoryImpl provideInstance(a_2<TicketPurchaseApi> productApiProvider, a_2<TicketCache> localStoreProvider, a_2<AppPreferences> prefsProvider, a_2<SchedulerTransformer> schedulersProvider) {
		// Each new repository runs the one-time timestamp reset check in its constructor.
		return new TicketRepositoryImpl(productApiProvider.get(), localStoreProvider.get(), prefsProvider.get(), schedulersProvider.get());
	}

	@Override
	public TicketRepositoryImpl get() {
		return provideInstance(productApiProvider, localStoreProvider, prefsProvider, schedulersProvider);
	}
}
