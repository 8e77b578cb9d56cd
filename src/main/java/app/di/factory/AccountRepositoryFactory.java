/*
 * Supplies an AccountRepository by taking one AccountRepositoryImpl from the provider and
 * returning it as the interface. get() leads to provideInstance and then to the proxy, which runs
 * the module binding and null-checks the value. Apart from its two constructor arguments, the
 * factory keeps no state between calls.
 */
package app.di.factory;

import de.belsanex.lib.newticket.domain.repositories.AccountRepository;
import de.belsanex.lib.newticket.domain.repositories.AccountRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountRepositoryFactory implements Factory<AccountRepository> {
  private final RepositoryModule module;

  private final Provider<AccountRepositoryImpl> repositoryProvider;

  public AccountRepositoryFactory(RepositoryModule module,
      Provider<AccountRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static AccountRepositoryFactory create(RepositoryModule module,
      Provider<AccountRepositoryImpl> repositoryProvider) {
    return new AccountRepositoryFactory(module, repositoryProvider);
  }

  public static AccountRepository provideInstance(RepositoryModule module,
      Provider<AccountRepositoryImpl> repositoryProvider) {
    return proxyProvideAccountRepository(module, repositoryProvider.get());
  }

  public static AccountRepository proxyProvideAccountRepository(RepositoryModule instance,
      AccountRepositoryImpl accountRepository) {
    // RepositoryModule.provideAccountRepository returns its argument as is, so returning the
    // argument below gives the same object.
    instance.provideAccountRepository(accountRepository);
    // A null from the provider becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(accountRepository, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccountRepository get() {
    return provideInstance(module, repositoryProvider);
  }
}
