package de.belsanex.busguide.routeselection.detail.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import de.belsanex.busguide.R
import de.belsanex.busguide.routeselection.model.Route
import timber.log.Timber

/**
 * Books the on-demand bus of a route in the operator's app: opens the app, or where it is not
 * installed, its page in the app store.
 */
fun showIokiApp(activity: Activity?, route: Route) {
    if (activity == null) return
    val packageName = activity.getString(R.string.ioki_app_package)
    val intent = activity.packageManager.getLaunchIntentForPackage(packageName)
        ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
    try {
        activity.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Timber.e(e, "No app to book the on-demand bus from %s", route.firstStation?.fullName)
    }
}
