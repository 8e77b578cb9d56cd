/*
 * Immutable value holding one scanned bus, an optional route lookup state for it, and whether it
 * is the selected bus. The with methods return a copy with one property replaced.
 */
package de.belsanex.busguide.radar;

import com.google.auto.value.AutoValue;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.routeselection.model.Route;

import solid.optional.Optional;

@AutoValue
public abstract class BusRadarItem {
    abstract Bus bus();

    abstract Optional<State<Route>> routeState();

    abstract boolean select();

    @AutoValue.Builder
    abstract static class Builder {
        abstract Builder bus(Bus bus);

        abstract Builder routeState(Optional<State<Route>> routeState);

        abstract Builder select(boolean select);

        abstract BusRadarItem build();
    }

    abstract BusRadarItem withRouteState(Optional<State<Route>> routeState);

    abstract BusRadarItem withSelect(boolean select);

    /**
     * Presets routeState to empty and select to false, so only bus has to be set before build.
     */
    static BusRadarItem.Builder builder() {
        return new $AutoValue_BusRadarItem.Builder()
                .routeState(Optional.empty())
                .select(false);
    }

}
