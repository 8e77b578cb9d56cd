/*
 * Fetches the logged-in user's rented bikes from MyBikeApi, once through myBikes() or repeatedly
 * through getMyBikes(). getMyBikes() runs myBikes() once for its own signal at subscription and
 * again for each signal that reload() puts into reloadTrigger. Each subscriber of getMyBikes() has
 * its own chain, so one reload() starts one request per active subscriber, and a reload() with no
 * subscriber is lost.
 */
package de.belsanex.busguide.mrr.mybike;

import com.jakewharton.rxrelay2.PublishRelay;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;
import de.belsanex.lib.newticket.utils.Empty;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.Collections;
import java.util.List;

import solid.optional.Optional;

public class MyBikeRepositoryImpl implements MyBikeRepository {

    private final MyBikeApi api;
    private final MrrUserSessionRepository userSessionRepository;
    private final SchedulerProvider schedulerProvider;

    private final PublishRelay<Empty> reloadTrigger = PublishRelay.create();

    public MyBikeRepositoryImpl(MyBikeApi api,
                                MrrUserSessionRepository userSessionRepository,
                                SchedulerProvider schedulerProvider) {
        this.api = api;
        this.userSessionRepository = userSessionRepository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Flowable<List<MyBike>> myBikes() {
        // defer reads the token at each subscription, so every reload round sees the token as it
        // is at that moment.
        return Flowable.defer(() -> {
            Optional<String> token = userSessionRepository.getSessionTokenOptional();
            if (!token.isPresent()) {
                // No request is made; in getMyBikes() this becomes idle with an empty list, not an
                // error.
                return Flowable.just(Collections.<MyBike>emptyList());
            }
            return api.getMyBikes(MyBikeRequest.create(token.get()))
                    .toFlowable()
                    .compose(schedulerProvider.applySchedulers());
        });
    }

    /**
     * LATEST keeps only the newest pending signal, which is enough because signals carry no data.
     * A subscriber sees loading and then idle with the list, and after each reload() loading and
     * idle again.
     */
    @Override
    public Flowable<State<List<MyBike>>> getMyBikes() {
        // Each reload replaces a request still running; errors become an error state, so the
        // stream stays open for the next reload.
        return reloadTrigger.toFlowable(BackpressureStrategy.LATEST)
                .startWith(Empty.EMPTY)
                .switchMap(ignored -> myBikes()
                        .map(State::idle)
                        .onErrorReturn(State::error)
                        .startWith(State.loading()));
    }

    @Override
    public void reload() {
        reloadTrigger.accept(Empty.EMPTY);
    }
}
