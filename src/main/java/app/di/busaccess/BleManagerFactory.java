package app.di.busaccess;

import android.content.Context;

import dagger.internal.Factory;

import app.performance.j_2;

import javax.inject.Provider;

/**
 * Unlike the other factories, get() has no null check, because provideBleManager returns null when
 * the permission is missing.
 */
public final class BleManagerFactory implements Factory<j_2> {
    private final Provider<Context> contextProvider;

    public BleManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static BleManagerFactory create(Provider<Context> contextProvider) {
        return new BleManagerFactory(contextProvider);
    }

    public static j_2 provideBleManager(Context context) {
        return BleModule.provideBleManager(context);
    }

    @Override
    public j_2 get() {
        return provideBleManager(contextProvider.get());
    }
}
