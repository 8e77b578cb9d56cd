/*
 * Presents the line plan list and single plan downloads. Attaching a view triggers reload(), which
 * fetches the list through the API. loadLinePlan() fetches one plan's body, writes it to a file in
 * the folder and passes that file to the view. Both chains run on the provider's schedulers and
 * sit in one CompositeDisposable that destroy() clears. Every view call is guarded by a null
 * check, since the view may be gone when a result arrives, and failures end in showError(), which
 * also turns loading off.
 */
package de.belsanex.busguide.netplan;

import de.belsanex.busguide.core.baseclasses.BasePresenter;
import de.belsanex.busguide.core.rx.SchedulerProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import okhttp3.ResponseBody;

/**
 * Loads the list of line plans when a view is attached and on reload; a plan the user picks is
 * downloaded into the given folder and handed to the view as a PDF file.
 */
public class LinePlanPresenter extends BasePresenter<LinePlanPresenter.View> {

    private final LinePlanApi api;
    private final File folder;
    private final SchedulerProvider schedulerProvider;
    /**
     * Holds the subscriptions of both loads; clear() in destroy() disposes them but leaves the
     * container usable for later loads.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public LinePlanPresenter(LinePlanApi api, File folder, SchedulerProvider schedulerProvider) {
        this.api = api;
        this.folder = folder;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void setView(View view) {
        super.setView(view);
        // Each attach, including a repeated one, starts a fresh list load, so the view receives
        // the list without asking for it.
        reload();
    }

    public void reload() {
        showLoading(true);
        disposables.add(api.getLinePlans()
                .compose(schedulerProvider.<List<LinePlan>>applySchedulers())
                .subscribe(linePlans -> {
                    showLoading(false);
                    if (view != null) {
                        view.showLinePlans(linePlans);
                    }
                }, this::showError));
    }

    public void loadLinePlan(LinePlan linePlan) {
        showLoading(true);
        // fromCallable makes the blocking write a step of the chain, so an IOException from save()
        // reaches showError() just like a failed request.
        disposables.add(api.getLinePlanFile(linePlan.id())
                .flatMap(body -> Single.fromCallable(() -> save(body, new File(folder, fileName(linePlan)))))
                .compose(schedulerProvider.<File>applySchedulers())
                .subscribe(file -> {
                    showLoading(false);
                    if (view != null) {
                        view.showLinePlan(file);
                    }
                }, this::showError));
    }

    @Override
    public void destroy() {
        disposables.clear();
        super.destroy();
    }

    /**
     * One file per plan; a new download replaces the one before.
     */
    static String fileName(LinePlan linePlan) {
        // Any character other than a letter, digit, dot, underscore or hyphen becomes an
        // underscore, e.g. id "12/A b" gives "12_A_b.pdf".
        return linePlan.id().replaceAll("[^A-Za-z0-9._-]", "_") + ".pdf";
    }

    private static File save(ResponseBody body, File file) throws IOException {
        File parent = file.getParentFile();
        // Creates missing parent folders; a failed mkdirs() becomes an IOException, so the chain
        // reports it before a stream is opened.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KiB chunks until read() returns -1 at end of stream; FileOutputStream
            // starts the file empty, so an older copy is overwritten, not appended to.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            // Releases the response body even when opening the file or copying fails.
            body.close();
        }
        return file;
    }

    private void showLoading(boolean loading) {
        if (view != null) {
            view.showLoading(loading);
        }
    }

    private void showError(Throwable error) {
        showLoading(false);
        if (view != null) {
            view.showError(error);
        }
    }

    public interface View extends BasePresenter.BaseView {
        void showLinePlans(List<LinePlan> linePlans);

        void showLinePlan(File file);

        void showLoading(boolean show);

        void showError(Throwable error);
    }
}
