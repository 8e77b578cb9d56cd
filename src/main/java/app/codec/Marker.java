/*
 * Declares an empty generic interface; T adds no members or constraints.
 */
package app.codec;

public interface Marker<T> {

}
