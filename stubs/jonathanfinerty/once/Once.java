/*
 * Stand-in for the Once library (jonathanfinerty.once), which no registry here serves. Remembers, in shared
 * preferences, when each tag was marked done, and answers whether it was done since the app was installed
 * (THIS_APP_INSTALL) or since the current version was installed (THIS_APP_VERSION), or how often.
 */
package jonathanfinerty.once;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

public final class Once {

    public static final int THIS_APP_INSTALL = 0;
    public static final int THIS_APP_VERSION = 1;

    private static SharedPreferences preferences;
    private static long versionInstalledAt;

    private Once() {
    }

    public static void initialise(Context context) {
        preferences = context.getSharedPreferences("OnceTags", Context.MODE_PRIVATE);
        try {
            versionInstalledAt = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            versionInstalledAt = 0;
        }
    }

    public static boolean beenDone(int scope, String tag) {
        String times = preferences.getString(tag, "");
        if (times.isEmpty()) {
            return false;
        }
        if (scope == THIS_APP_VERSION) {
            return lastTime(times) >= versionInstalledAt;
        }
        return true;
    }

    public static boolean beenDone(String tag, Amount amount) {
        String times = preferences.getString(tag, "");
        return amount.matches(times.isEmpty() ? 0 : times.split(",").length);
    }

    public static void markDone(String tag) {
        String times = preferences.getString(tag, "");
        String now = String.valueOf(System.currentTimeMillis());
        preferences.edit().putString(tag, times.isEmpty() ? now : times + "," + now).apply();
    }

    private static long lastTime(String times) {
        return Long.parseLong(times.substring(times.lastIndexOf(',') + 1));
    }
}
