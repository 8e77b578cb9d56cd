package de.belsanex.busguide.radar;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.routeselection.model.Route;

import solid.optional.Optional;

final class AutoValue_BusRadarItem extends $AutoValue_BusRadarItem {
  AutoValue_BusRadarItem(Bus bus, boolean select, Optional<State<Route>> routeState) {
    super(bus, select, routeState);
  }

  /**
   * Copy with a new route state; bus and selection are kept.
   */
  @Override
  final BusRadarItem withRouteState(Optional<State<Route>> routeState) {
    return new AutoValue_BusRadarItem(bus(), select(), routeState);
  }

  /**
   * Copy with a new selection; bus and route state are kept.
   */
  @Override
  final BusRadarItem withSelect(boolean select) {
    return new AutoValue_BusRadarItem(bus(), select, routeState());
  }
}
