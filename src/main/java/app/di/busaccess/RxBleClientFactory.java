/*
 * Dagger factory for RxBleClient that passes the Context from its provider to
 * BleModule.provideRxBleClient and rejects a null result.
 */
package app.di.busaccess;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.polidea.rxandroidble2.RxBleClient;

import javax.inject.Provider;

public final class RxBleClientFactory implements Factory<RxBleClient> {
    private final Provider<Context> contextProvider;

    public RxBleClientFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static RxBleClientFactory create(Provider<Context> contextProvider) {
        return new RxBleClientFactory(contextProvider);
    }

    public static RxBleClient provideRxBleClient(Context context) {
        // Unlike the BleManager factory, this one enforces non-null, because the module always
        // builds a client regardless of permissions.
        return Preconditions.checkNotNull(BleModule.provideRxBleClient(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RxBleClient get() {
        // Each get calls the module again, which also resets the library-wide log level.
        return provideRxBleClient(contextProvider.get());
    }
}
