package de.belsanex.busguide.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Deep copies through Java serialization, so every object reachable from the copied one must be
 * serializable.
 */
public final class ApacheUtils {

    private ApacheUtils() {
    }

    /**
     * A deep copy of the object; null stays null. A part that cannot be serialized fails with an
     * IllegalStateException.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T clone(T object) {
        if (object == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream(512);
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            try {
                out.writeObject(object);
            } finally {
                IOUtil.close(out);
            }
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            try {
                return (T) in.readObject();
            } finally {
                IOUtil.close(in);
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("clone failed", e);
        }
    }
}
