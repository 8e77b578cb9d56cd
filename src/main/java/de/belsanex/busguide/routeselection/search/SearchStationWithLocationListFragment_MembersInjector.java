/*
 * Dagger members injector for SearchStationWithLocationListFragment. It keeps one Provider for
 * each of the four injected presenters. injectMembers asks each provider for a value and assigns
 * it directly to the fragment's non-private field, and the static inject methods set a single
 * field each. The fragment calls for this through its view component in onViewCreated, so these
 * fields are null before then.
 */
package de.belsanex.busguide.routeselection.search;

import de.belsanex.busguide.core.emptyview.LocationSettingPresenter;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.departure.StationNearbyPresenter;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchStationWithLocationListFragment_MembersInjector implements MembersInjector<SearchStationWithLocationListFragment> {
  /**
   * The providers are stored unresolved; no presenter is created until injectMembers calls get().
   */
  private final Provider<StationNearbyPresenter> presenterProvider;

  private final Provider<DefaultErrorPresenter> errorPresenterProvider;

  private final Provider<LocationSettingPresenter> locationSettingPresenterProvider;

  private final Provider<TripPresenter> tripPresenterProvider;

  public SearchStationWithLocationListFragment_MembersInjector(Provider<StationNearbyPresenter> presenterProvider, Provider<DefaultErrorPresenter> errorPresenterProvider, Provider<LocationSettingPresenter> locationSettingPresenterProvider, Provider<TripPresenter> tripPresenterProvider) {  
    this.presenterProvider = presenterProvider;
    this.errorPresenterProvider = errorPresenterProvider;
    this.locationSettingPresenterProvider = locationSettingPresenterProvider;
    this.tripPresenterProvider = tripPresenterProvider;
  }

  public static MembersInjector<SearchStationWithLocationListFragment> create(Provider<StationNearbyPresenter> presenterProvider, Provider<DefaultErrorPresenter> errorPresenterProvider, Provider<LocationSettingPresenter> locationSettingPresenterProvider, Provider<TripPresenter> tripPresenterProvider) {  
      return new SearchStationWithLocationListFragment_MembersInjector(presenterProvider, errorPresenterProvider, locationSettingPresenterProvider, tripPresenterProvider);
  }

  /**
   * Fields are filled in the order nearby presenter, error presenter, location setting presenter,
   * trip presenter. Whether a value is shared with other injections depends on the scope of each
   * binding.
   */
  @Override
  public void injectMembers(SearchStationWithLocationListFragment instance) {  
    injectPresenter(instance, presenterProvider.get());
    injectErrorPresenter(instance, errorPresenterProvider.get());
    injectLocationSettingPresenter(instance, locationSettingPresenterProvider.get());
    injectTripPresenter(instance, tripPresenterProvider.get());
  }

  /**
   * Direct field assignment, which works only because the fragment's fields are package-visible or
   * protected and this class is in the same package.
   */
  public static void injectPresenter(SearchStationWithLocationListFragment instance, StationNearbyPresenter presenter) {  
    instance.presenter = presenter;
  }

  public static void injectErrorPresenter(SearchStationWithLocationListFragment instance, DefaultErrorPresenter errorPresenter) {  
    instance.errorPresenter = errorPresenter;
  }

  public static void injectLocationSettingPresenter(SearchStationWithLocationListFragment instance, LocationSettingPresenter locationSettingPresenter) {  
    instance.locationSettingPresenter = locationSettingPresenter;
  }

  public static void injectTripPresenter(SearchStationWithLocationListFragment instance, TripPresenter tripPresenter) {  
    instance.tripPresenter = tripPresenter;
  }
}
