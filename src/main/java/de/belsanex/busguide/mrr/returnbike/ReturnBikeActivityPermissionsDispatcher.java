package de.belsanex.busguide.mrr.returnbike;

import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;

import permissions.dispatcher.PermissionUtils;

/**
 * The PermissionsDispatcher helper of ReturnBikeActivity: load() needs the fine location; without it the
 * permission is asked for, and the answer leads to load() or showDeniedForLocation(). The check goes through the
 * support library, as the dispatcher's 3.x did.
 */
final class ReturnBikeActivityPermissionsDispatcher {
  private static final int REQUEST_LOAD = 0;

  private static final String[] PERMISSION_LOAD = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private ReturnBikeActivityPermissionsDispatcher() {
  }

  static void loadWithPermissionCheck(ReturnBikeActivity target) {
    if (PermissionChecker.checkSelfPermission(target, PERMISSION_LOAD[0]) == PermissionChecker.PERMISSION_GRANTED) {
      target.load();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_LOAD, REQUEST_LOAD);
    }
  }

  static void onRequestPermissionsResult(ReturnBikeActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LOAD:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.load();
      } else {
        target.showDeniedForLocation();
      }
      break;
      default:
      break;
    }
  }
}
