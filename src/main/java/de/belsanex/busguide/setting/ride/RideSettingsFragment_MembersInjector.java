/*
 * Gives a RideSettingsFragment its controller: the constructor and create() only keep the
 * provider, and each injectMembers call fetches a value from it.
 */
package de.belsanex.busguide.setting.ride;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's rideSettingController from its provider.
 */
public final class RideSettingsFragment_MembersInjector implements MembersInjector<RideSettingsFragment> {
  private final Provider<RideSettingController> rideSettingControllerProvider;

  public RideSettingsFragment_MembersInjector(Provider<RideSettingController> rideSettingControllerProvider) {
    this.rideSettingControllerProvider = rideSettingControllerProvider;
  }

  public static MembersInjector<RideSettingsFragment> create(Provider<RideSettingController> rideSettingControllerProvider) {
    return new RideSettingsFragment_MembersInjector(rideSettingControllerProvider);
  }

  @Override
  public void injectMembers(RideSettingsFragment instance) {
    // One get() per injection; whether fragments share a controller depends on the provider's
    // scope, not on this class.
    injectRideSettingController(instance, rideSettingControllerProvider.get());
  }

  public static void injectRideSettingController(RideSettingsFragment instance, RideSettingController rideSettingController) {
    // A plain write to the package-private field, with no null check.
    instance.rideSettingController = rideSettingController;
  }
}
