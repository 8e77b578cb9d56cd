package de.belsanex.lib.newticket.utils.rxcache;

import java.util.LinkedHashMap;

import rx.Observable;

/**
 * Holds one shared, replaying stream per key, at most maxSize of them; the least recently used
 * key is dropped first.
 */
public class ObservableMapCache<K, V> {

    private final int maxSize;
    private final LinkedHashMap<K, Observable<V>> entries;

    private ObservableMapCache(int maxSize) {
        this.maxSize = maxSize;
        this.entries = new LinkedHashMap<>(Math.min(10, maxSize));
    }

    public static <K, V> ObservableMapCache<K, V> create(int maxSize) {
        return new ObservableMapCache<>(maxSize);
    }

    /**
     * The stream kept for key, or else upstream, replaying its last bufferSize items and kept for
     * key.
     */
    public Observable.Transformer<V, V> cache(K key, int bufferSize) {
        return upstream -> {
            synchronized (this) {
                Observable<V> value = entries.remove(key);
                if (value == null) {
                    value = upstream.replay(bufferSize).autoConnect();
                }
                // re-inserting moves the key to the most recent position
                while (!entries.isEmpty() && entries.size() >= maxSize) {
                    entries.remove(entries.keySet().iterator().next());
                }
                entries.put(key, value);
                return value;
            }
        };
    }

    public synchronized void clearCache() {
        entries.clear();
    }
}
