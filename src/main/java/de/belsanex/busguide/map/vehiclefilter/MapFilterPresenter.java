/*
 * Connects the filter list view to the repository. setView stores the view, resets the changed
 * flag and subscribes to the filter stream. changeFilter toggles one filter through the
 * repository, which then pushes the new list back through that same subscription. destroy disposes
 * both subscriptions and drops the view.
 */
package de.belsanex.busguide.map.vehiclefilter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.List;

public class MapFilterPresenter {

  private FilterListView view;
  private MapFilterRepository repository;
  private CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Holds the latest toggle subscription. Each changeFilter call overwrites it, so destroy
   * disposes only the most recent one.
   */
  private Disposable updateDisposable = Disposables.empty();

  public MapFilterPresenter(MapFilterRepository repository) {
    this.repository = repository;
  }

  private void init() {
    // Resets the repository's changed flag to false each time a view is attached.
    repository.filterChanged(false);
    this.disposables.add(repository.getMapFilters().subscribe(filters -> {
            view.showFilters(filters);
      },
        err -> {
          err.printStackTrace();
          // Errors are printed and also shown through the view, which must still be attached at
          // that point.
          view.showError(err);
        }));
  }

  public void changeFilter(MapFilter filter) {
    // The returned list is not used here. The repository also pushes it into its update relay, and
    // from there it reaches showFilters through the subscription made in init.
    this.updateDisposable = this.repository.setFilterChanged(filter.key()).subscribe((result, error) -> {
      if (error != null) {
        error.printStackTrace();
      }
    });
  }

  public void destroy() {
    this.disposables.clear();
    this.updateDisposable.dispose();
    // After destroy the view is null, so setView must be called again before any further use.
    this.view = null;
  }

  public void setView(FilterListView view) {
    this.view = view;
    this.init();
  }

  public interface FilterListView {
    void showError(Throwable throwable);

    void showFilters(List<MapFilter> mapFilters);
  }
}
