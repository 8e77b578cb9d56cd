/*
 * The factory itself is a shared singleton, but every get() returns a new, empty
 * MemoryStationStore, so stations set in one store are not seen by another.
 */
package de.belsanex.lib.newticket.domain.repositories;

import dagger.internal.Factory;

public final class StationStoreFactory implements Factory<MemoryStationStore> {
    private static final StationStoreFactory INSTANCE = new StationStoreFactory();

    @Override
    public MemoryStationStore get() {
        return provideInstance();
    }

    public static StationStoreFactory create() {
        return INSTANCE;
    }

    public static MemoryStationStore provideInstance() {
        return new MemoryStationStore();
    }
}
