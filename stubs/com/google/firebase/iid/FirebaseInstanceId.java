// Stand-in for Firebase's FirebaseInstanceId: the messaging token is made once per installation, at random,
// and kept in shared preferences. When it is made, the app's messaging services (those answering
// com.google.firebase.MESSAGING_EVENT) are started with it, as FCM does, and their onNewToken gets it
// (stubs/, see README).
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.security.SecureRandom;

public final class FirebaseInstanceId {

    private static final String TOKEN_KEY = "token";

    private final Application application;

    private FirebaseInstanceId(Application application) {
        this.application = application;
    }

    /**
     * Gives a new object each call and needs no FirebaseApp, unlike Firebase, whose getInstance()
     * returns the default app's one instance and throws if that app is not initialized; the token
     * itself lives in shared preferences.
     */
    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId(ActivityThread.currentApplication());
    }

    public Task<InstanceIdResult> getInstanceId() {
        String token;
        synchronized (FirebaseInstanceId.class) {
            SharedPreferences preferences = application.getSharedPreferences("com.google.firebase.iid", 0);
            token = preferences.getString(TOKEN_KEY, null);
            if (token == null) {
                token = random(8) + ":" + random(105);
                preferences.edit().putString(TOKEN_KEY, token).apply();
                announce(token);
            }
        }
        String result = token;
        return Tasks.forResult(() -> result);
    }

    private static String random(int bytes) {
        byte[] data = new byte[bytes];
        new SecureRandom().nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    private void announce(String token) {
        Intent event = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(application.getPackageName());
        for (ResolveInfo service : application.getPackageManager().queryIntentServices(event, 0)) {
            application.startService(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                    .setComponent(new ComponentName(service.serviceInfo.packageName, service.serviceInfo.name))
                    .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token));
        }
    }
}
