/*
 * Injects the fragment's repository field. injectMembers fetches an instance from the provider on
 * each call and passes it to injectRepository, which assigns the field directly.
 */
package de.belsanex.busguide.routeselection.fare;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the category list's repository from its provider.
 */
public final class FareCategoryListFragment_MembersInjector implements MembersInjector<FareCategoryListFragment> {
  private final Provider<FareCategoryRepository> repositoryProvider;

  public FareCategoryListFragment_MembersInjector(Provider<FareCategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * This only wraps the provider; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<FareCategoryListFragment> create(Provider<FareCategoryRepository> repositoryProvider) {
    return new FareCategoryListFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FareCategoryListFragment instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Being static, this lets a caller set the field without a provider. It can assign the field
   * directly because the Kotlin lateinit property is public.
   */
  public static void injectRepository(FareCategoryListFragment instance, FareCategoryRepository repository) {
    instance.repository = repository;
  }
}
