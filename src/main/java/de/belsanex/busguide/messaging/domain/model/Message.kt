package de.belsanex.busguide.messaging.domain.model

/**
 * True only when topic equals "broadcast" exactly, case included.
 */
fun Message.isBroadcast(): Boolean = topic == "broadcast"
