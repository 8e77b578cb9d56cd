package de.belsanex.busguide.radar;

import permissions.dispatcher.PermissionUtils;

/**
 * The permission check of BusRadarFragment in the shape PermissionsDispatcher writes it for its @NeedsPermission and
 * @OnPermissionDenied methods: scan() runs once all five permissions are held, else they are asked for; a refusal
 * calls showDeniedForLocation().
 */
final class BusRadarFragmentPermissionsDispatcher {
    private static final int REQUEST_SCAN = 0;

    private static final String[] PERMISSION_SCAN = new String[] {"android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE"};

    private BusRadarFragmentPermissionsDispatcher() {
    }

    static void scanWithPermissionCheck(BusRadarFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_SCAN)) {
            target.scan();
        } else {
            target.requestPermissions(PERMISSION_SCAN, REQUEST_SCAN);
        }
    }

    static void onRequestPermissionsResult(BusRadarFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SCAN:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.scan();
                } else {
                    target.showDeniedForLocation();
                }
                break;
            default:
                break;
        }
    }
}
