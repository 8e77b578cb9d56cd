/*
 * Wraps the normal adapter of a value marked @DeserializeOnly. FACTORY sees the qualifier and
 * builds the delegate for the same type without it; the wrapper reads through that delegate but
 * writes null.
 */
package de.belsanex.lib.newticket.utils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * For values marked {@link DeserializeOnly}: read as usual, always written as null, so they never
 * go back to the server.
 */
public final class DeserializeOnlyJsonAdapter<T> extends JsonAdapter<T> {

    public static final JsonAdapter.Factory FACTORY = new JsonAdapter.Factory() {
        @Override
        public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
            // nextAnnotations gives the other qualifiers when DeserializeOnly is among them, and
            // otherwise null, which makes this factory decline.
            Set<? extends Annotation> others = Types.nextAnnotations(annotations, DeserializeOnly.class);
            if (others == null) {
                return null;
            }
            // With no other qualifiers this is the type's plain adapter.
            return new DeserializeOnlyJsonAdapter<>(moshi.adapter(type, others));
        }
    };

    private final JsonAdapter<T> delegate;

    private DeserializeOnlyJsonAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T fromJson(JsonReader reader) throws IOException {
        return delegate.fromJson(reader);
    }

    @Override
    public void toJson(JsonWriter writer, T value) throws IOException {
        // The value is ignored. With Moshi's default of not serializing nulls, the property name
        // is dropped as well.
        writer.nullValue();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @JsonQualifier
    public @interface DeserializeOnly {
    }
}
