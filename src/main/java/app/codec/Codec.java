/*
 * Defines a two-way conversion between a value of type T and its encoded form S.
 */
package app.codec;

public interface Codec<T, S> {

    T decode (S value);

    S encode (T value);
}
