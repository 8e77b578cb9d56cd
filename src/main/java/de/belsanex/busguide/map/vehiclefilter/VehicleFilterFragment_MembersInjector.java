/*
 * Fills the fragment's two presenter fields from the providers it was built with. Each call to
 * injectMembers calls get() once on each provider and stores the results. The static inject
 * methods write one field directly, so they need the fragment's package-visible fields and can be
 * used without a provider.
 */
package de.belsanex.busguide.map.vehiclefilter;

import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.setting.app.push.PushSettingUpdatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleFilterFragment_MembersInjector implements MembersInjector<VehicleFilterFragment> {
  private final Provider<PushSettingUpdatePresenter> updatePresenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  public VehicleFilterFragment_MembersInjector(
      Provider<PushSettingUpdatePresenter> updatePresenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    this.updatePresenterProvider = updatePresenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
  }

  public static MembersInjector<VehicleFilterFragment> create(
      Provider<PushSettingUpdatePresenter> updatePresenterProvider,
      Provider<DefaultErrorPresenter> errorPresenterProvider) {
    return new VehicleFilterFragment_MembersInjector(updatePresenterProvider, errorPresenterProvider);
  }

  @Override
  public void injectMembers(VehicleFilterFragment instance) {
    // The update presenter is set before the error presenter; whether get() returns a new or a
    // shared instance depends on the provider.
    injectUpdatePresenter(instance, updatePresenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
  }

  public static void injectUpdatePresenter(VehicleFilterFragment instance,
      PushSettingUpdatePresenter updatePresenter) {
    instance.updatePresenter = updatePresenter;
  }

  public static void injectErrorPresenter(VehicleFilterFragment instance,
      DefaultErrorPresenter errorPresenter) {
    instance.errorPresenter = errorPresenter;
  }
}
