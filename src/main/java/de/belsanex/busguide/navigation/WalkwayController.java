/*
 * Starts and binds the navigation service for the walking part of a route and connects it to a
 * RouteController. startNavigation stores the partial route's track points, starts the service and
 * binds to it. When the binding connects, the callback sets the controller as delegate, hands over
 * the stored points and tells the delegate to update. stopWalkwayNavigation detaches the delegate
 * and listener, and unbinds only if a binding is recorded.
 */
package de.belsanex.busguide.navigation;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.Toast;

import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.navigation.beans.TrackPoint;
import de.belsanex.navigation.service.NavigationService;

import java.util.ArrayList;

public class WalkwayController {
    private final RouteController routeController;
    private boolean isWalkwayServiceBound;
    private NavigationService navigationService;
    /**
     * Set by startNavigation before binding and read in onServiceConnected, so the service
     * receives the points from the most recent call.
     */
    private ArrayList<TrackPoint> trackPoints = new ArrayList<>();
    private final ServiceConnection walkwayServiceServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            isWalkwayServiceBound = true;
            NavigationService.LocalBinder binder = (NavigationService.LocalBinder) service;
            navigationService = binder.getService();
            navigationService.setDelegate(routeController);
            navigationService.setTrackPoints(trackPoints);
            navigationService.setReadNavigationFinished(false);
            navigationService.notifyDelegate();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isWalkwayServiceBound = false;
        }
    };

    public WalkwayController(RouteController routeController) {
        this.routeController = routeController;
    }

    public void setNavigationServiceMute() {
        if (navigationService != null) {
            navigationService.setTTSWorking(false);
        }
    }

    /**
     * Because the service is started before binding, it keeps running after unbind. Any failure
     * shows a short toast instead of propagating to the caller.
     */
    public void startNavigation(Context context, PartialRoute partialRoute) {
        Intent intent = new Intent(context, NavigationService.class);
        trackPoints = partialRoute.getTrackPoints();
        try {
            context.startService(intent);
            context.bindService(intent, walkwayServiceServiceConnection, Context.BIND_AUTO_CREATE);
        } catch (Throwable throwable) {
            throwable.printStackTrace();

            try {
                Toast.makeText(context, "Routenberechnung fehlgeschlagen", Toast.LENGTH_SHORT)
                     .show();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The flag check avoids unbinding a connection that was never made or has already been
     * released, since unbindService rejects such a connection.
     */
    public void stopWalkwayNavigation(Context context) {
        if (navigationService != null) {
            navigationService.removeDelegate(routeController);
            navigationService.removeListener();
        }
        if (isWalkwayServiceBound) {
            isWalkwayServiceBound = false;
            context.unbindService(walkwayServiceServiceConnection);
        }
    }
}
