/*
 * Exposes a BusRepositoryImpl as the BusRepository type by returning the same instance.
 */
package de.belsanex.busguide.busaccess;

public class BusDomainModule {

    public BusRepository provideBusRepository(BusRepositoryImpl repositoryImpl) {
        return repositoryImpl;
    }
}
