/*
 * Opens a link in a Custom Tab tinted with the app's toolbar color, and does nothing when context
 * or url is null or when no app on the device can handle the link.
 */
package de.belsanex.busguide.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.support.customtabs.CustomTabsIntent
import android.support.v4.content.ContextCompat

import de.belsanex.busguide.R

fun openUrl(context: Context?, url: String?) {
    if (context != null && url != null) {
        val builder = CustomTabsIntent.Builder()
        // Shows the page title in the tab's toolbar, not only the URL.
        builder.setShowTitle(true)
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.toolbar_background))
        try {
            builder.build().launchUrl(context, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            // No app on this device handles the link.
        }
    }
}
