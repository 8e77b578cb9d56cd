package de.belsanex.lib.newticket.domain.repositories;

import app.di.b_2;

import app.network.service.AccountApi;

import app.schedulers.SchedulerTransformer;

import j.a.a_2;

/**
 * Creates AccountRepositoryImpl from four providers. No instance is kept, so every get builds a
 * new repository.
 */
public final class AccountRepositoryImplFactory implements b_2<AccountRepositoryImpl> {
	private final a_2<AuthRepository> authRepositoryProvider;

	private final a_2<AccountRepository2> accountRepository2Provider;

	private final a_2<AccountApi> accountApiProvider;

	private final a_2<SchedulerTransformer> schedulersProvider;

	public AccountRepositoryImplFactory(a_2<AuthRepository> authRepositoryProvider, a_2<AccountRepository2> accountRepository2Provider, a_2<AccountApi> accountApiProvider, a_2<SchedulerTransformer> schedulersProvider) {
		this.authRepositoryProvider = authRepositoryProvider;
		this.accountRepository2Provider = accountRepository2Provider;
		this.accountApiProvider = accountApiProvider;
		this.schedulersProvider = schedulersProvider;
	}

	public static AccountRepositoryImplFactory create(a_2<AuthRepository> authRepositoryProvider, a_2<AccountRepository2> accountRepository2Provider, a_2<AccountApi> accountApiProvider, a_2<SchedulerTransformer> schedulersProvider) {
		return new AccountRepositoryImplFactory(authRepositoryProvider, accountRepository2Provider, accountApiProvider, schedulersProvider);
	}

	/**
	 * Each provider is resolved at call time, so the repository receives whatever the providers
	 * hand out at that moment.
	 */
	public static AccountRepositoryImpl provideInstance(a_2<AuthRepository> authRepositoryProvider, a_2<AccountRepository2> accountRepository2Provider, a_2<AccountApi> accountApiProvider, a_2<SchedulerTransformer> schedulersProvider) {
		return new AccountRepositoryImpl(authRepositoryProvider.get(), accountRepository2Provider.get(), accountApiProvider.get(), schedulersProvider.get());
	}

	@Override
	public AccountRepositoryImpl get() {
		return provideInstance(authRepositoryProvider, accountRepository2Provider, accountApiProvider, schedulersProvider);
	}
}
