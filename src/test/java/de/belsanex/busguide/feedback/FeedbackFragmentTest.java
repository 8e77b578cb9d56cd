/*
 * Opens FeedbackFragment in a TabTestActivity and checks when its send button is enabled. It then
 * sends the form and reads back the record that StubServer stored under "feedback" to see which
 * fields arrived.
 */
package de.belsanex.busguide.feedback;

import static de.belsanex.busguide.TabTestActivity.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.belsanex.busguide.R;
import de.belsanex.busguide.TabTestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {

    @Before
    public void server() {
        StubServer.start();
        StubServer.resetData();
    }

    @Test
    public void theFormIsSentOnlyWhenTextNameAndEmailAreValidAndTheServerKeepsItsFields() {
        TabTestActivity activity = Robolectric.buildActivity(TabTestActivity.class,
                TabTestActivity.intent(RuntimeEnvironment.getApplication(), FeedbackFragment.class)).setup().get();
        // The send button may not exist right after setup, so the test waits for it before reading
        // its state.
        waitUntil(() -> activity.findViewById(R.id.sendBtn) != null);
        Button send = activity.findViewById(R.id.sendBtn);
        assertFalse(send.isEnabled());

        ((EditText) activity.findViewById(R.id.feedbackEdt)).setText("Der Bus 4 war pünktlich.");
        ((EditText) activity.findViewById(R.id.nameEdt)).setText("Erika");
        ((EditText) activity.findViewById(R.id.emailEdt)).setText("erika@");
        // All three fields are filled, but an address with nothing after the @ keeps the button
        // disabled.
        assertFalse("an invalid e-mail is refused", send.isEnabled());
        ((EditText) activity.findViewById(R.id.emailEdt)).setText("erika@example.org");
        // With text, name and a full address the button enables; emptying the text disables it
        // again, and the text is then restored before sending.
        assertTrue(send.isEnabled());
        ((EditText) activity.findViewById(R.id.feedbackEdt)).setText("");
        assertFalse("an empty text is refused", send.isEnabled());
        ((EditText) activity.findViewById(R.id.feedbackEdt)).setText("Der Bus 4 war pünktlich.");

        // With radioButton1 selected and "Lob" typed as the topic, the stored record's category is
        // "Lob", as asserted below.
        activity.findViewById(R.id.radioButton1).performClick();
        ((EditText) activity.findViewById(R.id.topicEdt)).setText("Lob");
        send.performClick();
        // Sending completes asynchronously, so the test waits until a toast exists before checking
        // that it reports success.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(activity.getString(R.string.title_feedback_send_success), ShadowToast.getTextOfLatestToast());
        // The feedback data is a JSON array; the reset in server() runs before each test, so
        // element 0 is taken as this test's post.
        JsonObject sent = new Gson().fromJson(StubServer.data("feedback"), JsonArray.class).get(0).getAsJsonObject();
        assertEquals("Lob", sent.get("category").getAsString());
        assertEquals("Der Bus 4 war pünktlich.", sent.get("feedback").getAsString());
        assertEquals("Erika", sent.get("name").getAsString());
        assertEquals("erika@example.org", sent.get("email").getAsString());
        // The app field carries the version string the form supplies itself; the test never typed
        // it.
        assertEquals("Busguide-3.1.107", sent.get("app").getAsString());
    }
}
