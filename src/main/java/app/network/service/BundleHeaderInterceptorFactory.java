/*
 * Serves as the Dagger factory for BundleHeaderInterceptor, sharing one factory object for all
 * callers.
 */
package app.network.service;

import dagger.internal.Factory;

public final class BundleHeaderInterceptorFactory implements Factory<BundleHeaderInterceptor> {
    private static final BundleHeaderInterceptorFactory INSTANCE = new BundleHeaderInterceptorFactory();

    public static BundleHeaderInterceptorFactory create() {
        return INSTANCE;
    }

    /**
     * Returns a new interceptor on every call; the interceptor has no state.
     */
    public static BundleHeaderInterceptor provideInstance(){
        return new BundleHeaderInterceptor();
    }

    @Override
    public BundleHeaderInterceptor get() {
        return provideInstance();
    }
}
