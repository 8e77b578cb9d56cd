package de.belsanex.busguide.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import de.belsanex.busguide.R;
import de.belsanex.busguide.trafficinfo.Ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    @Before
    public void server() {
        StubServer.start();
        StubServer.resetData();
    }

    @Test
    public void aDeviceSignsUpChoosesItsLinesReadsTheirMessagesAndWrites() {
        // Not signed up: messaging asks for the login first.
        ActivityController<MessagingActivity> firstController = Robolectric.buildActivity(MessagingActivity.class).setup();
        MessagingActivity first = firstController.get();
        List<String> started = new ArrayList<>();
        // The loop reads every queued started intent, because the login may not be the first one.
        for (Intent intent; (intent = shadowOf(first).getNextStartedActivity()) != null; ) {
            started.add(intent.getComponent().getClassName());
        }
        // If this fails, the message shows every activity that was started.
        assertTrue(started.toString(), started.contains(LoginActivity.class.getName()));
        // Back from the login without signing up: the messages close.
        firstController.pause().resume();
        assertTrue(first.isFinishing());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login).performClick();
        Ui.until(login::isFinishing);
        // The login registers user U1 with messaging enabled on the server.
        assertTrue(StubServer.data("messaging").contains("\"userId\":\"U1\",\"enabled\":true"));

        ActivityController<MessagingActivity> controller = Robolectric.buildActivity(MessagingActivity.class).setup();
        MessagingActivity activity = controller.get();
        RecyclerView messages = activity.findViewById(R.id.recyclerView);
        // The messages load asynchronously; the wait holds until the one existing message is
        // bound.
        Ui.until(() -> messages.getAdapter().getItemCount() == 1);
        // The texts are the message's date and audience line, its title and its body.
        assertEquals(Arrays.asList("01.03.2024 09:00 · an alle", "Neue Nachtbuslinien",
                "Ab Freitag fahren die Nachtbusse auch am Wochenende im Halbstundentakt."), Ui.texts(messages));

        // The settings: the line 12 chosen and saved.
        activity.findViewById(R.id.actionButton).performClick();
        // The wait holds until the settings fragment is the only fragment and its list shows 5
        // rows.
        Ui.until(() -> activity.getSupportFragmentManager().getFragments().size() == 1
                && ((RecyclerView) activity.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 5);
        RecyclerView lines = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        // The child at index 2 is the checkbox for "Bus 12".
        CheckBox bus12 = (CheckBox) lines.getChildAt(2);
        assertEquals("Bus 12", bus12.getText().toString());
        bus12.performClick();
        activity.findViewById(R.id.save).performClick();
        Ui.until(() -> activity.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(StubServer.data("messaging").contains("\"lines\":[{\"id\":\"12\",\"name\":\"Bus 12\"}]"));

        // Resuming reloads the messages, and the list now holds two.
        controller.pause().resume();
        Ui.until(() -> messages.getAdapter().getItemCount() == 2);

        ((EditText) activity.findViewById(R.id.messageText)).setText("Der Bus 12 war heute pünktlich.");
        activity.findViewById(R.id.send).performClick();
        // Sending is confirmed by a dialog; the wait holds until one has been shown.
        Ui.until(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Ihre Nachricht wurde gesendet."));
        // The (?s) flag lets .* match across line breaks. The stored sent entry has the text, the
        // user U1 and a date.
        assertTrue(StubServer.data("messaging").matches("(?s).*\"sent\":\\[\\{\"text\":\"Der Bus 12 war heute pünktlich.\",\"userId\":\"U1\",\"date\".*"));
    }
}
