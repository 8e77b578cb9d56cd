/*
 * Answers from NotificationManagerCompat, created from the stored context on each call, so a
 * change in system settings shows at the next call.
 */
package de.belsanex.busguide.setting.app.push;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

public class PushNotificationRepositoryImpl implements PushNotificationRepository {

    private final Context context;

    public PushNotificationRepositoryImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
