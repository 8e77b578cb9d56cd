/*
 * Starts the system Bluetooth settings screen through an Intent sent from the given context.
 */
package de.belsanex.busguide.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class BleUtil {

    private static boolean showSettingDialog = true;

    private static void openBluetoothSettings(final Context context, MaterialDialog dialog, DialogAction which) {
        // No FLAG_ACTIVITY_NEW_TASK is set, so the context needs to be an Activity. The dialog and
        // which arguments are not read.
        context.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
    }

    @SuppressLint("MissingPermission")
    public static void checkBluetoothStatus(final Context context) {

    }

}
