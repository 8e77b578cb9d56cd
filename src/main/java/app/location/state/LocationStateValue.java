/*
 * Holds the fields of a LocationState and supplies value equality, hashing and a readable string.
 */
package app.location.state;

import android.location.Location;

import solid.optional.Optional;

final class LocationStateValue extends LocationState {

    private final LocationState.Type type;
    private final Optional<Location> data;

    /**
     * Both arguments are required: a null type or Optional fails fast with a NullPointerException
     * naming the field, so an absent location must be passed as Optional.empty().
     */
    LocationStateValue(LocationState.Type type, Optional<Location> data) {
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (data == null) {
            throw new NullPointerException("Null data");
        }
        this.data = data;
    }

    @Override
    public Optional<Location> data() {
        return data;
    }

    @Override
    public LocationState.Type type() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any LocationState with an equal type and equal data counts as equal, not only instances
        // of this class.
        if (o instanceof LocationState) {
            LocationState that = (LocationState) o;
            return (this.type.equals(that.type()))
                    && (this.data.equals(that.data()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by a constant and XORs in each field's hash, type first, so equal states hash
        // alike.
        int h = 1;
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= this.data.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "LocationState{"
                + "type=" + type + ", "
                + "data=" + data
                + "}";
    }
}
