/*
 * Lets Moshi read and write SolidList values as JSON arrays. create accepts only unannotated types
 * whose raw class is SolidList, and builds an adapter around Moshi's adapter for the element type.
 * Every other request gets null, so Moshi moves on to its other factories. The nested adapter maps
 * a JSON null to a null list and back, and otherwise copies elements one by one between the array
 * and the list.
 */
package de.belsanex.busguide.utils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import solid.collections.SolidList;

public class SolidListAdapterFactory implements JsonAdapter.Factory {

    /**
     * The element type is read through the Collection view of the requested type, so
     * SolidList<Integer> yields Integer and Moshi's own Integer adapter handles each entry.
     */
    private static <T> JsonAdapter<SolidList<T>> newSolidListAdapter(Type type, Moshi moshi) {
        Type elementType = Types.collectionElementType(type, Collection.class);
        JsonAdapter<T> elementAdapter = moshi.adapter(elementType);
        return new SolidListAdapter<>(elementAdapter);
    }

    private static class SolidListAdapter<T> extends JsonAdapter<SolidList<T>> {

        private final JsonAdapter<T> elementAdapter;

        public SolidListAdapter(JsonAdapter<T> elementAdapter) {
            this.elementAdapter = elementAdapter;
        }

        @Override
        public SolidList<T> fromJson(JsonReader reader) throws IOException {
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull();
                return null;
            }

            // Elements are gathered in an ArrayList and wrapped only after the array ends; []
            // gives an empty SolidList and [1, 2] gives a list of 1 and 2.
            List<T> list = new ArrayList<>();
            reader.beginArray();
            while (reader.hasNext()) {
                T item = elementAdapter.fromJson(reader);
                list.add(item);
            }
            reader.endArray();

            return new SolidList<>(list);
        }

        @Override
        public void toJson(JsonWriter writer, SolidList<T> value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }

            writer.beginArray();
            for (T item : value) {
                elementAdapter.toJson(writer, item);
            }
            writer.endArray();
        }
    }


    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        Class<?> rawType = Types.getRawType(type);
        // A qualifier annotation means another factory must handle the type, so null is returned
        // whatever the raw type is.
        if (!annotations.isEmpty()) {
            return null;
        }
        if (rawType == SolidList.class) {
            return newSolidListAdapter(type, moshi);
        } else {
            return null;
        }
    }

}
