package de.belsanex.busguide.setting.app.push;

/**
 * Whether the system lets this app show notifications at all.
 */
public interface PushNotificationRepository {

    boolean areNotificationsEnabled();
}
