/*
 * Describes where location tracking stands as a Type plus an optional Location. The static
 * factories build the concrete LocationStateValue, and the is-methods only compare type().
 */
package app.location.state;

import android.location.Location;

import com.google.auto.value.AutoValue;

import solid.optional.Optional;

@AutoValue
public abstract class LocationState {
    public enum Type {
        LOADING,
        PERMISSION_DENIED,
        IDLE,
        DISABLED
    }

    public static LocationState disabled() {
        return new LocationStateValue(Type.DISABLED, Optional.empty());
    }

    /**
     * Only IDLE carries a location. The disabled and permission-denied states hold an empty
     * Optional, so data() is meaningful after isIdle() returns true.
     */
    public static LocationState idle(Location location) {
        return new LocationStateValue(Type.IDLE, Optional.of(location));
    }

    public static LocationState permissionDenied() {
        return new LocationStateValue(Type.PERMISSION_DENIED, Optional.empty());
    }

    public abstract Optional<Location> data();

    public abstract LocationState.Type type();

    public boolean isIdle() {
        return type() == LocationState.Type.IDLE;
    }

    public boolean isDisabled() {
        return type() == LocationState.Type.DISABLED;
    }

    public boolean isPermissionDenied() {
        return type() == LocationState.Type.PERMISSION_DENIED;
    }
}
