package de.belsanex.lib.newticket.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import timber.log.Timber;

/**
 * Reads and writes whole UTF-8 text files in the app's private files folder.
 */
public final class IOUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private IOUtils() {
    }

    /**
     * A missing or unreadable file gives an empty string.
     */
    public static String readFromFile(Context context, String fileName) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.openFileInput(fileName), UTF_8))) {
            char[] buffer = new char[4096];
            int read;
            while ((read = reader.read(buffer)) != -1) {
                text.append(buffer, 0, read);
            }
        } catch (IOException e) {
            Timber.d("Cannot read %s: %s", fileName, e.getMessage());
            return "";
        }
        return text.toString();
    }

    /**
     * Replaces the file's content. A failure is logged and leaves no exception to the caller.
     */
    public static void writeToFile(Context context, String fileName, String content) {
        try (Writer writer = new OutputStreamWriter(
                context.openFileOutput(fileName, Context.MODE_PRIVATE), UTF_8)) {
            writer.write(content);
        } catch (IOException e) {
            Timber.e(e, "Cannot write %s", fileName);
        }
    }
}
