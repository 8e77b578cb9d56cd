/*
 * Tests the speech controller against Robolectric's shadow engine, reading back the texts the
 * shadow recorded and the callbacks the status listener received. The first test expects a message
 * to be spoken once until clear(), and not at all once the preference is switched off. The second
 * calls onInit directly and expects failure unless initialisation succeeds and a German voice is
 * available.
 */
package de.belsanex.busguide.navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.speech.tts.TextToSpeech;

import de.belsanex.busguide.core.domain.PreferencesRepositoryImpl;
import de.belsanex.busguide.utils.TtsPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class TTSControllerTest {

    /**
     * Collects listener callbacks in call order, so the second test can compare the whole sequence
     * at once.
     */
    private final List<String> status = new ArrayList<>();

    private final TTSController.TextToSpeechStatusListener listener = new TTSController.TextToSpeechStatusListener() {
        @Override
        public void onInitializationSucceeded() {
            status.add("ok");
        }

        @Override
        public void onInitializationFailed() {
            status.add("failed");
        }
    };

    @Test
    public void speaksEachMessageOnceUntilClearedAndOnlyWhenSwitchedOn() {
        Application app = RuntimeEnvironment.getApplication();
        // A fresh preferences store is used unchanged, so the first assertions depend on speech
        // being on by default.
        TtsPreferences preferences = new TtsPreferences(new PreferencesRepositoryImpl(app));
        TTSController controller = new TTSController(app, preferences, listener);
        // Read after the controller is built, since the last engine instance is the one the
        // controller created.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());

        controller.speak("Haltestelle Markt.");
        controller.speak("Haltestelle Markt.");
        controller.speak("Sie haben Ihr Ziel erreicht.");
        // The repeated identical call adds nothing, so two texts are recorded, not three.
        assertEquals(Arrays.asList("Haltestelle Markt.", "Sie haben Ihr Ziel erreicht."), tts.getSpokenTextList());

        controller.clear();
        controller.speak("Haltestelle Markt.");
        // After clear() the earlier message counts as new again, which takes the list from two
        // texts to three.
        assertEquals(3, tts.getSpokenTextList().size());

        preferences.setTTSEnable(false);
        controller.speak("Haltestelle Rathaus.");
        // With speech switched off in the preferences, the list stays at three.
        assertEquals(3, tts.getSpokenTextList().size());
    }

    @Test
    public void reportsWhetherGermanCanBeSpoken() {
        Application app = RuntimeEnvironment.getApplication();
        TTSController controller = new TTSController(app, new TtsPreferences(new PreferencesRepositoryImpl(app)), listener);

        controller.onInit(TextToSpeech.ERROR);
        // no German voice: LANG_NOT_SUPPORTED
        controller.onInit(TextToSpeech.SUCCESS);
        // a German voice: the language is there (LANG_AVAILABLE)
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMANY);
        controller.onInit(TextToSpeech.SUCCESS);

        assertEquals(Arrays.asList("failed", "failed", "ok"), status);
    }
}
