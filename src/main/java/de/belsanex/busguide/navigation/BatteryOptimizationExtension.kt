package de.belsanex.busguide.navigation

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.support.v4.app.Fragment

class BatteryOptimizationExtension {

    companion object {
        private const val REQUEST_CODE = 911
    }

    /**
     * Only the latest callback is kept. A new check replaces any pending one.
     */
    private var onOptimized: () -> Unit = {}

    /**
     * Continues [onOptimized] if the App isn't battery optimized or is granted the right to ignore it
     *
     * Calling onActivityResult with [REQUEST_CODE] will continue [onOptimized] if the User allowed the App
     * to ignore battery optimizations
     */
    fun checkBatteryOptimization(fragment: Fragment, onOptimized: () -> Unit = {}) {
        this.onOptimized = onOptimized
        val intent = Intent()
        val packageName = fragment.context?.packageName
        val pm = fragment.context?.getSystemService(Context.POWER_SERVICE) as? PowerManager
        // A null context or a missing PowerManager makes this false, so the callback runs without
        // asking the user.
        if (pm?.isIgnoringBatteryOptimizations(packageName) == false) {
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            intent.data = Uri.parse("package:$packageName")
            fragment.startActivityForResult(intent, REQUEST_CODE)
        } else {
            onOptimized()
        }
    }


    /**
     * Delegate onActivityResult if [requestCode] matches [REQUEST_CODE]
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        // If the user denies or cancels the request, the callback is never called.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            onOptimized()
        }
    }
}
