/*
 * Dagger factory that makes a BleManager by passing the Context from its provider to
 * BleModule.provideBleManager each time get is called.
 */
package app.di.busaccess;

import android.content.Context;

import dagger.internal.Factory;

import com.idevicesinc.sweetblue.BleManager;

import javax.inject.Provider;

public final class BleManagerFactory implements Factory<BleManager> {
    private final Provider<Context> contextProvider;

    public BleManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static BleManagerFactory create(Provider<Context> contextProvider) {
        return new BleManagerFactory(contextProvider);
    }

    public static BleManager provideBleManager(Context context) {
        return BleModule.provideBleManager(context);
    }

    @Override
    public BleManager get() {
        // Unlike the other factories, this call has no null check, because BleModule returns null
        // when BLUETOOTH is not requested and that null must reach the injection site.
        return provideBleManager(contextProvider.get());
    }
}
