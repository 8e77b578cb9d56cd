/*
 * Keeps selected stations in a map keyed by location string, for as long as the store instance
 * lives. setStation builds a TarifStation and stores it under the key the caller gives, replacing
 * any earlier station there. Each getter and remover uses one fixed key.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.TarifStation;

import java.util.HashMap;

import solid.optional.Optional;

public class MemoryStationStore implements StationStore {

    private HashMap<String, TarifStation> stations;

    public MemoryStationStore() {
        stations = new HashMap<>();
    }

    @Override
    public Optional<TarifStation> getDestinationWabe() {
        return Optional.of(stations.get("DESTINATION_WABE"));
    }

    @Override
    public Optional<TarifStation> getStartStation() {
        return Optional.of(stations.get("START_STATION"));
    }

    @Override
    public Optional<TarifStation> getStartWabe() {
        return Optional.of(stations.get("START_WABE"));
    }

    @Override
    public void removeDestinationWabe() {
        stations.remove("DESTINATION_WABE");
    }

    @Override
    public void removeStartStation() {
        stations.remove("START_STATION");
    }

    @Override
    public void removeStartWabe() {
        stations.remove("START_WABE");
    }

    /**
     * Only stations stored under one of the three keys the getters read can be read back. The
     * title argument becomes the station's name and the fourth argument its locality.
     */
    @Override
    public void setStation(String location, String id, String title, String locality, String wabe, String zone, String layer) {
        TarifStation station = TarifStation.builder()
                .id(id)
                .name(title)
                .locality(locality)
                .wabe(wabe)
                .zone(zone)
                .layer(layer)
                .build();
        stations.put(location, station);
    }
}
