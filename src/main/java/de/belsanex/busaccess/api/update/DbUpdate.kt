package de.belsanex.busaccess.api.update

/**
 * One lookup database file the server offers; needUpdate flags a newer version than the one on the device.
 */
data class DbUpdate(
    val name: String = "",
    val needUpdate: Boolean = false
)
