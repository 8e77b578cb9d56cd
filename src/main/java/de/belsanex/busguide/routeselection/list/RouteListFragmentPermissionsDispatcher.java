package de.belsanex.busguide.routeselection.list;

import permissions.dispatcher.PermissionUtils;

/**
 * The PermissionsDispatcher helper of RouteListFragment: loadRoute() needs the fine location (a
 * stop of the trip is the current location); without it the fragment asks for it, and the answer
 * leads to loadRoute() or showDeniedForLocation().
 */
final class RouteListFragmentPermissionsDispatcher {
  private static final int REQUEST_LOADROUTE = 3;

  private static final String[] PERMISSION_LOADROUTE = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  private RouteListFragmentPermissionsDispatcher() {
  }

  static void loadRouteWithPermissionCheck(RouteListFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_LOADROUTE)) {
      target.loadRoute();
    } else {
      target.requestPermissions(PERMISSION_LOADROUTE, REQUEST_LOADROUTE);
    }
  }

  static void onRequestPermissionsResult(RouteListFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LOADROUTE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.loadRoute();
      } else {
        target.showDeniedForLocation();
      }
      break;
      default:
      break;
    }
  }
}
