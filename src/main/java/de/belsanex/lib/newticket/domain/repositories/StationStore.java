/*
 * Contract for holding a start station, a start wabe and a destination wabe. Reads return
 * Optionals, and setStation stores a station under a location key.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.TarifStation;

import solid.optional.Optional;

public interface StationStore {

    Optional<TarifStation> getDestinationWabe();

    Optional<TarifStation> getStartStation();

    Optional<TarifStation> getStartWabe();

    void removeDestinationWabe();

    void removeStartStation();

    void removeStartWabe();

    void setStation(String location, String id, String title, String subtitle, String wabe, String zone, String layer);

}
