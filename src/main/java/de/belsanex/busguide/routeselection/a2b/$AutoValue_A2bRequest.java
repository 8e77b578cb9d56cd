/*
 * Immutable holder for the points string. Equality and hash are based only on that string.
 */
package de.belsanex.busguide.routeselection.a2b;

abstract class $AutoValue_A2bRequest extends A2bRequest {

    private final String points;

    $AutoValue_A2bRequest(
            String points) {
        // Null is rejected here, so points() never returns null.
        if (points == null) {
            throw new NullPointerException("Null points");
        }
        this.points = points;
    }

    @Override
    String points() {
        return points;
    }

    @Override
    public String toString() {
        return "A2bRequest{"
                + "points=" + points
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof A2bRequest) {
            A2bRequest that = (A2bRequest) o;
            // Any A2bRequest with an equal points string counts as equal, whatever its concrete
            // class.
            return (this.points.equals(that.points()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.points.hashCode();
        return h;
    }
}
