package de.belsanex.lib.newticket.utils.rxcache;

import rx.Observable;

/**
 * Holds one shared, replaying stream. The first stream composed through cache() is kept, and
 * every later stream composed through it is replaced by the kept one until clearCache().
 */
public class ObservableSingleCache<T> {

    private Observable<T> cached;

    private ObservableSingleCache() {
    }

    public static <T> ObservableSingleCache<T> create() {
        return new ObservableSingleCache<>();
    }

    /**
     * Replays every item to later subscribers.
     */
    public Observable.Transformer<T, T> cache() {
        return upstream -> cached(upstream, -1);
    }

    /**
     * Replays the last bufferSize items to later subscribers.
     */
    public Observable.Transformer<T, T> cache(int bufferSize) {
        return upstream -> cached(upstream, bufferSize);
    }

    public synchronized void clearCache() {
        cached = null;
    }

    private synchronized Observable<T> cached(Observable<T> upstream, int bufferSize) {
        if (cached == null) {
            cached = bufferSize < 0 ? upstream.cache() : upstream.replay(bufferSize).autoConnect();
        }
        return cached;
    }
}
