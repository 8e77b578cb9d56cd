package de.belsanex.busguide.messaging.domain.model

/**
 * A message a user writes.
 */
data class UserMessage(
    val userId: String,
    val text: String
)
