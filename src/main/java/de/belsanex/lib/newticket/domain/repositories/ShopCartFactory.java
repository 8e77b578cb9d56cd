package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.bikebox.domain.places.BikeBoxRepository;

import app.di.b_2;

import j.a.a_2;

/**
 * Builds a new ShopCart2 on every get(). Each instance subscribes to the ticket repositories
 * again, so separate instances keep separate cart states.
 */
public final class ShopCartFactory implements b_2<ShopCart2> {

    private final a_2<TicketRepository> ticketSourceProvider;

    private final a_2<TicketRepository2> multiTicketSourceProvider;

    private final a_2<TicketSelection> bookingSettingsProvider;

    private final a_2<TarifZoneRepository> tarifZoneRepositoryProvider;

    private final a_2<BikeBoxRepository> bikeBoxRepositoryProvider;

    public ShopCartFactory(a_2<TicketRepository> ticketSourceProvider, a_2<TicketRepository2> multiTicketSourceProvider, a_2<TicketSelection> bookingSettingsProvider, a_2<TarifZoneRepository> tarifZoneRepositoryProvider, a_2<BikeBoxRepository> bikeBoxRepositoryProvider) {
        this.ticketSourceProvider = ticketSourceProvider;
        this.multiTicketSourceProvider = multiTicketSourceProvider;
        this.bookingSettingsProvider = bookingSettingsProvider;
        this.tarifZoneRepositoryProvider = tarifZoneRepositoryProvider;
        this.bikeBoxRepositoryProvider = bikeBoxRepositoryProvider;
    }

    public static ShopCartFactory create(a_2<TicketRepository> ticketSourceProvider, a_2<TicketRepository2> multiTicketSourceProvider, a_2<TicketSelection> bookingSettingsProvider, a_2<TarifZoneRepository> tarifZoneRepositoryProvider, a_2<BikeBoxRepository> bikeBoxRepositoryProvider) {
        return new ShopCartFactory(ticketSourceProvider, multiTicketSourceProvider, bookingSettingsProvider, tarifZoneRepositoryProvider, bikeBoxRepositoryProvider);
    }

    /**
     * Calls get on each provider at this moment and passes the results in constructor order.
     * Swapping the two TicketRepository arguments would change which source feeds single and multi
     * tickets.
     */
    public static ShopCart2 provideInstance(a_2<TicketRepository> ticketSourceProvider, a_2<TicketRepository2> multiTicketSourceProvider, a_2<TicketSelection> bookingSettingsProvider, a_2<TarifZoneRepository> tarifZoneRepositoryProvider, a_2<BikeBoxRepository> bikeBoxRepositoryProvider) {
        return new ShopCart2(ticketSourceProvider.get(), multiTicketSourceProvider.get(), bookingSettingsProvider.get(), tarifZoneRepositoryProvider.get(), bikeBoxRepositoryProvider.get());
    }

    @Override
    public ShopCart2 get() {
        // No instance is cached; sharing one cart depends on whoever holds this factory.
        return provideInstance(ticketSourceProvider, multiTicketSourceProvider, bookingSettingsProvider, tarifZoneRepositoryProvider, bikeBoxRepositoryProvider);
    }

}
