/*
 * Receives data push messages, maps their type string to a PushType, runs a type-specific side
 * action and then shows a notification that opens HandlePushActivity with the message and type.
 * Known types are three lowercase codes and the names of four CurrentInfoType constants; anything
 * else is logged and dropped without a notification. Report and disruption pushes are logged
 * through fabric with their title, and messaging pushes trigger a repository reload on the main
 * thread.
 */
package de.belsanex.busguide.setting.app.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.currentinfo.CurrentInfoType;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.messaging.domain.repository.MessageRepository;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

  public static final String TAG_MESSAGE = "message";
  public static final String MESSAGE_TYPE = "type";

  private static final String CHANNEL_ID = "push";
  private static final String TYPE_REPORT = "meldung";
  private static final String TYPE_DISRUPTION = "stoerung";
  private static final String TYPE_MESSAGING = "messaging";

  NotificationManager notificationManager;
  FabricPresenter fabric;
  Resources resources;
  MessageRepository messageRepository;

  public MyFirebaseMessagingService() {
    // Injection must come first: the channel setup below reads resources and notificationManager,
    // which are null until then.
    AppController.getInstance().rootComponent().inject(this);

    // Notification channels exist only from Android O; on earlier versions the channel id given to
    // the builder has no effect.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
          resources.getString(R.string.notification_channel_traffic_info),
          NotificationManager.IMPORTANCE_HIGH);
      notificationChannel.enableVibration(true);
      notificationManager.createNotificationChannel(notificationChannel);
    }
  }

  /**
   * The type and message are put into the intent extras so the opened activity can tell what to
   * show.
   */
  private void sendNotification(final PushType pushType, final String title, final String message) {
    Intent intent = new Intent(this, HandlePushActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    Bundle bundle = new Bundle();
    bundle.putString(TAG_MESSAGE, message);
    bundle.putSerializable(MESSAGE_TYPE, pushType);

    intent.putExtras(bundle);
    // The current time, cut to int, is used as request code so each pending intent is distinct in
    // practice and does not reuse the extras of an earlier one with the same code.
    PendingIntent pendingIntent = PendingIntent.getActivity(this,
        (int) System.currentTimeMillis(), intent, 0);

    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
        .setContentText(message)
        .setAutoCancel(true)
        .setContentIntent(pendingIntent)
        .setVibrate(new long[]{0L})
        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
        .setSmallIcon(R.drawable.ic_notification_white)
        .setColor(ContextCompat.getColor(this, R.color.notification_bg));

    // A null or empty title leaves the notification with only its text.
    if (title != null && !title.isEmpty()) {
      notificationBuilder.setContentTitle(title);
    }

    // generateViewId returns a new id per call, so each push becomes a separate notification
    // instead of replacing the last one.
    notificationManager.notify(View.generateViewId(), notificationBuilder.build());
  }

  @Override
  public void onMessageReceived(final RemoteMessage remoteMessage) {
    // Values come from the data payload only; a missing key yields null.
    Map<String, String> data = remoteMessage.getData();
    String param = data.get(MESSAGE_TYPE);
    String title = data.get("title");
    String message = data.get(TAG_MESSAGE);
    Timber.d("onMessageReceived: [%s][%s][%s]", param, title, message);

    // The constants are on the left of equals, so a missing type (null) matches nothing and ends
    // as null.
    PushType type;
    if (TYPE_REPORT.equals(param)) {
      type = PushType.REPORT;
    } else if (TYPE_DISRUPTION.equals(param)) {
      type = PushType.DISRUPTION;
    } else if (TYPE_MESSAGING.equals(param)) {
      type = PushType.MESSAGING;
    } else if (CurrentInfoType.ACCESSIBLE.name().equals(param)) {
      type = PushType.ACCESSIBLE;
    } else if (CurrentInfoType.PLANNED.name().equals(param)) {
      type = PushType.PLANNED;
    } else if (CurrentInfoType.SHORT_TERM.name().equals(param)) {
      type = PushType.SHORT_TERM;
    } else if (CurrentInfoType.SPECIAL.name().equals(param)) {
      type = PushType.SPECIAL;
    } else {
      type = null;
    }

    if (type == null) {
      Timber.e("Unknown type %s", param);
      return;
    }

    // Only three types have a side action; the four CurrentInfoType-based types go straight to the
    // notification.
    switch (type) {
      case REPORT:
        fabric.logReceiveReportPush(title);
        break;

      case DISRUPTION:
        fabric.logReceiveDisruptionPush(title);
        break;

      case MESSAGING:
        // reload on the main thread
        AndroidSchedulers.mainThread().createWorker().schedule(() -> {
          messageRepository.reload();
        });
        break;
    }

    // Every recognised type reaches this point, the messaging type included, so all of them
    // produce a notification.
    sendNotification(type, title, message);
  }
}
