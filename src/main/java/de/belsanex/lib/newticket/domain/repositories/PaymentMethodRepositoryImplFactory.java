package de.belsanex.lib.newticket.domain.repositories;

import app.di.b_2;

import j.a.a_2;

/**
 * Builds a new PaymentMethodRepositoryImpl on every get, resolving its three providers each time.
 */
public final class PaymentMethodRepositoryImplFactory implements b_2<PaymentMethodRepositoryImpl> {
	private final a_2<AuthRepository> authRepositoryProvider;

	private final a_2<AppPreferences> prefsProvider;

	private final a_2<ConfigurationState> configurationStateProvider;

	public PaymentMethodRepositoryImplFactory(a_2<AuthRepository> authRepositoryProvider, a_2<AppPreferences> prefsProvider, a_2<ConfigurationState> configurationStateProvider) {
		this.authRepositoryProvider = authRepositoryProvider;
		this.prefsProvider = prefsProvider;
		this.configurationStateProvider = configurationStateProvider;
	}

	public static PaymentMethodRepositoryImplFactory create(a_2<AuthRepository> authRepositoryProvider, a_2<AppPreferences> prefsProvider, a_2<ConfigurationState> configurationStateProvider) {
		return new PaymentMethodRepositoryImplFactory(authRepositoryProvider, prefsProvider, configurationStateProvider);
	}

	/**
	 * Providers are passed in constructor order: auth repository, preferences, configuration
	 * state.
	 */
	public static PaymentMethodRepositoryImpl provideInstance(a_2<AuthRepository> authRepositoryProvider, a_2<AppPreferences> prefsProvider, a_2<ConfigurationState> configurationStateProvider) {
		return new PaymentMethodRepositoryImpl(authRepositoryProvider.get(), prefsProvider.get(), configurationStateProvider.get());
	}

	@Override
	public PaymentMethodRepositoryImpl get() {
		return provideInstance(authRepositoryProvider, prefsProvider, configurationStateProvider);
	}
}
