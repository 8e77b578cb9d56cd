/*
 * Adapts three upstream values for an RxJava combine: it casts them, passes all three to
 * LiveVehicleRepositoryImpl.combineTriggers and emits the third value unchanged.
 */
package de.belsanex.busguide.map.livevehicles;

import de.belsanex.lib.newticket.utils.Empty;

import io.reactivex.functions.Function3;

import solid.optional.Optional;

public final class LiveVehicleCombiner implements Function3 {
    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    public static final LiveVehicleCombiner INSTANCE = new LiveVehicleCombiner();

    private LiveVehicleCombiner() {
    }

    @Override
    public final Object apply(Object p1, Object p2, Object p3) throws Exception {
        Empty first = (Empty) p1;
        Empty second = (Empty) p2;
        Optional third = (Optional) p3;
        LiveVehicleRepositoryImpl.combineTriggers(first, second, third);
        return third;
    }
}
