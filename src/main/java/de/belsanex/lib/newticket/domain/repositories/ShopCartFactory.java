/*
 * Supplies ShopCart2 instances to Dagger by holding one Provider for each constructor dependency.
 * On each get() it pulls a value from every provider and builds a new ShopCart2, and create() and
 * provideInstance() expose the same steps statically. Since ShopCart2 subscribes to its ticket
 * repositories in its constructor, each call yields a separate cart with its own state and
 * subscriptions.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.bikebox.domain.places.BikeBoxRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopCartFactory implements Factory<ShopCart2> {

    private final Provider<TicketRepository> ticketSourceProvider;

    private final Provider<TicketRepository2> multiTicketSourceProvider;

    private final Provider<TicketOptionsState> bookingSettingsProvider;

    private final Provider<TarifZoneRepository> tarifZoneRepositoryProvider;

    private final Provider<BikeBoxRepository> bikeBoxRepositoryProvider;

    public ShopCartFactory(Provider<TicketRepository> ticketSourceProvider, Provider<TicketRepository2> multiTicketSourceProvider, Provider<TicketOptionsState> bookingSettingsProvider, Provider<TarifZoneRepository> tarifZoneRepositoryProvider, Provider<BikeBoxRepository> bikeBoxRepositoryProvider) {
        this.ticketSourceProvider = ticketSourceProvider;
        this.multiTicketSourceProvider = multiTicketSourceProvider;
        this.bookingSettingsProvider = bookingSettingsProvider;
        this.tarifZoneRepositoryProvider = tarifZoneRepositoryProvider;
        this.bikeBoxRepositoryProvider = bikeBoxRepositoryProvider;
    }

    public static ShopCartFactory create(Provider<TicketRepository> ticketSourceProvider, Provider<TicketRepository2> multiTicketSourceProvider, Provider<TicketOptionsState> bookingSettingsProvider, Provider<TarifZoneRepository> tarifZoneRepositoryProvider, Provider<BikeBoxRepository> bikeBoxRepositoryProvider) {
        return new ShopCartFactory(ticketSourceProvider, multiTicketSourceProvider, bookingSettingsProvider, tarifZoneRepositoryProvider, bikeBoxRepositoryProvider);
    }

    /**
     * Reads each dependency from its provider at call time, in constructor-parameter order;
     * nothing is cached here, so repeated calls build distinct carts.
     */
    public static ShopCart2 provideInstance(Provider<TicketRepository> ticketSourceProvider, Provider<TicketRepository2> multiTicketSourceProvider, Provider<TicketOptionsState> bookingSettingsProvider, Provider<TarifZoneRepository> tarifZoneRepositoryProvider, Provider<BikeBoxRepository> bikeBoxRepositoryProvider) {
        return new ShopCart2(ticketSourceProvider.get(), multiTicketSourceProvider.get(), bookingSettingsProvider.get(), tarifZoneRepositoryProvider.get(), bikeBoxRepositoryProvider.get());
    }

    @Override
    public ShopCart2 get() {
        return provideInstance(ticketSourceProvider, multiTicketSourceProvider, bookingSettingsProvider, tarifZoneRepositoryProvider, bikeBoxRepositoryProvider);
    }

}
