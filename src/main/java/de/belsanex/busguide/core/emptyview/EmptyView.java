package de.belsanex.busguide.core.emptyview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.belsanex.busguide.R;

/**
 * Stands in for an empty list: a message and, where the user can fix the cause, a button that
 * opens the system screen for it. Those screens are started for a result from the activity, whose
 * onActivityResult (MainActivity) announces the return as a local broadcast; LocationSettingPresenter
 * and BleSettingPresenter pass it on to the screen, which then hides this view and loads again.
 * Each set... method makes the view visible; the screens hide it themselves.
 */
public class EmptyView extends LinearLayout {

    /**
     * The request codes that MainActivity.onActivityResult turns into LOCATION_ENABLE_ACTION,
     * BLE_ENABLE_ACTION and PERMISSION_ENABLE_ACTION.
     */
    public static final int REQUEST_LOCATION_SETTINGS = 2467;
    public static final int REQUEST_ENABLE_BLE = 3489;
    public static final int REQUEST_APP_SETTINGS = 3290;

    public EmptyView(Context context) {
        super(context);
        initConfig(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig(context);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConfig(context);
    }

    private void initConfig(Context context) {
        inflate(context, R.layout.view_empty, this);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * A plain message, e.g. "no result", without a button.
     */
    public void setEmptyView(String text) {
        show(text, null, null);
    }

    /**
     * The message the screen worked out for the Bluetooth state. Only when Bluetooth exists but
     * is switched off is there a button, which asks the system to switch it on.
     */
    @SuppressLint("MissingPermission")
    public void setBleView(String message, final Activity activity) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        boolean canEnable = activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                && adapter != null && !adapter.isEnabled();
        if (canEnable) {
            show(message, getContext().getString(R.string.empty_view_button_enable_bluetooth),
                    v -> activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                            REQUEST_ENABLE_BLE));
        } else {
            show(message, null, null);
        }
    }

    /**
     * Shown when the screen may not use the location. Without the permission the button opens the
     * app's settings, where it can be granted even after "never ask again"; with it, the location
     * itself is off and the button opens the location settings.
     */
    public void setPermissionView(final Activity activity) {
        boolean granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            show(getContext().getString(R.string.empty_view_location_permission),
                    getContext().getString(R.string.empty_view_button_app_settings),
                    v -> activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null)), REQUEST_APP_SETTINGS));
        } else {
            show(getContext().getString(R.string.title_enable_gps),
                    getContext().getString(R.string.empty_view_button_location_settings),
                    v -> activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            REQUEST_LOCATION_SETTINGS));
        }
    }

    /**
     * A null button text hides the button.
     */
    private void show(String text, String buttonText, OnClickListener listener) {
        ((TextView) findViewById(R.id.empty_view_text)).setText(text);
        Button button = (Button) findViewById(R.id.empty_view_button);
        button.setVisibility(buttonText == null ? GONE : VISIBLE);
        button.setText(buttonText);
        button.setOnClickListener(listener);
        setVisibility(VISIBLE);
    }
}
