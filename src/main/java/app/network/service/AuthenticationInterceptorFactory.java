/*
 * Builds AuthenticationInterceptor instances for Dagger from an AuthRepository provider, and
 * create wraps that provider in a factory.
 */
package app.network.service;

import de.belsanex.lib.newticket.domain.repositories.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationInterceptorFactory implements Factory<AuthenticationInterceptor> {
    private final Provider<AuthRepository> repositoryProvider;

    public AuthenticationInterceptorFactory(Provider<AuthRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static AuthenticationInterceptorFactory create(
            Provider<AuthRepository> repositoryProvider) {
        return new AuthenticationInterceptorFactory(repositoryProvider);
    }

    /**
     * Each call makes a new interceptor that reads the provider again, so interceptors made by
     * separate calls do not share their lists of rejected tokens.
     */
    public static AuthenticationInterceptor provideInstance(
            Provider<AuthRepository> repositoryProvider) {
        return new AuthenticationInterceptor(repositoryProvider.get());
    }

    @Override
    public AuthenticationInterceptor get() {
        return provideInstance(repositoryProvider);
    }
}
