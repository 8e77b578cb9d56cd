package de.belsanex.busguide.core.widgets.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.afollestad.materialdialogs.MaterialDialog;

import de.belsanex.busguide.R;

/**
 * The one dialog that the screens talking to buses over Bluetooth share: when such a screen
 * resumes while Bluetooth is off, it asks the user to switch it on. However many of them resume,
 * at most one such dialog is open. Switching on is started for a result from the activity, whose
 * onActivityResult (MainActivity) announces it as BLE_ENABLE_ACTION.
 */
public class SingleDialog {

    /**
     * The request code that MainActivity.onActivityResult turns into BLE_ENABLE_ACTION.
     */
    static final int REQUEST_ENABLE_BLE = 3489;

    private static SingleDialog instance;

    private Dialog dialog;

    private SingleDialog() {
    }

    /**
     * A dialog that belonged to another activity went with that activity's window and is
     * forgotten.
     */
    public static SingleDialog getInstance(Activity activity) {
        if (instance == null) {
            instance = new SingleDialog();
        }
        if (instance.dialog != null && instance.dialog.getOwnerActivity() != activity) {
            instance.dialog = null;
        }
        return instance;
    }

    /**
     * Without Bluetooth LE on the device there is nothing to ask; once Bluetooth is on, an open
     * dialog is closed.
     */
    @SuppressLint("MissingPermission")
    public void onResume(final Activity activity) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        boolean bluetoothOff = activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                && adapter != null && !adapter.isEnabled();
        if (!bluetoothOff) {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new MaterialDialog.Builder(activity)
                .title(R.string.single_dialog_bluetooth_title)
                .content(R.string.error_bluetooth_off)
                .cancelable(true)
                .positiveText(R.string.single_dialog_bluetooth_enable)
                .negativeText(R.string.dialog_btn_close)
                .onPositive((d, which) -> activity.startActivityForResult(
                        new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BLE))
                .show();
        dialog.setOwnerActivity(activity);
    }
}
