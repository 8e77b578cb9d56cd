package de.belsanex.busguide.rentalbikes;

import android.support.v4.content.PermissionChecker;

import permissions.dispatcher.PermissionUtils;

/**
 * The PermissionsDispatcher helper of RentalBikeFragment: load() needs the fine location; without it the fragment
 * asks for it, and the answer leads to load() or showDeniedForLocation(). The check goes through the support
 * library, as the dispatcher's 3.x did.
 */
final class RentalBikeFragmentPermissionsDispatcher {
  private static final int REQUEST_LOAD = 1;

  private static final String[] PERMISSION_LOAD = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private RentalBikeFragmentPermissionsDispatcher() {
  }

  static void loadWithPermissionCheck(RentalBikeFragment target) {
    if (PermissionChecker.checkSelfPermission(target.getActivity(), PERMISSION_LOAD[0]) == PermissionChecker.PERMISSION_GRANTED) {
      target.load();
    } else {
      target.requestPermissions(PERMISSION_LOAD, REQUEST_LOAD);
    }
  }

  static void onRequestPermissionsResult(RentalBikeFragment target, int requestCode, int[] grantResults) {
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
