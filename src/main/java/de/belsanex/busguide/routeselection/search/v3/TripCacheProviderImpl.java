package de.belsanex.busguide.routeselection.search.v3;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import io.reactivex.Maybe;

import solid.optional.Optional;

import timber.log.Timber;

/**
 * Stores each value as a serialized object in a file named after its key in the app's files
 * folder; a newer save replaces the file.
 */
public class TripCacheProviderImpl<T extends Serializable> implements TripCacheProvider<T> {

    private final Context context;

    public TripCacheProviderImpl(Context context) {
        this.context = context;
    }

    private File file(String key) {
        return new File(context.getFilesDir(), key);
    }

    /**
     * Reads on subscription. A missing file gives an empty optional; an unreadable one is logged
     * and gives an empty optional too.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Maybe<Optional<T>> getCache(String key) {
        return Maybe.fromCallable(() -> {
            File file = file(key);
            if (!file.exists()) {
                return Optional.<T>empty();
            }
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return Optional.of((T) in.readObject());
            } catch (Exception e) {
                Timber.w(e, "cache %s could not be read", key);
                return Optional.<T>empty();
            }
        });
    }

    /**
     * Writes at once on the caller's thread; a null value or a failed write leaves nothing new.
     */
    @Override
    public synchronized void save(String key, T value) {
        if (value == null) {
            return;
        }
        File tmp = new File(context.getFilesDir(), key + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(value);
        } catch (Exception e) {
            Timber.w(e, "cache %s could not be written", key);
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(file(key))) {
            Timber.w("cache %s could not be written", key);
            tmp.delete();
        }
    }
}
