package de.belsanex.busguide.messaging.domain.model

import java.util.Date

/**
 * A message sent to the user, to the lines they chose, or to all ("broadcast" topic).
 */
data class Message(
    val topic: String? = null,
    val title: String? = null,
    val text: String? = null,
    val date: Date? = null
)

/**
 * True only when topic equals "broadcast" exactly, case included.
 */
fun Message.isBroadcast(): Boolean = topic == "broadcast"
