package de.belsanex.bearing;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class PermissionHelper {

    /**
     * Permissions needed for the location.
     */
    private static final String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Check if the location permission has been granted. If so use it. If not request
     * the permission.
     */
    static void requestLocation(BearingFragment fragment) {
        // Check if the location permission is already available.
        if (PermissionUtils.hasSelfPermissions(
                fragment.getActivity(), permissions)) {
            fragment.onLocationGranted();
        } else {
            // Location permission has not been granted.
            fragment.requestPermissions(permissions, 0);
        }
    }

    static void onRequestPermissionsResult(BearingFragment fragment,
                                           int requestCode, int[] grantResults) {
        // Must match the request code passed in requestLocation; results for any other code are
        // ignored.
        if (requestCode == 0) {

            if (PermissionUtils.verifyPermissions(grantResults)) {

                fragment.onLocationGranted();
            } else {

                // After a denial, Android reports no rationale when the user chose not to be asked
                // again, so another request would show no dialog.
                if (!fragment.shouldShowRequestPermissionRationale(
                        permissions[0])) {
                    fragment.onLocationNeverAskAgain();
                } else {
                    fragment.showDeniedForLocation();
                }


            }
        }
    }
}
