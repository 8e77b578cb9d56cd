/*
 * Converts enum constants to and from their declared names. create rejects a null class, decode
 * looks a name up in that class, and encode returns the constant's name.
 */
package app.codec;

public final class EnumCodec <T extends Enum<T>> implements Codec<T, String> {

    private final Class<T> enumClass;

    private EnumCodec(Class<T> enumClass) {

        this.enumClass = enumClass;

    }

    public static <T extends Enum<T>> EnumCodec <T> create (Class<T> cls) {
        if (cls == null) {
            throw new NullPointerException("cls == null");
        }
        return new EnumCodec<>(cls);
    }

    @Override
    public T decode (String value) {

        // Enum.valueOf matches names exactly and is case-sensitive. An unknown name throws
        // IllegalArgumentException, and a null name throws NullPointerException.
        return Enum.valueOf(enumClass, value);
    }

    @Override
    public String encode (T value) {
        // A null value throws NullPointerException here.
        return value.name();
    }
}
