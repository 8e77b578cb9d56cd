/*
 * Keeps the latest message state in a BehaviorRelay that starts idle with an empty list.
 * messages() exposes the relay and reload feeds it: each reload emits loading, then either idle
 * with the server's list or an error state.
 */
package de.belsanex.busguide.messaging.domain.repository

import com.jakewharton.rxrelay2.BehaviorRelay
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.domain.PreferencesRepository
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.messaging.domain.model.Message
import de.belsanex.busguide.messaging.domain.webservice.MessagingApi
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * The messages of the user this device registered for messaging; without a registration there are
 * none.
 */
class MessageRepositoryImpl(
    private val api: MessagingApi,
    private val preferencesRepository: PreferencesRepository,
    private val schedulerProvider: SchedulerProvider
) : MessageRepository {

    private val state: BehaviorRelay<State<List<Message>>> = BehaviorRelay.createDefault(State.idle(emptyList()))

    /**
     * LATEST keeps only the newest state for a slow subscriber. A new subscriber gets the current
     * state at once.
     */
    override fun messages(): Flowable<State<List<Message>>> = state.toFlowable(BackpressureStrategy.LATEST)

    override fun reload() {
        val userId = preferencesRepository.getString(MessageSettingRepositoryImpl.MESSAGING_USER_ID, "")
        // Without a stored user id, no request is made and the state stays unchanged.
        if (userId.isEmpty()) return
        // onErrorReturn turns a failure into an error state, so the relay itself never receives an
        // error and later reloads still reach subscribers.
        api.messages(userId)
            .map { State.idle(it) }
            .onErrorReturn { State.error(it) }
            .compose(schedulerProvider.applySchedulers())
            .toFlowable()
            .startWith(State.loading())
            .subscribe(state)
    }
}
