package de.belsanex.busaccess.api.sender.webApi

/**
 * Body of a stop, service or door-signal request; the bus is named by its device MAC.
 */
data class RequestApiRequest(
    val deviceMac: String? = null
) {
    companion object {
        fun create(deviceMac: String?): RequestApiRequest = RequestApiRequest(deviceMac)
    }
}
