/*
 * Supplies an AccountRepository2 by taking one AccountRepositoryImpl2 from the provider and
 * returning it under the interface type. get() calls provideInstance, which calls the proxy
 * method; the proxy runs the module binding and null-checks the result. The factory keeps only the
 * module and the provider, so each call asks the provider again.
 */
package app.di.factory;

import de.belsanex.lib.newticket.domain.repositories.AccountRepository2;
import de.belsanex.lib.newticket.domain.repositories.AccountRepositoryImpl2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountCacheRepositoryFactory implements Factory<AccountRepository2> {
  private final RepositoryModule module;

  private final Provider<AccountRepositoryImpl2> repositoryProvider;

  public AccountCacheRepositoryFactory(RepositoryModule module,
      Provider<AccountRepositoryImpl2> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static AccountCacheRepositoryFactory create(RepositoryModule module,
      Provider<AccountRepositoryImpl2> repositoryProvider) {
    return new AccountCacheRepositoryFactory(module, repositoryProvider);
  }

  public static AccountRepository2 provideInstance(RepositoryModule module,
      Provider<AccountRepositoryImpl2> repositoryProvider) {
    return proxyProvideAccountCacheRepository(module, repositoryProvider.get());
  }

  public static AccountRepository2 proxyProvideAccountCacheRepository(RepositoryModule instance,
      AccountRepositoryImpl2 accountRepository) {
    // The module method returns its argument unchanged, so the object returned below is the same
    // one that call yields; its return value is not used here.
    instance.provideAccountCacheRepository(accountRepository);
    // If the provider gave null, checkNotNull throws a NullPointerException with this message
    // instead of returning null.
    return Preconditions.checkNotNull(accountRepository, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccountRepository2 get() {
    return provideInstance(module, repositoryProvider);
  }
}
