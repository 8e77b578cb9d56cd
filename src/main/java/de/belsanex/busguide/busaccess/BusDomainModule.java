package de.belsanex.busguide.busaccess;

/**
 * Binds the implementation to the BusRepository interface, so callers see only the interface.
 */
public class BusDomainModule {

    BusRepository provideBusRepository(BusRepositoryImpl repositoryImpl) {
        return repositoryImpl;
    }
}
