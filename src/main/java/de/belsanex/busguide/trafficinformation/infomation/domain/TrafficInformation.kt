package de.belsanex.busguide.trafficinformation.infomation.domain

import java.util.Date

/**
 * A current disruption as the SRS server lists it. lines may be missing when no line is affected.
 */
data class TrafficInformation(
    val creationDate: Date,
    val title: String,
    val description: String,
    val lines: List<TrafficInformationLine>?
)

/**
 * An affected line: its transportation type and its number as shown to the user.
 */
data class TrafficInformationLine(
    val type: Int,
    val number: String
)
