/*
 * Picks the screen to open at startup: builds whose application ID has the checked prefix show a
 * config-selection screen on first install, and every other case opens the main screen.
 */
package de.belsanex.busguide.utils

import android.content.Context
import android.content.Intent

import de.belsanex.busguide.BuildConfig
import de.belsanex.busguide.core.MainActivity
import de.belsanex.busguide.muelheim.SelectConfigActivity

private val PERSISTED_STORAGE_NAME = "PersistedMapTagLastSeenMap"
private val PERSISTED_STORAGE_KEY = "SHOW_DRAWING_TUTORIAL_DIALOG"

/**
 * Counts as a first install when the stored key is absent, whatever its value would be.
 */
private fun isFirstInstall(context: Context): Boolean {
    val lastSeenTagPreferences = context.getSharedPreferences(PERSISTED_STORAGE_NAME, Context.MODE_PRIVATE)
    return !lastSeenTagPreferences.contains(PERSISTED_STORAGE_KEY)
}

fun startFirstActivity(context: Context, alreadySet: Boolean) {
    // All three conditions must hold, so alreadySet being true always skips the selection screen.
    val doFirstStartup = BuildConfig.APPLICATION_ID.startsWith("de.ivanto.evag") && !alreadySet && isFirstInstall(context)

    if (doFirstStartup) {
        val intent = Intent(context, SelectConfigActivity::class.java)
        context.startActivity(intent)
    } else {
        startMainActivity(context)
    }
}

fun startMainActivity(context: Context) {

    val intent = Intent(context, MainActivity::class.java)
    // CLEAR_TOP finishes any activities above an existing MainActivity in the task.
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

    context.startActivity(intent)
}
