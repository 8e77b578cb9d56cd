/*
 * Fills a SelectStationAsFavoriteFragment from three providers, calling get on each once per
 * injection. The inherited fields are set through SelectStationFragment_MembersInjector's static
 * methods, and only then is the subclass's own presenter set. This way the parent and the subclass
 * each get a presenter from their own provider.
 */
package de.belsanex.busguide.routeselection.search;

import de.belsanex.busguide.routeselection.search.v3.TripPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fields SelectStationFragment declares, then this subclass's own stationHistoryPresenter,
 * which hides the parent's field of that name.
 */
public final class SelectStationAsFavoriteFragment_MembersInjector implements MembersInjector<SelectStationAsFavoriteFragment> {
  private final Provider<StationHistoryPresenter> stationHistoryPresenterProvider;
  private final Provider<TripPresenter> tripPresenterProvider;
  /**
   * Feeds the subclass's own field; the first provider feeds the inherited one.
   */
  private final Provider<StationHistoryPresenter> stationHistoryPresenterProvider2;

  public SelectStationAsFavoriteFragment_MembersInjector(Provider<StationHistoryPresenter> stationHistoryPresenterProvider,
      Provider<TripPresenter> tripPresenterProvider, Provider<StationHistoryPresenter> stationHistoryPresenterProvider2) {
    this.stationHistoryPresenterProvider = stationHistoryPresenterProvider;
    this.tripPresenterProvider = tripPresenterProvider;
    this.stationHistoryPresenterProvider2 = stationHistoryPresenterProvider2;
  }

  /**
   * The argument order is the parent's history provider, the trip provider, then the subclass's
   * history provider.
   */
  public static MembersInjector<SelectStationAsFavoriteFragment> create(Provider<StationHistoryPresenter> stationHistoryPresenterProvider,
      Provider<TripPresenter> tripPresenterProvider, Provider<StationHistoryPresenter> stationHistoryPresenterProvider2) {
    return new SelectStationAsFavoriteFragment_MembersInjector(stationHistoryPresenterProvider, tripPresenterProvider,
        stationHistoryPresenterProvider2);
  }

  @Override
  public void injectMembers(SelectStationAsFavoriteFragment instance) {
    // The parent method's parameter has the static type SelectStationFragment, so this assignment
    // reaches the hidden parent field, not the subclass's field.
    SelectStationFragment_MembersInjector.injectStationHistoryPresenter(instance, stationHistoryPresenterProvider.get());
    SelectStationFragment_MembersInjector.injectTripPresenter(instance, tripPresenterProvider.get());
    // Here the static type is the subclass, so the same field name reaches its own presenter.
    injectStationHistoryPresenter(instance, stationHistoryPresenterProvider2.get());
  }

  public static void injectStationHistoryPresenter(SelectStationAsFavoriteFragment instance, StationHistoryPresenter stationHistoryPresenter) {
    instance.stationHistoryPresenter = stationHistoryPresenter;
  }
}
