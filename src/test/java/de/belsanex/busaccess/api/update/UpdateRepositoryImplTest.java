/*
 * Checks how UpdateRepositoryImpl fetches the list of database updates, downloads the databases
 * that are missing or flagged into the app's files directory, and keeps a last-update time. The
 * two APIs are lambdas that record what they are asked for. The io scheduler runs work on the
 * calling thread, so update() completes before the asserts. A second pair of runs with the
 * download side failing shows which time is sent next.
 */
package de.belsanex.busaccess.api.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateRepositoryImplTest {

    /**
     * Removes the scheduler override so later tests get the real io scheduler again.
     */
    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void downloadsMissingAndFlaggedDatabasesAndRemembersOnlyCompleteRuns() throws Exception {
        // The trampoline scheduler runs io work on the calling thread, so each update() has
        // finished when it returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Context context = RuntimeEnvironment.getApplication();
        File dir = context.getFilesDir();
        write(new File(dir, "BRS"), "old BRS");
        write(new File(dir, "RLG"), "old RLG");

        List<String> lastUpdatedSent = new ArrayList<>();
        List<String> downloaded = new ArrayList<>();
        AtomicBoolean serverDown = new AtomicBoolean(false);
        UpdateApi updateApi = date -> {
            lastUpdatedSent.add(date);
            // BRS exists and is not flagged; RLG exists and is flagged; MVG and BVG are missing;
            // the last name points outside the directory.
            return Single.just(Arrays.asList(new DbUpdate("BRS", false), new DbUpdate("RLG", true),
                    new DbUpdate("MVG", false), new DbUpdate("BVG", false), new DbUpdate("../outside", false)));
        };
        DownloadApi downloadApi = name -> {
            // Once serverDown is set, every download fails with an IOException.
            if (serverDown.get()) return Single.error(new IOException("offline"));
            downloaded.add(name);
            // BVG announces more bytes than arrive.
            return Single.just(name.equals("BVG") ? truncated("new BVG", 100) : ResponseBody.create(null, "new " + name));
        };
        UpdateRepositoryImpl repository = new UpdateRepositoryImpl(context, updateApi, downloadApi);

        repository.update();
        // The first run sends null, since no run has completed before.
        assertNull(lastUpdatedSent.get(0));
        // Only BRS is skipped: existing and unflagged.
        assertEquals(Arrays.asList("RLG", "MVG", "BVG", "../outside"), downloaded);
        assertEquals("old BRS", read(new File(dir, "BRS")));
        assertEquals("new RLG", read(new File(dir, "RLG")));
        assertEquals("new MVG", read(new File(dir, "MVG")));
        // The truncated BVG body leaves no BVG file behind.
        assertFalse(new File(dir, "BVG").exists());
        // A name containing ".." writes no file into the parent of the files directory.
        assertFalse(new File(dir.getParentFile(), "outside").exists());

        // A failed run leaves the time of the last complete run in place.
        serverDown.set(true);
        repository.update();
        repository.update();
        // The second call sends the time recorded by the first run, formatted as date and time to
        // the second without a zone.
        assertTrue(lastUpdatedSent.get(1).matches("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}"));
        // The failed second run did not replace that time, so the third call sends the same value.
        assertEquals(lastUpdatedSent.get(1), lastUpdatedSent.get(2));
    }

    /**
     * A body whose contentLength announces more bytes than its source delivers.
     */
    private static ResponseBody truncated(String content, long announcedLength) {
        return new ResponseBody() {
            @Override
            public MediaType contentType() {
                return null;
            }

            @Override
            public long contentLength() {
                return announcedLength;
            }

            @Override
            public BufferedSource source() {
                return new Buffer().writeUtf8(content);
            }
        };
    }

    private static void write(File file, String content) throws IOException {
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
