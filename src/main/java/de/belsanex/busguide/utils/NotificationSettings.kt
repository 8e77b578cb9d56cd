package de.belsanex.busguide.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.support.v4.app.NotificationManagerCompat

/**
 * Whether the system lets this app post notifications.
 */
fun Context.areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(this).areNotificationsEnabled()

@JvmName("areNotificationsEnabledFor")
fun areNotificationsEnabled(context: Context): Boolean = context.areNotificationsEnabled()

/**
 * The system screen with this app's notification settings (from Android O on); before O there is
 * none, and the app's details screen is opened instead.
 */
fun Context.notificationSetting(): Intent =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else {
            applicationSetting()
        }

/**
 * The system screen with this app's details, where notifications and permissions can be changed.
 */
fun Context.applicationSetting(): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
