/*
 * Dagger factory for UpdateApi. Each get call takes a Retrofit from its provider, passes it to
 * ApiModule.provideAccountApi and rejects a null result.
 */
package app.di.busaccess;

import de.belsanex.busaccess.api.update.UpdateApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateApiFactory implements Factory<UpdateApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public UpdateApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static UpdateApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new UpdateApiFactory(module, retrofitProvider);
    }

    public static UpdateApi provideAccountApi(ApiModule module, Retrofit retrofit) {
        // The module method is named provideAccountApi but returns an UpdateApi, and checkNotNull
        // throws with this message on a null result.
        return Preconditions.checkNotNull(module.provideAccountApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UpdateApi get() {
        // With no caching, every get creates a new UpdateApi proxy from the Retrofit the provider
        // returns.
        return provideAccountApi(module, retrofitProvider.get());
    }
}
