package de.belsanex.busguide.map;

import permissions.dispatcher.PermissionUtils;

/**
 * The permission check of MapFragment in the shape PermissionsDispatcher writes it: setMyLocationEnabled() runs once
 * ACCESS_FINE_LOCATION is held, else the permission is asked for and the answer comes back through
 * onRequestPermissionsResult.
 */
final class MapFragmentPermissionsDispatcher {
    private static final int REQUEST_SETMYLOCATIONENABLED = 0;

    private static final String[] PERMISSION_SETMYLOCATIONENABLED = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

    private MapFragmentPermissionsDispatcher() {
    }

    static void setMyLocationEnabledWithPermissionCheck(MapFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_SETMYLOCATIONENABLED)) {
            target.setMyLocationEnabled();
        } else {
            target.requestPermissions(PERMISSION_SETMYLOCATIONENABLED, REQUEST_SETMYLOCATIONENABLED);
        }
    }

    static void onRequestPermissionsResult(MapFragment target, int requestCode, int[] grantResults) {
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
}
