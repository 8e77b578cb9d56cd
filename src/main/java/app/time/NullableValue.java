package app.time;

/**
 * A type with its own null instance, used in place of a null reference.
 */
public interface NullableValue {

	boolean isNull();
}
