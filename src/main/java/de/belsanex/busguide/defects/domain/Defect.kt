package de.belsanex.busguide.defects.domain

/** A reported defect at a station, as the defect screens pass it on. */
class Defect
