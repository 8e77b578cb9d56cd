/*
 * Runs one version check per setView call; its subscription lives until the next setView or
 * destroy.
 */
package de.belsanex.busguide.validation;

import de.belsanex.busguide.core.baseclasses.BasePresenter;
import de.belsanex.busguide.core.errorhandling.RetrofitException;
import de.belsanex.busguide.core.rx.SchedulerProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Checks the app version with the backend once the view is set and tells the view when the
 * version is no longer supported; any other failure is only logged.
 */
public class ValidationPresenter extends BasePresenter<ValidationPresenter.View> {

    private final ValidationApi api;
    private final SchedulerProvider schedulerProvider;
    private Disposable disposable = Disposables.disposed();

    @Inject
    public ValidationPresenter(ValidationApi api, SchedulerProvider schedulerProvider) {
        this.api = api;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void setView(View view) {
        super.setView(view);

        // Drops a check still running from an earlier setView, so only one check can report to the
        // view; the field starts out disposed, so on the first call this does nothing.
        disposable.dispose();
        disposable = api.validate()
                .compose(schedulerProvider.applySchedulers())
                .subscribe(() -> Timber.d("App version valid"), error -> {
                    // Only the DEPRECATED type reaches the user; any other failure, such as a
                    // network error, is just logged.
                    if (RetrofitException.isRetrofitExceptionOfType(error, RetrofitException.Type.DEPRECATED)) {
                        // The view may have been cleared while the request was running.
                        if (this.view != null) this.view.showVersionInvalidError();
                    } else {
                        Timber.w(error, "Version check failed");
                    }
                });
    }

    @Override
    public void destroy() {
        disposable.dispose();
        super.destroy();
    }

    public interface View extends BasePresenter.BaseView {
        void showVersionInvalidError();
    }
}
