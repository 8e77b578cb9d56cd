package de.belsanex.busguide.messaging.domain.repository

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.messaging.domain.model.Message
import io.reactivex.Flowable

/**
 * The messages sent to the user; a messaging push asks for them again.
 */
interface MessageRepository {

    fun messages(): Flowable<State<List<Message>>>

    /**
     * Loads the messages again; messages() emits the result.
     */
    fun reload()
}
