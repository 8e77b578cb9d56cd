/*
 * Dagger factory for CheckLineApi. Each get call pulls a Retrofit from its provider, passes it to
 * ApiModule.provideCheckLineApi and rejects a null result.
 */
package app.di.busaccess;

import de.belsanex.busaccess.api.scanner.checklines.CheckLineApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckLineApiFactory implements Factory<CheckLineApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public CheckLineApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static CheckLineApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new CheckLineApiFactory(module, retrofitProvider);
    }

    public static CheckLineApi provideCheckLineApi(ApiModule module, Retrofit retrofit) {
        // checkNotNull throws with the given message if the module method returns null, so a null
        // service never reaches the caller.
        return Preconditions.checkNotNull(module.provideCheckLineApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CheckLineApi get() {
        // The binding has no scope annotation, so each get fetches a Retrofit and creates a new
        // service proxy.
        return provideCheckLineApi(module, retrofitProvider.get());
    }
}
