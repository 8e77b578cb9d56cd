/*
 * Static helpers: showing HTML with clickable links in a TextView, asking the ActivityManager
 * whether the app is in front, checking for an installed package, looking up elements and keys,
 * and reading bar heights in pixels. The status and navigation bar heights come from the
 * platform's own dimension resources and fall back to 0 when the platform has none.
 */
package de.belsanex.busguide.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * Small helpers for views, the system and collections.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * Shows the HTML in the text view with its links clickable; null shows nothing.
     */
    public static void setHtml(TextView textView, String html) {
        // Null clears the view instead of being handed to Html.fromHtml.
        if (html == null) {
            textView.setText(null);
            return;
        }
        // From Android N on, fromHtml takes a mode flag; the legacy mode keeps the block spacing
        // of the older one-argument form used below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(html));
        }
        // Without this movement method the link spans are drawn but do not react to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * True while one of this app's processes is in the foreground.
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        // Only a process whose name equals the package name counts, such as the app's default
        // process, not one named "package:service".
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && packageName.equals(appProcess.processName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            // Flags 0 ask for no extra details; an unknown package is reported only through
            // NameNotFoundException.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The element of the list equal to item, or null when the list has none (or is null).
     */
    public static <T> T getFromList(T item, List<T> list) {
        if (list == null) {
            return null;
        }
        // indexOf compares with equals, so the element returned can be another instance than item,
        // one that is merely equal to it.
        int index = list.indexOf(item);
        return index >= 0 ? list.get(index) : null;
    }

    /**
     * The first key mapped to value, or null when no key is.
     */
    public static <K, V> K getFirstKeyToValue(Map<K, V> map, V value) {
        // Entries are scanned in the map's own iteration order, so which key is "first" depends on
        // the map type; a null value matches only null values.
        for (Map.Entry<K, V> entry : map.entrySet()) {
            if (value == null ? entry.getValue() == null : value.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    public static int getStatusBarHeight(Resources resources) {
        return getSystemDimension(resources, "status_bar_height");
    }

    public static int getActionBarHeight(Context context) {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true the theme's reference is followed to the dimension; a theme
        // without actionBarSize gives 0.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            return TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    public static int getNavBarHeight(Context context) {
        return getSystemDimension(context.getResources(), "navigation_bar_height");
    }

    private static int getSystemDimension(Resources resources, String name) {
        // getIdentifier returns 0 when the platform has no dimension of that name, which becomes a
        // height of 0.
        int resourceId = resources.getIdentifier(name, "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
