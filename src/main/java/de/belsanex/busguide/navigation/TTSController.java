/*
 * Wraps Android's TextToSpeech engine, set to German, and speaks each distinct text at most once
 * until clear or onDestroy empties the record of spoken texts. The constructor starts the engine
 * with this object as its init listener. onInit later sets the language and reports success or
 * failure to the supplied status listener. speak checks the user's TTS preference and the engine,
 * skips texts already recorded, and queues new ones behind any speech in progress. onDestroy stops
 * and shuts down the engine and drops the reference, after which speak does nothing.
 */
package de.belsanex.busguide.navigation;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import de.belsanex.busguide.utils.TtsPreferences;

import java.util.HashSet;
import java.util.Locale;

import timber.log.Timber;

public class TTSController implements TextToSpeech.OnInitListener {
    private final TextToSpeechStatusListener textToSpeechStatusListener;
    private TextToSpeech textToSpeech;
    private final TtsPreferences ttsPreferences;

    /**
     * Texts already handed to the engine. A text stays here after it has been spoken, so repeating
     * it is ignored until clear runs.
     */
    private HashSet<String> texts = new HashSet<>();

    public TTSController(Context context, TtsPreferences ttsPreferences, final TextToSpeechStatusListener textToSpeechStatusListener) {
        this.textToSpeechStatusListener = textToSpeechStatusListener;
        this.ttsPreferences = ttsPreferences;
        // Engine start is asynchronous and onInit arrives later, so speak can be reached before
        // the language has been set.
        this.textToSpeech = new TextToSpeech(context, this);
    }

    /**
     * QUEUE_ADD makes the text wait behind current speech. If the engine returns ERROR, the text
     * is dropped from the record so a later speak call can try it again.
     */
    private void ttsGreater21(String text) {
        String utteranceId = this.hashCode() + "";
        if (textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, utteranceId) == TextToSpeech.ERROR) {
            texts.remove(text);
        }
    }

    public void clear() {
        texts.clear();
    }

    /**
     * A second call finds textToSpeech null and only clears the record. If stop or shutdown
     * throws, the error is logged and the reference stays set.
     */
    public void onDestroy() {
        clear();

        if (textToSpeech != null) {
            try {
                textToSpeech.stop();
                textToSpeech.shutdown();
                textToSpeech = null;
            } catch (Throwable e) {
                Timber.w(e, "onDestroy");
            }
        }
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            try {
                int result = textToSpeech.setLanguage(Locale.GERMAN);
                // LANG_AVAILABLE and the country-level availability codes count as success. Any
                // other result reaches a failure branch and is reported as failure.
                switch (result) {
                    case TextToSpeech.LANG_AVAILABLE:
                    case TextToSpeech.LANG_COUNTRY_AVAILABLE:
                    case TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE:
                        textToSpeechStatusListener.onInitializationSucceeded();
                        Timber.d("set language SUCCESS");
                        break;
                    case TextToSpeech.LANG_MISSING_DATA:
                        textToSpeechStatusListener.onInitializationFailed();

                        Timber.w("set language failed: TextToSpeech.LANG_MISSING_DATA");
                        break;
                    case TextToSpeech.LANG_NOT_SUPPORTED:
                        textToSpeechStatusListener.onInitializationFailed();

                        Timber.w("set language failed: TextToSpeech.LANG_NOT_SUPPORTED");
                        break;
                    default:
                        textToSpeechStatusListener.onInitializationFailed();

                        Timber.w("set language failed %d ", result);
                        break;
                }
            } catch (Throwable throwable) {
                textToSpeechStatusListener.onInitializationFailed();
            }
        } else {
            Timber.w("initialization failed, status %d", status);
            textToSpeechStatusListener.onInitializationFailed();
        }
    }

    /**
     * Example with TTS enabled: calling speak("A") twice queues "A" once, and after clear()
     * speak("A") queues it again. Nothing is recorded while TTS is disabled, so a text skipped
     * then can still be spoken later.
     */
    public void speak(String text) {
        if (ttsPreferences.isTTSEnable() && textToSpeech != null) {

            if (texts.contains(text)) {
                return;
            } else {
                Timber.d(text);
                texts.add(text);
            }

            ttsGreater21(text);
        }
    }

    public interface TextToSpeechStatusListener {
        void onInitializationSucceeded();

        void onInitializationFailed();
    }
}
