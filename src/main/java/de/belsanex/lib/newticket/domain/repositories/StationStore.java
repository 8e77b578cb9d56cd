package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.TarifStation;

import s.c.a_2;

public interface StationStore {

    a_2<TarifStation> getDestinationWabe();

    a_2<TarifStation> getStartStation();

    a_2<TarifStation> getStartWabe();

    void removeDestinationWabe();

    void removeStartStation();

    void removeStartWabe();

    /**
     * location selects the slot that is written; the getters and removers each address one fixed
     * slot.
     */
    void setStation(String location, String id, String title, String subtitle, String wabe, String zone, String layer);

}
