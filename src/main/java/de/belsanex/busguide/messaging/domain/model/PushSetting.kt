package de.belsanex.busguide.messaging.domain.model

/**
 * The messaging registration of this device. The server assigns userId on register; enabled
 * switches the pushes, lines limits them.
 */
data class PushSetting(
    val userId: String? = null,
    val enabled: Boolean = false,
    val lines: List<Line> = emptyList(),
    val token: String? = null
)
