/*
 * Persists navigation settings in a private SharedPreferences file. Each setter writes a single
 * key with apply(), which saves in the background, and each getter supplies its own default when
 * the key is absent. The notification mode (sound, vibration or mute) is stored as one integer,
 * separate from the sound boolean.
 */
package f.a.c.navigation;

import android.content.Context;
import android.content.SharedPreferences;

public class NavigationPreferences {

    /**
     * Changing any of these key strings would orphan values already stored on devices.
     */
    private static final String LAST_TOUR_ID_KEY = "LAST_TOUR_ID_KEY";
    private static final String START_STOP_INDEX_KEY = "START_STOP_INDEX_KEY";
    private static final String DIRECTION_INVERTED_KEY = "DIRECTION_INVERTED_KEY";
    private static final String SOUND_ENABLED_KEY = "SOUND_ENABLED_KEY";
    private static final String CENTER_ON_MAP = "CENTER_ON_MAP";
    private static final String NAVIGATION_PREFS = "navigation";
    /**
     * Key of the integer notification mode written by setSound, setVibration and setMute.
     */
    private static final String BEARING_STATUS_NAVIGATION = "BEARING_STATUS_NAVIGATION";


    private final SharedPreferences preferences;

    public NavigationPreferences(Context context) {
        preferences = context.getSharedPreferences(NAVIGATION_PREFS, Context.MODE_PRIVATE);
    }

    public void setLastTourId(long tourId) {
        preferences.edit().putLong(LAST_TOUR_ID_KEY, tourId).apply();
    }

    public long getLastTourId() {
        // -1 means no tour id has been stored yet.
        return preferences.getLong(LAST_TOUR_ID_KEY, -1L);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setStartStopIndex(int index) {
        preferences.edit().putInt(START_STOP_INDEX_KEY, index).apply();
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setDirectionInverted(boolean inverted) {
        preferences.edit().putBoolean(DIRECTION_INVERTED_KEY, inverted).apply();
    }

    /**
     * Returns last known status
     * (vibration, mute or sound)
     *
     * @return 1, 2 or 0
     */
    public int getLastStatus() {
        // Values are 0 for sound, 1 for vibration and 2 for mute, matching the three setters
        // below; with nothing stored the mode is mute.
        return preferences.getInt(BEARING_STATUS_NAVIGATION, 2);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setSoundEnabled(boolean soundEnabled) {
        preferences.edit().putBoolean(SOUND_ENABLED_KEY, soundEnabled).apply();
    }

    public boolean getSoundEnabled() {
        // Sound stays off until it is enabled; this flag is independent of the mode set by
        // setSound.
        return preferences.getBoolean(SOUND_ENABLED_KEY, false);
    }

    public void setCenterOnMap(boolean value) {
        preferences.edit().putBoolean(CENTER_ON_MAP, value).apply();
    }

    public boolean getCenterOnMap() {
        // Map centring is on until set otherwise.
        return preferences.getBoolean(CENTER_ON_MAP, true);
    }

    public void setSound() {
        preferences.edit().putInt(BEARING_STATUS_NAVIGATION, 0).apply();
    }

    public void setMute() {
        preferences.edit().putInt(BEARING_STATUS_NAVIGATION, 2).apply();
    }

    public void setVibration() {
        preferences.edit().putInt(BEARING_STATUS_NAVIGATION, 1).apply();
    }

}
