/*
 * Stand-in for Solid's SolidList (info.android15.solid), which no registry here serves: the other Solid classes
 * come from info.android15.solid:streams. An immutable list; two lists with the same elements in the same order
 * are equal.
 */
package solid.collections;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public class SolidList<T> extends AbstractList<T> implements RandomAccess, Serializable {

    private static final SolidList<Object> EMPTY = new SolidList<>(Collections.emptyList());

    private final List<T> items;

    public SolidList(Iterable<? extends T> source) {
        List<T> copy = new ArrayList<>();
        for (T item : source) {
            copy.add(item);
        }
        items = copy;
    }

    @SuppressWarnings("unchecked")
    public static <T> SolidList<T> empty() {
        return (SolidList<T>) EMPTY;
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
