/*
 * Creates FarePresenter objects for dagger from two providers, one for the fare category
 * repository and one for the ride setting controller. Each get call asks both providers again and
 * builds a new presenter, so whether dependencies are shared depends on those providers.
 */
package de.belsanex.busguide.routeselection.fare;

import de.belsanex.busguide.setting.ride.RideSettingController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FarePresenter_Factory implements Factory<FarePresenter>
{
   private final Provider<FareCategoryRepository> repositoryProvider;
   private final Provider<RideSettingController> rideSettingControllerProvider;

   public FarePresenter_Factory(Provider<FareCategoryRepository> repositoryProvider, Provider<RideSettingController> rideSettingControllerProvider)
   {
      this.repositoryProvider = repositoryProvider;
      this.rideSettingControllerProvider = rideSettingControllerProvider;
   }

   @Override
   public FarePresenter get()
   {
      return provideInstance(repositoryProvider, rideSettingControllerProvider);
   }

   public static FarePresenter_Factory create(Provider<FareCategoryRepository> repositoryProvider, Provider<RideSettingController> rideSettingControllerProvider)
   {
      return new FarePresenter_Factory(repositoryProvider, rideSettingControllerProvider);
   }

   /**
    * Builds a presenter directly when both dependencies are already at hand, without going through
    * providers.
    */
   public static FarePresenter newFarePresenter(FareCategoryRepository repository, RideSettingController rideSettingController)
   {
      return new FarePresenter(repository, rideSettingController);
   }

   public static FarePresenter provideInstance(Provider<FareCategoryRepository> repositoryProvider, Provider<RideSettingController> rideSettingControllerProvider)
   {
      // Providers are read in constructor argument order: repository first, then controller.
      return new FarePresenter(repositoryProvider.get(), rideSettingControllerProvider.get());
   }
}
