/*
 * Dagger members injector for MoreInfoFragment. Each injectMembers call asks the provider once and
 * writes the result straight into the fragment's package-private tabRepository field. Whether
 * fragments share one repository depends on the provider's scope.
 */
package de.belsanex.busguide.core.appnavigation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreInfoFragment_MembersInjector implements MembersInjector<MoreInfoFragment> {
  private final Provider<TabRepository> tabRepositoryProvider;

  public MoreInfoFragment_MembersInjector(Provider<TabRepository> tabRepositoryProvider) {
    this.tabRepositoryProvider = tabRepositoryProvider;
  }

  public static MembersInjector<MoreInfoFragment> create(
      Provider<TabRepository> tabRepositoryProvider) {
    return new MoreInfoFragment_MembersInjector(tabRepositoryProvider);
  }

  @Override
  public void injectMembers(MoreInfoFragment instance) {
    injectTabRepository(instance, tabRepositoryProvider.get());
  }

  public static void injectTabRepository(MoreInfoFragment instance,
      TabRepository tabRepository) {
    instance.tabRepository = tabRepository;
  }
}
