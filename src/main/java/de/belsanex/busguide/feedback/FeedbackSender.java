package de.belsanex.busguide.feedback;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import io.reactivex.Completable;

/**
 * Posts the feedback form; the result arrives on the scheduler provider's result thread.
 */
public class FeedbackSender {

    private final FeedbackApi api;
    private final SchedulerProvider schedulerProvider;

    public FeedbackSender(FeedbackApi api, SchedulerProvider schedulerProvider) {
        this.api = api;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * version is sent as the request's app field.
     */
    public Completable sendFeedback(String bundleIdentifier, String category, String topic, String feedback,
            String name, String email, String version, String os) {
        return Completable.defer(() -> api.sendFeedback(
                FeedbackRequest.create(bundleIdentifier, category, topic, email, feedback, name, version, os)))
                .compose(schedulerProvider.applySchedulers());
    }
}
