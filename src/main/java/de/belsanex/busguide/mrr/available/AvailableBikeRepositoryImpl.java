/*
 * Loads the bikes available at a station through AvailableBikeApi and wraps the answer in State
 * values, emitting loading first and then a result or an error.
 */
package de.belsanex.busguide.mrr.available;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import solid.optional.Optional;

public class AvailableBikeRepositoryImpl implements AvailableBikeRepository {

    private final AvailableBikeApi api;
    private final MrrUserSessionRepository userSessionRepository;
    private final SchedulerProvider schedulerProvider;

    public AvailableBikeRepositoryImpl(AvailableBikeApi api,
                                       MrrUserSessionRepository userSessionRepository,
                                       SchedulerProvider schedulerProvider) {
        this.api = api;
        this.userSessionRepository = userSessionRepository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Flowable<State<List<AvailableBike>>> getBikes(String stationId) {
        // Single.just evaluates its argument immediately, so the session token is read when
        // getBikes is called, not when the stream is subscribed. With no token the chain completes
        // empty after the loading state. replace removes every occurrence of the fixed prefix from
        // stationId, so that prefix followed by 42 is sent as 42. Failures up to this point,
        // including the API call, become State.error instead of ending the stream with an error.
        // startWith puts State.loading ahead of everything else.
        return Single.just(userSessionRepository.getSessionTokenOptional())
                .filter(Optional::isPresent)
                .map(sessionToken -> AvailableRequest.create(sessionToken.get(), stationId.replace("metropolradruhr:", "")))
                .flatMapSingleElement(api::getBikes)
                .map(State::idle)
                .onErrorReturn(State::error)
                .compose(schedulerProvider.applySchedulers())
                .toFlowable()
                .startWith(State.loading());
    }
}
