package de.belsanex.busguide.bikebox

import android.app.Activity
import android.content.Intent

import de.belsanex.lib.bikebox.domain.places.BikeBoxPlace
import de.belsanex.lib.bikebox.domain.places.BikeBoxRepository

/**
 * Opens the bike-box booking on a place: the place becomes the repository's selected one, and the
 * booking activity starts on it for a result (request 101, as the other ways into it).
 */
class BikeBoxDashboardPresenter(private val repository: BikeBoxRepository) {

    fun showDetail(activity: Activity, place: BikeBoxPlace) {
        repository.select(place)
        activity.startActivityForResult(Intent(activity, RadboxActivity::class.java), 101)
    }
}
