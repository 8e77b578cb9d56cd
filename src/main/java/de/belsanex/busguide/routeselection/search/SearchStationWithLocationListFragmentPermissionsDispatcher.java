package de.belsanex.busguide.routeselection.search;

import permissions.dispatcher.PermissionUtils;

/**
 * The PermissionsDispatcher helper of SearchStationWithLocationListFragment: loadData() needs the
 * fine location; without it the fragment asks for it, and the answer leads to loadData() or
 * showDeniedForLocation().
 */
final class SearchStationWithLocationListFragmentPermissionsDispatcher {
  private static final int REQUEST_LOADDATA = 2;

  private static final String[] PERMISSION_LOADDATA = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private SearchStationWithLocationListFragmentPermissionsDispatcher() {
  }

  static void loadDataWithPermissionCheck(SearchStationWithLocationListFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_LOADDATA)) {
      target.loadData();
    } else {
      target.requestPermissions(PERMISSION_LOADDATA, REQUEST_LOADDATA);
    }
  }

  static void onRequestPermissionsResult(SearchStationWithLocationListFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LOADDATA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.loadData();
      } else {
        target.showDeniedForLocation();
      }
      break;
      default:
      break;
    }
  }
}
