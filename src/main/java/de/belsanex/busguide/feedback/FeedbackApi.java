package de.belsanex.busguide.feedback;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FeedbackApi {
    /**
     * The server stores or forwards the feedback and answers 2xx with an empty body.
     */
    @POST("feedback")
    Completable sendFeedback(@Body FeedbackRequest request);
}
