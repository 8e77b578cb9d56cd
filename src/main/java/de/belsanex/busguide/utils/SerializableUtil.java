/*
 * Stores and loads objects with Java serialization, in files named by the caller under the app's
 * files directory. Also deep-copies objects by a round trip through an in-memory byte array.
 * Failures are logged and swallowed: saving then does nothing, and loading or copying returns
 * null.
 */
package de.belsanex.busguide.utils;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import timber.log.Timber;

/**
 * Util Class to persist object on disk.
 */
public class SerializableUtil {

    public static void serialization(Context context, String filename, Object object) {
        if (context == null) {
            return;
        }

        File file = getFilePath(context, filename);
        ObjectOutputStream out = null;
        try {
            // The object and everything it reaches must be Serializable. Otherwise writeObject
            // throws, the failure is only logged, and the file opened here may be left truncated
            // or partly written.
            out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(object);
            out.close();
        } catch (Throwable e) {
            Timber.w(e, "Serialization");
        } finally {
            // This also runs when writeObject threw, which covers the stream opened above.
            IOUtil.close(out);
        }
    }

    public static Object deserialization(Context context, String filename) {
        if (context == null) {
            return null;
        }

        File file = getFilePath(context, filename);
        if (!file.exists()) {
            Timber.w("%s not exists", filename);
            return null;
        }

        Object obj = null;
        ObjectInputStream in = null;
        // fis is kept separately because the ObjectInputStream constructor reads the stream
        // header. It can throw on an empty or corrupt file, which leaves in null while the file is
        // still open.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            in = new ObjectInputStream(fis);
            // The caller must cast the result. If the stored bytes no longer match the current
            // class, readObject throws and null is returned.
            obj = in.readObject();
            in.close();
        } catch (Throwable e) {
            Timber.w(e, "Deserialization");
            obj = null;
        } finally {
            IOUtil.close(in);
            IOUtil.close(fis);
        }

        return obj;
    }

    public static void deleteFile(Context context, String filename) {
        // Unlike the other two file methods, this one does not null-check context. The result of
        // delete is ignored, so a missing file is not an error.
        File file = getFilePath(context, filename);
        file.delete();
    }

    private static File getFilePath(Context context, String filename) {
        return new File(context.getFilesDir(), filename);
    }

    /**
     * Transient fields come back at their default values; a graph that cannot be serialized gives
     * null.
     */
    public static Object deepCopy(Object object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(object);

            final byte[] bytes = bos.toByteArray();
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            ObjectInputStream in = new ObjectInputStream(bis);
            return in.readObject();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
