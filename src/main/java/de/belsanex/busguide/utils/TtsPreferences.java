package de.belsanex.busguide.utils;

import de.belsanex.busguide.core.domain.PreferencesRepository;

/**
 * Whether route guidance speaks its messages.
 */
public class TtsPreferences {

    /**
     * Stored preference key. Renaming it drops the saved choice.
     */
    private static final String TTS_ENABLE = "TTS_ENABLE";

    private final PreferencesRepository preferencesRepository;

    public TtsPreferences(PreferencesRepository preferencesRepository) {
        this.preferencesRepository = preferencesRepository;
    }

    public boolean isTTSEnable() {
        // Speaking is on until the user switches it off.
        return preferencesRepository.getBoolean(TTS_ENABLE, true);
    }

    public void setTTSEnable(boolean ttsEnable) {
        preferencesRepository.putBoolean(TTS_ENABLE, ttsEnable);
    }
}
