/*
 * Keeps database files in the app's internal files directory current. update first copies each
 * file bundled under the assets db folder that is not yet on disk. It then asks the update
 * endpoint for changes since the stored LAST_UPDATE time and downloads each listed file that is
 * missing or flagged needUpdate, writing it only inside the files directory. Both stages run as
 * one Completable on the io scheduler. On completion the current time is saved to the bus_access
 * preferences and becomes the date for the next request, while failures are only logged.
 */
package de.belsanex.busaccess.api.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class UpdateRepositoryImpl implements UpdateRepository {

    /**
     * Preference key holding epoch milliseconds of the last completed update; an absent key reads
     * as 0, meaning none yet.
     */
    private final String LAST_UPDATE = "LAST_UPDATE";
    private final String DB_FOLDER = "db";

    private final UpdateApi updateApi;
    private final DownloadApi downloadApi;

    private final AssetManager assetManager;
    private final File filesDir;
    private final SharedPreferences sharedPreferences;

    public UpdateRepositoryImpl(Context context, UpdateApi updateApi, DownloadApi downloadApi) {
        this.assetManager = context.getAssets();
        this.filesDir = context.getFilesDir();
        this.updateApi = updateApi;
        this.downloadApi = downloadApi;
        this.sharedPreferences = context.getSharedPreferences("bus_access", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("ConstantConditions")
    private void copyFileFromAssets(String filename) throws IOException {
        File file = new File(filesDir.getAbsolutePath(), filename);
        Timber.tag("API-INIT").i("Copying " + filename + " to device...");

        byte[] buffer = new byte[1024];
        InputStream in = null;
        OutputStream out = null;
        try {
            in = assetManager.open(DB_FOLDER + File.separator + filename);
            out = new FileOutputStream(file);
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            out.flush();
            Timber.tag("API-INIT").i("Copy " + filename + " finish, length " + file.length());
        } finally {
            if (in != null) in.close();
            if (out != null) out.close();
        }
    }

    private Completable initObservable() {
        // Copy failures are caught inside each action, so this stage still completes; the failed
        // file is deleted, so the next update finds it missing and copies it again. Each action
        // runs synchronously on the subscribing thread, so copies happen one after another.
        return Single.<String[]>fromCallable(() -> assetManager.list(DB_FOLDER))
                // Emit each bundled file name
                .flatMapPublisher(Flowable::fromArray)
                // We avoid copy file already present in internal storage
                .filter(filename -> !new File(filesDir, filename).exists())
                // Copy each missing file; copy errors are printed and the partial file is removed
                .flatMapCompletable(filename -> Completable.fromAction(() -> {
                    try {
                        copyFileFromAssets(filename);
                    } catch (Throwable throwable) {
                        new File(filesDir, filename).delete();
                        throwable.printStackTrace();
                    }
                }));
    }

    private Completable updateObservable() {
        // Single.just reads the stored time when this method is called, not on subscription. A
        // stored 0 sends a null date, which Retrofit leaves out of the query; otherwise the time
        // is formatted in the device's default time zone.
        return Single.just(sharedPreferences.getLong(LAST_UPDATE, 0L))
                .flatMap(lastUpdateMillis -> {
                    // Date handling
                    String date = lastUpdateMillis != 0 ? new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date(lastUpdateMillis)) : null;
                    // Request last updates to api
                    return updateApi.getUpdates(date);
                })
                .flatMapPublisher(Flowable::fromIterable)
                // We filter not cached files or files with update flag
                .filter(dbUpdate -> {
                    Timber.tag("API-INIT").i(dbUpdate.getName() + " needUpdate " + dbUpdate.getNeedUpdate());
                    // A present file whose needUpdate is false is skipped; an absent file is
                    // always fetched.
                    return !new File(filesDir, dbUpdate.getName()).exists() || dbUpdate.getNeedUpdate();
                })
                .flatMapCompletable(dbUpdate -> {
                    // A download error fails the whole update and skips saving the time, but a
                    // null from the writer is not an error, so the time is still saved.
                    Timber.tag("API-INIT").i("Downloading " + dbUpdate.getName());
                    return downloadApi.getFile(dbUpdate.getName())
                            .flatMapCompletable(responseBody -> Completable.fromAction(() -> writeResponseBodyToDisk(responseBody, dbUpdate.getName())));
                }).doOnComplete(() -> sharedPreferences.edit().putLong(LAST_UPDATE, System.currentTimeMillis()).apply());
    }

    /**
     * Returns the written file, or null when the name resolves outside filesDir or the byte count
     * differs from the announced length. Example: a contentLength of 5000 read as 4096 then 904
     * returns the file; a stream ending after 4096 deletes it.
     */
    private File writeResponseBodyToDisk(ResponseBody body, String filename) throws IOException {
        Timber.tag("API-INIT").i("Writing " + filename);
        File file = resolveInFilesDir(filename);
        if (file == null) {
            // Closing here is needed because this early return skips the try block whose finally
            // closes the stream.
            body.close();
            Timber.tag("API-INIT").e(filename + " is not inside the files directory");
            return null;
        }
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            byte[] buffer = new byte[4096];
            // This is -1 when the server sent no length. Such a download is not checked against
            // the byte count below.
            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;

            inputStream = body.byteStream();
            outputStream = new FileOutputStream(file);

            while (true) {
                int read = inputStream.read(buffer);

                if (read == -1) {
                    break;
                }

                outputStream.write(buffer, 0, read);

                fileSizeDownloaded += read;
            }

            if (fileSize != -1 && fileSize != fileSizeDownloaded) {
                file.delete();
                Timber.tag("API-INIT").e(filename + " download failed, " + fileSizeDownloaded + " of " + fileSize);
                return null;
            }

            Timber.tag("API-INIT").i(filename + " download finished, " + fileSizeDownloaded + " of " + fileSize);

            outputStream.flush();

            return file;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    private File resolveInFilesDir(String filename) throws IOException {
        // Canonical paths resolve ".." segments and symbolic links before the prefix test. The
        // appended separator rejects a sibling directory whose path merely starts with the same
        // characters, and a name resolving to filesDir itself.
        File base = filesDir.getCanonicalFile();
        File file = new File(base, filename).getCanonicalFile();
        if (!file.getPath().startsWith(base.getPath() + File.separator)) {
            return null;
        }
        return file;
    }

    @Override
    public void update() {
        Timber.tag("API-INIT").i("updating...");

        initObservable()
                .andThen(updateObservable())
                .doOnComplete(() -> sharedPreferences.edit().putLong(LAST_UPDATE, System.currentTimeMillis()).apply())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(() -> Timber.tag("API-INIT").i("Update finish"), throwable -> {
                    throwable.printStackTrace();
                    Timber.tag("API-INIT").e(throwable, "Update failed");
                });
    }
}
