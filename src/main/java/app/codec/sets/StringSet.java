/*
 * Presents a varargs String array as a read-only Set. contains scans the array, size is the array
 * length, and the iterator walks the array by index. AbstractSet supplies everything else, so add
 * throws UnsupportedOperationException.
 */
package app.codec.sets;

import java.util.AbstractSet;
import java.util.Iterator;

public final class StringSet extends AbstractSet<String> {

    private final String[] elements;

    public StringSet(String... elements) {
        // The array is kept as passed, so later writes to it show through the set. Duplicates are
        // neither removed nor detected, so they are counted by size and returned again by the
        // iterator.
        this.elements = elements;
    }

    @Override
    public boolean contains(Object object) {
        for (String element : elements) {
            // equals is called on each stored element, so a null element throws
            // NullPointerException once the scan reaches it. A null argument simply yields false.
            if (element.equals(object)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public Iterator<String> iterator() {
        return new ArrayIterator(elements);
    }

    @Override
    public int size() {
        return elements.length;
    }

    private static final class ArrayIterator implements Iterator<String> {

        private final String[] elements;
        private int position;

        ArrayIterator(String[] elements) {
            this.elements = elements;
        }

        @Override
        public boolean hasNext() {
            return position < elements.length;
        }

        @Override
        public String next() {
            // Reads the current slot, then advances. Past the end, the array access throws
            // ArrayIndexOutOfBoundsException.
            return elements[position++];
        }
    }
}
