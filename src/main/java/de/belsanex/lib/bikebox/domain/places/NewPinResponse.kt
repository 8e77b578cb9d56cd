package de.belsanex.lib.bikebox.domain.places

/**
 * Answer to a new-pin request for a bike-box order: the new pin and the checksum that goes with
 * it; both are stored with the ticket.
 */
data class NewPinResponse(
    val pin: String,
    val checksum: String
)
