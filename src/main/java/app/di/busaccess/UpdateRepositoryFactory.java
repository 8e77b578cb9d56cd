/*
 * Dagger factory for UpdateRepository that delegates to BleModule's pass-through binding, using
 * the UpdateRepositoryImpl supplied by its provider.
 */
package app.di.busaccess;

import de.belsanex.busaccess.api.update.UpdateRepository;
import de.belsanex.busaccess.api.update.UpdateRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpdateRepositoryFactory implements Factory<UpdateRepository> {
    private final Provider<UpdateRepositoryImpl> implProvider;

    public UpdateRepositoryFactory(Provider<UpdateRepositoryImpl> implProvider) {
        this.implProvider = implProvider;
    }

    public static UpdateRepositoryFactory create(Provider<UpdateRepositoryImpl> implProvider) {
        return new UpdateRepositoryFactory(implProvider);
    }

    public static UpdateRepository provideUpdateRepository(UpdateRepositoryImpl impl) {
        // The module returns its argument unchanged, so this check throws only when the provider
        // yields a null implementation.
        return Preconditions.checkNotNull(BleModule.provideUpdateRepository(impl), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UpdateRepository get() {
        // An implementation is fetched from the provider on each get, and sharing follows
        // UpdateRepositoryImpl's own scope.
        return provideUpdateRepository(implProvider.get());
    }
}
