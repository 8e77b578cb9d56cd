/*
 * Gives each key one shared stream, either the stored stream or the upstream wrapped on first use,
 * and moves that key to the end of the map.
 */
package de.belsanex.lib.newticket.utils.rxcache;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import java.util.LinkedHashMap;

/**
 * The RxJava 2 Flowable twin of ObservableMapCache: one shared, replaying stream per key, at most
 * maxSize of them; the least recently used key is dropped first.
 */
public class FlowableMapCache<K, V> {

    private final int maxSize;
    private final LinkedHashMap<K, Flowable<V>> entries;

    private FlowableMapCache(int maxSize) {
        this.maxSize = maxSize;
        this.entries = new LinkedHashMap<>(Math.min(10, maxSize));
    }

    public static <K, V> FlowableMapCache<K, V> create(int maxSize) {
        return new FlowableMapCache<>(maxSize);
    }

    public FlowableTransformer<V, V> cache(K key, int bufferSize) {
        return upstream -> {
            synchronized (this) {
                // Removing the key and putting it back moves it to the end, so the head of the map
                // is the least recently used key.
                Flowable<V> value = entries.remove(key);
                if (value == null) {
                    // This connects to the upstream on the first subscriber; eviction or
                    // clearCache does not cancel it for subscribers that already hold it.
                    value = upstream.replay(bufferSize).autoConnect();
                }
                // Example: with maxSize 2 holding a and b, caching c drops a first.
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
