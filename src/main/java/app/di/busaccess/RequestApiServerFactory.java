/*
 * Dagger factory for the RequestApi qualified as server. Each get call passes a Retrofit from its
 * provider to ApiModule.provideRequestApiServer, which rebuilds it with a fixed base URL before
 * creating the service.
 */
package app.di.busaccess;

import de.belsanex.busaccess.api.sender.webApi.RequestApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestApiServerFactory implements Factory<RequestApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public RequestApiServerFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static RequestApiServerFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new RequestApiServerFactory(module, retrofitProvider);
    }

    public static RequestApi provideRequestApiServer(ApiModule module, Retrofit retrofit) {
        // checkNotNull throws with this message if the module returns null, so callers can rely on
        // a non-null service.
        return Preconditions.checkNotNull(module.provideRequestApiServer(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RequestApi get() {
        // Each call rebuilds Retrofit with the server base URL and creates a new proxy, since
        // nothing is cached.
        return provideRequestApiServer(module, retrofitProvider.get());
    }
}
