/*
 * Binds the DepartureWidgetRepository interface to DepartureWidgetRepositoryImpl, so Dagger hands
 * out the Impl instance it obtains wherever the interface is requested.
 */
package de.belsanex.busguide.widget.departure.di;

import dagger.Module;
import dagger.Provides;

import de.belsanex.busguide.widget.departure.DepartureWidgetRepository;
import de.belsanex.busguide.widget.departure.DepartureWidgetRepositoryImpl;

@Module
public class DepartureWidgetModule {


  @Provides
  public DepartureWidgetRepository provideDepartureWidgetRepository(DepartureWidgetRepositoryImpl repository) {
    return repository;
  }
}
