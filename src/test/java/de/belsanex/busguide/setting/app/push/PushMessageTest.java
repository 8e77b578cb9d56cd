/*
 * Delivers pushes and token refreshes to the messaging services as intents, then checks the posted
 * notifications and the stub server's data. deliver builds a service from its class name, creates
 * it and starts it once with the intent. push builds a messaging event carrying type, title,
 * message and sender, and notifications reads everything posted through the shadowed
 * NotificationManager. The first test posts one notification per known type and follows the
 * disruption notification through the handling activity to the main screen. The second test seeds
 * preferences and server data, sends a new token, and waits for both server records to carry it.
 */
package de.belsanex.busguide.setting.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import de.belsanex.busguide.core.domain.PreferencesRepositoryImpl;
import de.belsanex.busguide.trafficinfo.Ui;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Pushes arrive as the host delivers them: the messaging services are started with FCM's intents. The services
 * and the activity a notification opens are in the main screen's build cycle, so they are named by their class
 * names here.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * The trailing dot lets a bare class name be appended to form the full name.
     */
    private static final String PACKAGE = "de.belsanex.busguide.setting.app.push.";

    @Before
    public void server() {
        StubServer.start();
        StubServer.resetData();
    }

    @SuppressWarnings("unchecked")
    private static void deliver(String service, Intent intent) throws ClassNotFoundException {
        // startCommand(0, 1) passes flags 0 and start id 1, handing the built intent to the
        // service as a single started command.
        Robolectric.buildService((Class<? extends Service>) Class.forName(PACKAGE + service), intent).create().startCommand(0, 1);
    }

    /**
     * The type is the raw name the service receives, such as "meldung", and the service maps it to
     * a PushType.
     */
    private static Intent push(String type, String title, String message) {
        return new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("type", type).putExtra("title", title)
                .putExtra("message", message).putExtra("from", "1234");
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void eachKnownPushTypeIsNotifiedAndItsNotificationOpensTheMainScreenWithIt() throws Exception {
        // Eight raw types are sent; the last one is not a known type.
        String[] types = {"meldung", "stoerung", "messaging", "ACCESSIBLE", "PLANNED", "SHORT_TERM", "SPECIAL", "werbung"};
        for (String type : types) {
            deliver("MyFirebaseMessagingService", push(type, "Titel " + type, "Text " + type));
            // each notification's PendingIntent is told apart by the millisecond it was made in
            Thread.sleep(2);
        }
        // The unknown type is dropped.
        List<Notification> shown = notifications();
        // Eight delivered minus the one unknown type leaves seven.
        assertEquals(7, shown.size());
        // The TreeMap sorts by title, so the string compared below does not depend on posting
        // order. Uppercase sorts before lowercase, which puts "Titel SPECIAL" ahead of "Titel
        // meldung".
        Map<String, Object> opened = new TreeMap<>();
        Notification disruption = null;
        for (Notification notification : shown) {
            // getSavedIntent returns the intent the PendingIntent was created from, that is, the
            // one a tap would start.
            Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(PACKAGE + "HandlePushActivity", intent.getComponent().getClassName());
            String title = notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
            // The type extra travels as a serializable PushType, so its toString gives the enum
            // constant's name.
            opened.put(title, intent.getSerializableExtra("type"));
            if (title.equals("Titel stoerung")) {
                disruption = notification;
            }
        }
        // The raw names meldung, stoerung and messaging become REPORT, DISRUPTION and MESSAGING.
        // The other raw names already equal their constant's name.
        assertEquals("{Titel ACCESSIBLE=ACCESSIBLE, Titel PLANNED=PLANNED, Titel SHORT_TERM=SHORT_TERM, Titel SPECIAL=SPECIAL, "
                + "Titel meldung=REPORT, Titel messaging=MESSAGING, Titel stoerung=DISRUPTION}", opened.toString());
        assertEquals("Text stoerung", disruption.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Tapped, the notification's activity hands type and message on to the main screen.
        Activity handler = Robolectric.buildActivity(Class.forName(PACKAGE + "HandlePushActivity").asSubclass(Activity.class),
                shadowOf(disruption.contentIntent).getSavedIntent()).setup().get();
        // The next started activity is the intent the handler sent on to the main screen.
        Intent main = shadowOf(handler).getNextStartedActivity();
        assertEquals("de.belsanex.busguide.core.MainActivity", main.getComponent().getClassName());
        assertEquals(PushType.DISRUPTION, main.getSerializableExtra("type"));
        assertEquals("Text stoerung", main.getStringExtra("message"));
        // The handler finishes itself after forwarding, so it does not stay on the back stack.
        assertTrue(handler.isFinishing());
    }

    @Test
    public void aNewTokenIsSentWithTheChosenPushesAndToMessaging() throws Exception {
        // The preferences are written before the token arrives, because the resent settings are
        // taken from them.
        PreferencesRepositoryImpl preferences = new PreferencesRepositoryImpl(RuntimeEnvironment.getApplication());
        preferences.putBoolean("TAG_SPECIAL_TRAFFIC_INFO", true);
        preferences.putString("MESSAGING_USER_ID", "U1");
        // The messaging record holds user U1 with an old token; the wait below requires it to be
        // replaced by the new one.
        StubServer.setData("messaging", "{\"nextUserId\":2,\"users\":[{\"userId\":\"U1\",\"enabled\":true,\"lines\":[],"
                + "\"token\":\"old\"}],\"sent\":[],\"messages\":[]}");

        // The token arrives as an extra of the NEW_TOKEN action.
        deliver("MyFirebaseInstanceIDService", new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "new-token"));
        // Both server records are awaited together: the device registration and the messaging user
        // each must carry the new token.
        Ui.until(() -> StubServer.data("srs-devices").contains("\"androidToken\":\"new-token\"")
                && StubServer.data("messaging").contains("\"token\":\"new-token\""));
        // The special information travels as the disruption pushes; reports stay off.
        assertTrue(StubServer.data("srs-devices"), StubServer.data("srs-devices").contains("\"meldungenActive\":false,\"stoerungenActive\":true"));
    }
}
