/*
 * Immutable item pairing a bus with a selection flag and an optional route state, with value
 * equality over all three fields. The nested Builder collects the properties, checks in build that
 * each was set, and passes them to the AutoValue_BusRadarItem constructor. bus and routeState must
 * be non-null, while select is a primitive.
 */
package de.belsanex.busguide.radar;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.routeselection.model.Route;

import solid.optional.Optional;

abstract class $AutoValue_BusRadarItem extends BusRadarItem {

  private final Bus bus;

  private final boolean select;

  /**
   * The Optional itself is required; a missing route state is an empty Optional, never null.
   */
  private final Optional<State<Route>> routeState;

  $AutoValue_BusRadarItem(
      Bus bus,
      boolean select,
      Optional<State<Route>> routeState) {
    if (bus == null) {
      throw new NullPointerException("Null bus");
    }
    this.bus = bus;
    this.select = select;
    if (routeState == null) {
      throw new NullPointerException("Null routeState");
    }
    this.routeState = routeState;
  }

  @Override
  Bus bus() {
    return bus;
  }

  @Override
  boolean select() {
    return select;
  }

  @Override
  Optional<State<Route>> routeState() {
    return routeState;
  }

  @Override
  public String toString() {
    return "BusRadarItem{"
        + "bus=" + bus + ", "
        + "select=" + select + ", "
        + "routeState=" + routeState
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BusRadarItem) {
      BusRadarItem that = (BusRadarItem) o;
      return (this.bus.equals(that.bus()))
           && (this.select == that.select())
           && (this.routeState.equals(that.routeState()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.bus.hashCode();
    h *= 1000003;
    // A boolean is hashed as 1231 or 1237, the same values Boolean.hashCode uses.
    h ^= this.select ? 1231 : 1237;
    h *= 1000003;
    h ^= this.routeState.hashCode();
    return h;
  }

  static final class Builder extends BusRadarItem.Builder {
    private Bus bus;
    /**
     * Boxed so that null marks select() as never called; a primitive would default to false and
     * hide the omission.
     */
    private Boolean select;
    private Optional<State<Route>> routeState;
    Builder() {
    }
    @Override
    BusRadarItem.Builder bus(Bus bus) {
      if (bus == null) {
        throw new NullPointerException("Null bus");
      }
      this.bus = bus;
      return this;
    }
    @Override
    BusRadarItem.Builder select(boolean select) {
      this.select = select;
      return this;
    }
    @Override
    BusRadarItem.Builder routeState(Optional<State<Route>> routeState) {
      if (routeState == null) {
        throw new NullPointerException("Null routeState");
      }
      this.routeState = routeState;
      return this;
    }
    @Override
    BusRadarItem build() {
      // Every missing name is collected before throwing; a builder given only select fails with
      // "Missing required properties: bus routeState".
      String missing = "";
      if (this.bus == null) {
        missing += " bus";
      }
      if (this.select == null) {
        missing += " select";
      }
      if (this.routeState == null) {
        missing += " routeState";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_BusRadarItem(
          this.bus,
          this.select,
          this.routeState);
    }
  }

}
