package de.belsanex.busguide.core.controller;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.config.Constant;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Station;

/**
 * The notifications of route guidance and of the bus radar. While a route runs, its service is
 * kept in the foreground by one ongoing notification that opens the route screen; messages for the
 * user arrive as separate notifications while the app is in the background.
 */
public class BusNotificationController {

    static final String CHANNEL_ROUTE = "route";
    static final String CHANNEL_BUS_RADAR = "bus_radar";

    static final int ROUTE_NOTIFICATION_ID = 4711;
    static final int ROUTE_INFO_NOTIFICATION_ID = 4712;
    static final int BLUETOOTH_NOTIFICATION_ID = 4713;

    private final Context context;
    private final NotificationManager notificationManager;

    private Service routeService;
    private PartialRoute walkway;

    public BusNotificationController(Context context, NotificationManager notificationManager) {
        this.context = context;
        this.notificationManager = notificationManager;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ROUTE,
                    context.getString(R.string.notification_channel_route), NotificationManager.IMPORTANCE_HIGH));
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_BUS_RADAR,
                    context.getString(R.string.notification_channel_bus_radar), NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * Puts the route service into the foreground with the ongoing route notification.
     */
    public void showRouteStartNotification(Service routeService) {
        this.routeService = routeService;
        routeService.startForeground(ROUTE_NOTIFICATION_ID, buildRouteNotification());
    }

    /**
     * A message of the route guidance, e.g. "get off at the next stop"; a newer one replaces it.
     */
    public void showRouteInfoNotification(String text) {
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ROUTE)
                .setSmallIcon(R.drawable.ic_notification_white)
                .setColor(ContextCompat.getColor(context, R.color.main_color))
                .setContentTitle(context.getString(R.string.notification_route_title))
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentIntent(openRouteIntent())
                .build();
        notificationManager.notify(ROUTE_INFO_NOTIFICATION_ID, notification);
    }

    /**
     * Shows the walking part the user is navigating in the route notification; null takes it out
     * again. Without a running route nothing is shown.
     */
    public void addWalkwayNavigation(PartialRoute partialRoute) {
        this.walkway = partialRoute;
        if (routeService != null) {
            notificationManager.notify(ROUTE_NOTIFICATION_ID, buildRouteNotification());
        }
    }

    /**
     * Ends route guidance: its notifications go, and its service leaves the foreground.
     */
    public void removeAllMessage() {
        walkway = null;
        notificationManager.cancel(ROUTE_INFO_NOTIFICATION_ID);
        notificationManager.cancel(ROUTE_NOTIFICATION_ID);
        if (routeService != null) {
            routeService.stopForeground(true);
            routeService = null;
        }
    }

    /**
     * Tells the user that the bus radar is searching over Bluetooth.
     */
    public void showBluetoothNotification() {
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_BUS_RADAR)
                .setSmallIcon(R.drawable.ic_notification_white)
                .setColor(ContextCompat.getColor(context, R.color.main_color))
                .setContentTitle(context.getString(R.string.notification_bus_radar_title))
                .setContentText(context.getString(R.string.notification_bus_radar_text))
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
        notificationManager.notify(BLUETOOTH_NOTIFICATION_ID, notification);
    }

    public void cancelBluetoothNotification() {
        notificationManager.cancel(BLUETOOTH_NOTIFICATION_ID);
    }

    private Notification buildRouteNotification() {
        String text = context.getString(R.string.notification_route_text);
        Station destination = walkway != null ? walkway.getLastStation() : null;
        if (destination != null && destination.getFullName() != null) {
            text = context.getString(R.string.notification_walkway_text, destination.getFullName());
        }
        return new NotificationCompat.Builder(context, CHANNEL_ROUTE)
                .setSmallIcon(R.drawable.ic_notification_white)
                .setColor(ContextCompat.getColor(context, R.color.main_color))
                .setContentTitle(context.getString(R.string.notification_route_title))
                .setContentText(text)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(openRouteIntent())
                .build();
    }

    /**
     * Opens the route screen in the main activity (extra OPEN_ROUTE). The activity is named by its
     * class name, so route guidance builds and runs without the main screen's classes.
     */
    private PendingIntent openRouteIntent() {
        Intent intent = new Intent().setClassName(context, "de.belsanex.busguide.core.MainActivity");
        intent.putExtra(Constant.OPEN_ROUTE, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return PendingIntent.getActivity(context, ROUTE_NOTIFICATION_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
