/*
 * Builds AccountRepositoryImpl objects for Dagger from four providers of its constructor
 * arguments. The providers are stored at construction and are only called inside get(), through
 * the static provideInstance. Each get() call therefore asks every provider once and constructs a
 * new repository, and this factory keeps no instance of its own.
 */
package de.belsanex.lib.newticket.domain.repositories;

import dagger.internal.Factory;

import app.network.service.AccountApi;

import app.schedulers.SchedulerTransformer;

import javax.inject.Provider;

public final class AccountRepositoryImplFactory implements Factory<AccountRepositoryImpl> {
	private final Provider<AuthRepository> authRepositoryProvider;

	private final Provider<AccountRepository2> accountRepository2Provider;

	private final Provider<AccountApi> accountApiProvider;

	private final Provider<SchedulerTransformer> schedulersProvider;

	public AccountRepositoryImplFactory(Provider<AuthRepository> authRepositoryProvider, Provider<AccountRepository2> accountRepository2Provider, Provider<AccountApi> accountApiProvider, Provider<SchedulerTransformer> schedulersProvider) {
		this.authRepositoryProvider = authRepositoryProvider;
		this.accountRepository2Provider = accountRepository2Provider;
		this.accountApiProvider = accountApiProvider;
		this.schedulersProvider = schedulersProvider;
	}

	/**
	 * Static entry point that only wraps the providers; none of them is called until get().
	 */
	public static AccountRepositoryImplFactory create(Provider<AuthRepository> authRepositoryProvider, Provider<AccountRepository2> accountRepository2Provider, Provider<AccountApi> accountApiProvider, Provider<SchedulerTransformer> schedulersProvider) {
		return new AccountRepositoryImplFactory(authRepositoryProvider, accountRepository2Provider, accountApiProvider, schedulersProvider);
	}

	/**
	 * Arguments must follow the AccountRepositoryImpl constructor order: auth repository,
	 * AccountRepository2, AccountApi, then scheduler transformer. Each Provider.get() result is
	 * passed straight in.
	 */
	public static AccountRepositoryImpl provideInstance(Provider<AuthRepository> authRepositoryProvider, Provider<AccountRepository2> accountRepository2Provider, Provider<AccountApi> accountApiProvider, Provider<SchedulerTransformer> schedulersProvider) {
		return new AccountRepositoryImpl(authRepositoryProvider.get(), accountRepository2Provider.get(), accountApiProvider.get(), schedulersProvider.get());
	}

	@Override
	public AccountRepositoryImpl get() {
		return provideInstance(authRepositoryProvider, accountRepository2Provider, accountApiProvider, schedulersProvider);
	}
}
