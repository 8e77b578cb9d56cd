/*
 * Supplies BusRadarRepositoryImpl wherever a BusRadarRepository is requested, returning the given
 * instance unchanged.
 */
package de.belsanex.busguide.radar;

public class BusRadarDomainModule {
    BusRadarRepository provideBusRadarRepository(BusRadarRepositoryImpl repository) {
        return repository;
    }
}
