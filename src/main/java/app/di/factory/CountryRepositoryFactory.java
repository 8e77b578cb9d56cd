/*
 * Supplies CountryRepository by taking a CountryRepository2 from the provider and returning it as
 * the CountryRepository type. get() calls provideInstance, which calls the proxy, where the module
 * binding runs and the value is null-checked. Only the module and the provider are stored.
 */
package app.di.factory;

import de.belsanex.lib.newticket.domain.repositories.CountryRepository;
import de.belsanex.lib.newticket.domain.repositories.CountryRepository2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountryRepositoryFactory implements Factory<CountryRepository> {
  private final RepositoryModule module;

  private final Provider<CountryRepository2> repositoryProvider;

  public CountryRepositoryFactory(RepositoryModule module,
      Provider<CountryRepository2> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static CountryRepositoryFactory create(RepositoryModule module,
      Provider<CountryRepository2> repositoryProvider) {
    return new CountryRepositoryFactory(module, repositoryProvider);
  }

  public static CountryRepository provideInstance(RepositoryModule module,
      Provider<CountryRepository2> repositoryProvider) {
    return proxyProvideCountryRepository(module, repositoryProvider.get());
  }

  public static CountryRepository proxyProvideCountryRepository(RepositoryModule instance,
      CountryRepository2 countryRepository) {
    // RepositoryModule.provideCountryRepository returns the same CountryRepository2 it receives,
    // so the value returned below matches it.
    instance.provideCountryRepository(countryRepository);
    // Throws NullPointerException with this message if the provider produced null.
    return Preconditions.checkNotNull(countryRepository, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CountryRepository get() {
    return provideInstance(module, repositoryProvider);
  }
}
