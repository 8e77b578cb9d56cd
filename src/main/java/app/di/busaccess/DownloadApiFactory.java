/*
 * Dagger factory for DownloadApi. Each get call takes a Retrofit from its provider, passes it to
 * ApiModule.provideDownloadApi and rejects a null result.
 */
package app.di.busaccess;

import de.belsanex.busaccess.api.update.DownloadApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadApiFactory implements Factory<DownloadApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public DownloadApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static DownloadApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new DownloadApiFactory(module, retrofitProvider);
    }

    public static DownloadApi provideDownloadApi(ApiModule module, Retrofit retrofit) {
        // checkNotNull throws with this message if the module returns null, which keeps the
        // non-nullable contract of the Provides method.
        return Preconditions.checkNotNull(module.provideDownloadApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DownloadApi get() {
        // There is no caching here, so each get creates a new DownloadApi proxy from the current
        // Retrofit.
        return provideDownloadApi(module, retrofitProvider.get());
    }
}
