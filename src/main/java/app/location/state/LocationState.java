package app.location.state;

import android.location.Location;

import com.google.auto.value.AutoValue;

import support.optional.OptionalValue;

/**
 * A location status with an optional fix; of the factories below, only idle carries a location.
 */
@AutoValue
public abstract class LocationState {
    public enum Type {
        LOADING,
        PERMISSION_DENIED,
        IDLE,
        DISABLED
    }

    public static LocationState disabled() {
        return new LocationStateValue(Type.DISABLED, OptionalValue.empty());
    }

    public static LocationState idle(Location location) {
        return new LocationStateValue(Type.IDLE, OptionalValue.of(location));
    }

    public static LocationState permissionDenied() {
        return new LocationStateValue(Type.PERMISSION_DENIED, OptionalValue.empty());
    }

    public abstract OptionalValue<Location> data();

    public abstract LocationState.Type type();

    /**
     * These checks compare enum constants by identity, which is exact for enums.
     */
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
