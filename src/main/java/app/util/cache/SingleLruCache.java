package app.util.cache;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;

import java.util.LinkedHashMap;

/**
 * Keeps at most maxSize entries, dropping the least recently used key first; nothing here is
 * synchronized.
 */
public class SingleLruCache<K, V> {
    private final int maxSize;
    private LinkedHashMap<K, Single<V>> entries;

    private SingleLruCache(int maxSize) {
        this.maxSize = maxSize;
        this.entries = new LinkedHashMap<>(Math.min(10, maxSize));
    }

    private void putEntry(K key, Single<V> value) {
        //moves the entry to the most recent position and evicts the oldest ones
        entries.remove(key);
        // Insertion order doubles as recency order, so the first key is the oldest: with maxSize 3
        // and keys A, B, C, adding D drops A.
        while (entries.size() >= maxSize) {
            entries.remove(entries.keySet().toArray()[0]);
        }
        entries.put(key, value);
    }

    public static <K, V> SingleLruCache<K, V> create(int maxSize) {
        return new SingleLruCache<>(maxSize);
    }

    public SingleTransformer<V, V> cache(K key) {
        return s -> {
            //Tries to get a previous value
            Single<V> value = entries.remove(key);

            //If we did not find a value then cache the upstream
            if (value == null) {
                value = s.cache();
            }

            //Updates the entry
            putEntry(key, value);
            return value;
        };
    }

    public void clearCache() {
        entries.clear();
    }
}
