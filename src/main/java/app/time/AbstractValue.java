package app.time;

/**
 * Base of the unit value types; two values of the same type are equal when their raw values are.
 */
public abstract class AbstractValue<T extends AbstractValue<T>> {

	protected abstract double getRawValue();

	@Override public boolean equals(Object other) {
		if (other == null || other.getClass() != getClass()) {
			return false;
		}
		return ((AbstractValue<?>) other).getRawValue() == getRawValue();
	}

	@Override public int hashCode() {
		return Double.valueOf(getRawValue() + 0.0).hashCode();
	}
}
