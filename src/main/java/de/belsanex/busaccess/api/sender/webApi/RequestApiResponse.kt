package de.belsanex.busaccess.api.sender.webApi

/**
 * Answer to a request; status true means the bus took the request.
 */
data class RequestApiResponse(
    val status: Boolean = false
) {
    companion object {
        fun create(status: Boolean): RequestApiResponse = RequestApiResponse(status)
    }
}
