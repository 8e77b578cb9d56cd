/*
 * Dagger factory that constructs a new PaymentMethodRepositoryImpl on every get() call from an
 * auth repository, preferences and configuration state. The three providers stay unresolved until
 * get(), so the dependencies are looked up when a repository is built, not when the factory is
 * created.
 */
package de.belsanex.lib.newticket.domain.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodRepositoryImplFactory implements Factory<PaymentMethodRepositoryImpl> {
	private final Provider<AuthRepository> authRepositoryProvider;

	private final Provider<AppPreferences> prefsProvider;

	private final Provider<ConfigurationState> configurationStateProvider;

	public PaymentMethodRepositoryImplFactory(Provider<AuthRepository> authRepositoryProvider, Provider<AppPreferences> prefsProvider, Provider<ConfigurationState> configurationStateProvider) {
		this.authRepositoryProvider = authRepositoryProvider;
		this.prefsProvider = prefsProvider;
		this.configurationStateProvider = configurationStateProvider;
	}

	public static PaymentMethodRepositoryImplFactory create(Provider<AuthRepository> authRepositoryProvider, Provider<AppPreferences> prefsProvider, Provider<ConfigurationState> configurationStateProvider) {
		return new PaymentMethodRepositoryImplFactory(authRepositoryProvider, prefsProvider, configurationStateProvider);
	}

	/**
	 * Arguments are passed in the constructor's order: auth repository, preferences, configuration
	 * state. Each provider is called once per built instance.
	 */
	public static PaymentMethodRepositoryImpl provideInstance(Provider<AuthRepository> authRepositoryProvider, Provider<AppPreferences> prefsProvider, Provider<ConfigurationState> configurationStateProvider) {
		return new PaymentMethodRepositoryImpl(authRepositoryProvider.get(), prefsProvider.get(), configurationStateProvider.get());
	}

	@Override
	public PaymentMethodRepositoryImpl get() {
		return provideInstance(authRepositoryProvider, prefsProvider, configurationStateProvider);
	}
}
