/*
 * Persists the alert mode as an int under BEARING_STATUS in private "bearing" preferences: 0
 * sound, 1 vibration, 2 mute. Mute is also returned when nothing is stored. apply writes
 * asynchronously.
 */
package de.belsanex.bearing.j;

import android.content.Context;
import android.content.SharedPreferences;

public class StatusPreferences {
    private final SharedPreferences preferences;

    public StatusPreferences(Context context) {
        preferences = context.getSharedPreferences("bearing", Context.MODE_PRIVATE);
    }

    public int getLastStatus() {
        return preferences.getInt("BEARING_STATUS", 2);
    }

    public void setMute() {
        preferences.edit().putInt("BEARING_STATUS", 2).apply();
    }

    public void setSound() {
        preferences.edit().putInt("BEARING_STATUS", 0).apply();
    }

    public void setVibration() {
        preferences.edit().putInt("BEARING_STATUS", 1).apply();
    }
}
