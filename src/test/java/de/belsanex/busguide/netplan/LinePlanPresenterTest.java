/*
 * Tests the presenter with a fake API and a temporary folder, recording every view call as a
 * string so the order of loading, result and error can be compared. Trampoline schedulers let each
 * load finish before the call that started it returns. Attaching the view loads the plan list, and
 * picking a plan downloads its PDF into the folder and shows the file. A failed download still
 * ends the loading state and reports the error.
 */
package de.belsanex.busguide.netplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LinePlanPresenterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> events = new ArrayList<>();

    private final SchedulerProvider now = new SchedulerProvider() {
        @Override
        public <T> SchedulerTransformer<T> applySchedulers() {
            return new SimpleSchedulerTransformer<>(Schedulers.trampoline(), Schedulers.trampoline());
        }
    };

    private final LinePlanPresenter.View view = new LinePlanPresenter.View() {
        @Override
        public void showLinePlans(List<LinePlan> linePlans) {
            events.add("plans " + linePlans.size());
        }

        // Reads the file back so the event proves the bytes were written; an I/O failure fails the
        // test.
        @Override
        public void showLinePlan(File file) {
            try {
                events.add("file " + file.getName() + " " + new String(Files.readAllBytes(file.toPath()), "UTF-8"));
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public void showLoading(boolean show) {
            events.add("loading " + show);
        }

        @Override
        public void showError(Throwable error) {
            events.add("error " + error.getMessage());
        }
    };

    /**
     * A null pdf makes every file request fail with "no file " plus the id, which the error test
     * matches exactly.
     */
    private static LinePlanApi api(List<LinePlan> plans, String pdf) {
        return new LinePlanApi() {
            @Override
            public Single<List<LinePlan>> getLinePlans() {
                return Single.just(plans);
            }

            @Override
            public Single<ResponseBody> getLinePlanFile(String id) {
                return pdf == null ? Single.error(new IOException("no file " + id))
                        : Single.just(ResponseBody.create(MediaType.parse("application/pdf"), pdf));
            }
        };
    }

    @Test
    public void theListLoadsOnAttachAndAPickedPlanIsDownloadedAsItsPdf() {
        LinePlan plan = LinePlan.create("netz/2024 tag", "Liniennetz", new Date(0));
        // The id "netz/2024 tag" holds a slash and a space; the expected file name shows both
        // turned into underscores, with .pdf appended.
        LinePlanPresenter presenter = new LinePlanPresenter(api(Collections.singletonList(plan), "%PDF-1.4"), folder.getRoot(), now);

        presenter.setView(view);
        presenter.loadLinePlan(plan);

        assertEquals("loading true", events.get(0));
        assertEquals("loading false", events.get(1));
        assertEquals("plans 1", events.get(2));
        assertEquals("loading true", events.get(3));
        assertEquals("loading false", events.get(4));
        assertEquals("file netz_2024_tag.pdf %PDF-1.4", events.get(5));
        assertTrue(new File(folder.getRoot(), "netz_2024_tag.pdf").exists());
    }

    @Test
    public void aFailedDownloadEndsTheLoadingAndReportsTheError() {
        LinePlanPresenter presenter = new LinePlanPresenter(api(Collections.emptyList(), null), folder.getRoot(), now);
        presenter.setView(view);
        // Drops the events from attaching, so only the download's events are compared.
        events.clear();

        presenter.loadLinePlan(LinePlan.create("7", "Linie 7", new Date(0)));
        assertEquals("[loading true, loading false, error no file 7]", events.toString());

        presenter.destroy();
        presenter.reload();
        // After destroy(), reload() no longer reaches the view, so the count stays at three.
        assertEquals(3, events.size());
    }
}
