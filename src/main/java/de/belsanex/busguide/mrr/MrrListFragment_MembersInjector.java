/*
 * Fills the four dependency fields of MrrListFragment from providers. The constructor and create
 * only store the providers. injectMembers then calls get on each one once, in the order presenter,
 * session repository, error presenter, location setting presenter, and assigns the results through
 * the static inject methods. Those methods write the fragment's package-visible fields directly
 * and can also be called alone to set a single field.
 */
package de.belsanex.busguide.mrr;

import de.belsanex.busguide.core.emptyview.LocationSettingPresenter;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository;
import de.belsanex.busguide.rentalbikes.RentalBikePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MrrListFragment_MembersInjector implements MembersInjector<MrrListFragment> {
  /**
   * Kept unresolved until injectMembers runs. Whether two fragments share an instance depends only
   * on what each provider returns.
   */
  private final Provider<RentalBikePresenter> presenterProvider;

  private final Provider<MrrUserSessionRepository> userSessionRepositoryProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<LocationSettingPresenter> locationSettingPresenterProvider;

  public MrrListFragment_MembersInjector(
      Provider<RentalBikePresenter> presenterProvider,
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<LocationSettingPresenter> locationSettingPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.locationSettingPresenterProvider = locationSettingPresenterProvider;
  }

  public static MembersInjector<MrrListFragment> create(
      Provider<RentalBikePresenter> presenterProvider,
      Provider<MrrUserSessionRepository> userSessionRepositoryProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider,
      Provider<LocationSettingPresenter> locationSettingPresenterProvider) {
    return new MrrListFragment_MembersInjector(
        presenterProvider,
        userSessionRepositoryProvider,
        errorPresenterProvider,
        locationSettingPresenterProvider);
  }

  @Override
  public void injectMembers(MrrListFragment instance) {
    // Every call resolves all four providers again, so injecting the same fragment twice
    // overwrites each field with fresh results.
    injectPresenter(instance, presenterProvider.get());
    injectUserSessionRepository(instance, userSessionRepositoryProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectLocationSettingPresenter(instance, locationSettingPresenterProvider.get());
  }

  /**
   * A plain assignment with no null check. A null presenter would only fail later, when
   * onViewCreated dereferences it.
   */
  public static void injectPresenter(MrrListFragment instance, RentalBikePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserSessionRepository(
      MrrListFragment instance, MrrUserSessionRepository userSessionRepository) {
    instance.userSessionRepository = userSessionRepository;
  }

  public static void injectErrorPresenter(
      MrrListFragment instance, DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }

  public static void injectLocationSettingPresenter(
      MrrListFragment instance, LocationSettingPresenter locationSettingPresenter) {
    instance.locationSettingPresenter = locationSettingPresenter;
  }
}
