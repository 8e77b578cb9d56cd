package de.belsanex.busguide.mrr.mybike;

import de.belsanex.busguide.core.baseclasses.State;

import io.reactivex.Flowable;

import java.util.List;

/**
 * The bikes the logged-in user has rented at the moment.
 */
public interface MyBikeRepository {

    /**
     * The current list once, read with the token held at subscription. Without a token it is an
     * empty list; a failed request ends the stream with its error.
     */
    Flowable<List<MyBike>> myBikes();

    /**
     * The same list as State: loading, then idle with the list or error. Starts a request on
     * subscription and again on each reload().
     */
    Flowable<State<List<MyBike>>> getMyBikes();

    void reload();
}
