package de.belsanex.lib.bikebox.domain.places

/**
 * A bike parking place of the bike-box service: where it is and the facility it offers. Its id is
 * sent as the unit id when a bike-box ticket is bought, its name as the location.
 */
data class BikeBoxPlace(
    val id: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val bikeParkingFacility: BikeParkingFacility
)

/**
 * The facility at a place. Its type tells single lockable boxes ("BOX") from a shared parking room
 * with numbered spaces; see isTypeBox.
 */
data class BikeParkingFacility(
    val type: String?,
    val bikeBoxes: List<BikeBox>
)
