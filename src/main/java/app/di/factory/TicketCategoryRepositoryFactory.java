/*
 * Supplies a CategoryRepository by fetching a CategoryRepositoryImpl from the provider and passing
 * it through RepositoryModule.provideTicketCategoryRepository. The instance get() forwards to the
 * static provideInstance, which resolves the provider and calls
 * proxyProvideTicketCategoryRepository.
 */
package app.di.factory;

import de.belsanex.lib.newticket.domain.repositories.CategoryRepository;
import de.belsanex.lib.newticket.domain.repositories.CategoryRepositoryImpl;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketCategoryRepositoryFactory implements Factory<CategoryRepository> {
  private final RepositoryModule module;

  private final Provider<CategoryRepositoryImpl> provider;

  public TicketCategoryRepositoryFactory(
      RepositoryModule module, Provider<CategoryRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is resolved on every call, so instance reuse rests on the provider's scope.
   */
  @Override
  public CategoryRepository get() {
    return provideInstance(module, provider);
  }

  public static CategoryRepository provideInstance(
      RepositoryModule module, Provider<CategoryRepositoryImpl> provider) {
    return proxyProvideTicketCategoryRepository(module, provider.get());
  }

  public static TicketCategoryRepositoryFactory create(
      RepositoryModule module, Provider<CategoryRepositoryImpl> provider) {
    return new TicketCategoryRepositoryFactory(module, provider);
  }

  public static CategoryRepository proxyProvideTicketCategoryRepository(
      RepositoryModule instance, CategoryRepositoryImpl ticketCategoryRepositoryImpl) {
    // The module's result is not used. The CategoryRepositoryImpl argument is returned as the
    // CategoryRepository, and a null one throws NullPointerException.
    instance.provideTicketCategoryRepository(ticketCategoryRepositoryImpl);
    return Preconditions.checkNotNull(
        ticketCategoryRepositoryImpl,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
