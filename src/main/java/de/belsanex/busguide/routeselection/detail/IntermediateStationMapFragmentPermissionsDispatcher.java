package de.belsanex.busguide.routeselection.detail;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * The dispatcher that PermissionsDispatcher's processor writes for IntermediateStationMapFragment's
 * location method, written by hand in its shape (the processor does not run in this build). The
 * check asks the platform through the support library, as the processor's support-era runtime
 * did.
 */
final class IntermediateStationMapFragmentPermissionsDispatcher {
    private static final int REQUEST_SETMYLOCATIONENABLED = 0;

    private static final String[] PERMISSION_SETMYLOCATIONENABLED = new String[] {
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private IntermediateStationMapFragmentPermissionsDispatcher() {
    }

    static void setMyLocationEnabledWithPermissionCheck(IntermediateStationMapFragment target) {
        if (hasSelfPermissions(target.getActivity(), PERMISSION_SETMYLOCATIONENABLED)) {
            target.setMyLocationEnabled();
        } else {
            target.requestPermissions(PERMISSION_SETMYLOCATIONENABLED, REQUEST_SETMYLOCATIONENABLED);
        }
    }

    static void onRequestPermissionsResult(IntermediateStationMapFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SETMYLOCATIONENABLED:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.setMyLocationEnabled();
                }
                break;
            default:
                break;
        }
    }

    private static boolean hasSelfPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
