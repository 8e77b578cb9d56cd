/*
 * Fills a SelectStationFragment's history and trip presenters: injectMembers asks each provider
 * for a value once per call and assigns it through the matching static method.
 */
package de.belsanex.busguide.routeselection.search;

import de.belsanex.busguide.routeselection.search.v3.TripPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the picker's history and trip presenters from their providers.
 */
public final class SelectStationFragment_MembersInjector implements MembersInjector<SelectStationFragment> {
  private final Provider<StationHistoryPresenter> stationHistoryPresenterProvider;
  private final Provider<TripPresenter> tripPresenterProvider;

  public SelectStationFragment_MembersInjector(Provider<StationHistoryPresenter> stationHistoryPresenterProvider,
      Provider<TripPresenter> tripPresenterProvider) {
    this.stationHistoryPresenterProvider = stationHistoryPresenterProvider;
    this.tripPresenterProvider = tripPresenterProvider;
  }

  public static MembersInjector<SelectStationFragment> create(Provider<StationHistoryPresenter> stationHistoryPresenterProvider,
      Provider<TripPresenter> tripPresenterProvider) {
    return new SelectStationFragment_MembersInjector(stationHistoryPresenterProvider, tripPresenterProvider);
  }

  @Override
  public void injectMembers(SelectStationFragment instance) {
    // History presenter first, then trip presenter; each get happens once per injection.
    injectStationHistoryPresenter(instance, stationHistoryPresenterProvider.get());
    injectTripPresenter(instance, tripPresenterProvider.get());
  }

  /**
   * Public and static so SelectStationAsFavoriteFragment_MembersInjector can reuse it. Because the
   * parameter's static type is SelectStationFragment, it sets this class's field even when the
   * object is a subclass that hides the name.
   */
  public static void injectStationHistoryPresenter(SelectStationFragment instance, StationHistoryPresenter stationHistoryPresenter) {
    instance.stationHistoryPresenter = stationHistoryPresenter;
  }

  /**
   * Also reused by the subclass injector for the inherited trip presenter.
   */
  public static void injectTripPresenter(SelectStationFragment instance, TripPresenter tripPresenter) {
    instance.tripPresenter = tripPresenter;
  }
}
