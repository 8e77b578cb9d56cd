/*
 * Runs the fine-location permission flow for a NavigationFragment. If the permission is already
 * held it reports a grant straight away; otherwise it asks with request code 0 and later sorts the
 * result into three outcomes: granted, never ask again, or denied.
 */
package de.belsanex.navigation.fragment;

import android.Manifest;
import android.app.Activity;

import permissions.dispatcher.PermissionUtils;

final class LocationPermissionHelper {
	
	private static final String[] LOCATION_PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};

	static void requestLocationPermission(NavigationFragment fragment) {
		Activity activity = fragment.getActivity();
		if (PermissionUtils.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
			fragment.onLocationPermissionGranted();
		} else {
			// Request code 0 must match the only case that handlePermissionResult acts on; results
			// with any other code are ignored.
			fragment.requestPermissions(LOCATION_PERMISSIONS, 0);
		}
	}

	static void handlePermissionResult(
		NavigationFragment fragment, int requestCode, int[] results
	) {
		switch (requestCode) {
		case 0:
			if (PermissionUtils.verifyPermissions(results)) {
				fragment.onLocationPermissionGranted();
			} else if (!fragment.shouldShowRequestPermissionRationale(LOCATION_PERMISSIONS[0])) {
				fragment.onLocationPermissionNeverAskAgain();
			} else {
				fragment.showDeniedForLocation();
			}
			break;
		default:
			break;
		}
	}
}
