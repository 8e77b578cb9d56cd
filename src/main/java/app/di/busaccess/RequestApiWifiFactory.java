/*
 * Dagger factory for the RequestApi qualified as wifi. Each get call passes a Retrofit from its
 * provider to ApiModule.provideRequestApiWifi, which picks its base URL from a system property or
 * a default.
 */
package app.di.busaccess;

import de.belsanex.busaccess.api.sender.webApi.RequestApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestApiWifiFactory implements Factory<RequestApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public RequestApiWifiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static RequestApiWifiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new RequestApiWifiFactory(module, retrofitProvider);
    }

    public static RequestApi provideRequestApiWifi(ApiModule module, Retrofit retrofit) {
        // checkNotNull throws with this message if the module returns null, which keeps the
        // non-nullable binding contract.
        return Preconditions.checkNotNull(module.provideRequestApiWifi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RequestApi get() {
        // The system property is read again on every get, so a change to busaccess.wifiUnit
        // affects proxies created afterwards.
        return provideRequestApiWifi(module,retrofitProvider.get());
    }
}
