/*
 * Dagger factory for CheckLineRepository that delegates to BleModule's pass-through binding, using
 * the CheckLineRepositoryImpl supplied by its provider.
 */
package app.di.busaccess;

import de.belsanex.busaccess.api.scanner.checklines.CheckLineRepository;
import de.belsanex.busaccess.api.scanner.checklines.CheckLineRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckLineRepositoryFactory implements Factory<CheckLineRepository> {
    private final Provider<CheckLineRepositoryImpl> implProvider;

    public CheckLineRepositoryFactory(Provider<CheckLineRepositoryImpl> implProvider) {
        this.implProvider = implProvider;
    }

    public static CheckLineRepositoryFactory create(Provider<CheckLineRepositoryImpl> implProvider) {
        return new CheckLineRepositoryFactory(implProvider);
    }

    public static CheckLineRepository provideCheckLineRepository(CheckLineRepositoryImpl impl) {
        // BleModule returns its argument as is, so this check fails only when the provider
        // supplies a null implementation, and it then throws with this message.
        return Preconditions.checkNotNull(BleModule.provideCheckLineRepository(impl), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CheckLineRepository get() {
        // A new implementation is requested from the provider on every get, so whether instances
        // are shared depends on how CheckLineRepositoryImpl is scoped.
        return provideCheckLineRepository(implProvider.get());
    }
}
