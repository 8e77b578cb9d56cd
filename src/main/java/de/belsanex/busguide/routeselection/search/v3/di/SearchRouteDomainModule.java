/*
 * Binds two search interfaces to their implementations: each method takes the concrete instance it
 * is given and returns it unchanged under the interface type, so callers depend only on the
 * interface.
 */
package de.belsanex.busguide.routeselection.search.v3.di;

import de.belsanex.busguide.routeselection.model.Trip;
import de.belsanex.busguide.routeselection.search.v3.TripCacheProvider;
import de.belsanex.busguide.routeselection.search.v3.TripCacheProviderImpl;
import de.belsanex.busguide.routeselection.search.v3.TripRepository;
import de.belsanex.busguide.routeselection.search.v3.TripRepositoryImpl;

public class SearchRouteDomainModule {

    public TripRepository provideStationRepository(TripRepositoryImpl tripRepositoryImpl) {
        return tripRepositoryImpl;
    }

    public TripCacheProvider<Trip> provideTripCacheProvider(TripCacheProviderImpl<Trip> tripCacheProviderImpl) {
        return tripCacheProviderImpl;
    }

}
