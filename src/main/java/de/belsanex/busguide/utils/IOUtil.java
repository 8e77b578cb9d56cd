package de.belsanex.busguide.utils;

import java.io.Closeable;
import java.io.IOException;

import timber.log.Timber;

/**
 * Quiet close for streams that may be null or already closed.
 */
public final class IOUtil {

    private IOUtil() {
    }

    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Timber.w(e, "close");
        }
    }
}
