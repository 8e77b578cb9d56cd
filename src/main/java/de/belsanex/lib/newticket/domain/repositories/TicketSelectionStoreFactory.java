/*
 * Injection factory for TicketSelectionStore. Each get() or provideInstance call resolves the zone
 * repository provider and builds a new store with its own relays and lookup subscriptions. Two
 * instances never see each other's selection, so sharing one selection depends on the injector
 * reusing a single instance.
 */
package de.belsanex.lib.newticket.domain.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketSelectionStoreFactory implements Factory<TicketSelectionStore> {
    private final Provider<TarifZoneRepositoryContract> tarifZoneRepositoryProvider;

    public TicketSelectionStoreFactory(Provider<TarifZoneRepositoryContract> tarifZoneRepositoryProvider) {
        this.tarifZoneRepositoryProvider = tarifZoneRepositoryProvider;
    }

    @Override
    public TicketSelectionStore get() {
        return provideInstance(tarifZoneRepositoryProvider);
    }

    public static TicketSelectionStoreFactory create(
            Provider<TarifZoneRepositoryContract> tarifZoneRepositoryProvider) {
        return new TicketSelectionStoreFactory(tarifZoneRepositoryProvider);
    }

    public static TicketSelectionStore provideInstance(
            Provider<TarifZoneRepositoryContract> tarifZoneRepositoryProvider) {
        return new TicketSelectionStore(tarifZoneRepositoryProvider.get());
    }
}
