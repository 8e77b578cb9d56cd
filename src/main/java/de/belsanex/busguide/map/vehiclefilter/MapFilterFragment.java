/*
 * Shows the map filters as a list and passes the user's taps on to a presenter. onViewCreated
 * injects the presenter and image loader, binds the views, and registers two row renderers on one
 * adapter. It attaches itself to the presenter last, which starts loading the filters. showFilters
 * turns each filter into either a toggle row or a sub-filter row. Toggle taps go to
 * presenter.changeFilter, and sub-filter taps open VehicleFilterFragment in the tab container.
 * onDestroyView stops the presenter's subscriptions before the view bindings are cleared.
 */
package de.belsanex.busguide.map.vehiclefilter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.renderer.RendererAdapter;
import de.belsanex.busguide.core.widgets.DividerItemDecoration;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.map.mapobjects.MarkerImageLoader;

import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class MapFilterFragment extends TabFragment implements MapFilterPresenter.FilterListView, MapFilterRenderer.OnChangeListener,
    MapSubFilterRenderer.OnSubFilterClickListener {

  /**
   * Set by the injector inside onViewCreated, so these two fields are null until then.
   */
  MapFilterPresenter presenter;
  MarkerImageLoader imageLoader;

  private Unbinder unbinder;

  private RendererAdapter adapter = new RendererAdapter();
  AppToolbar toolbar;
  RecyclerView recyclerView;
  /**
   * Both factories come from adapter.addRenderer in onViewCreated. showFilters needs them to wrap
   * filters, so they must exist before presenter.setView runs.
   */
  private RendererAdapter.RendererItemFactory<MapFilter> filterFactory;
  private RendererAdapter.RendererItemFactory<MapFilter> subFilterFactory;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_simple_recycler_view, container, false);
  }

  @Override
  public void onDestroyView() {
    // The presenter is destroyed before unbinding so that a late filter emission can no longer
    // reach showFilters after the views are gone.
    presenter.destroy();
    unbinder.unbind();
    super.onDestroyView();
  }

  @Override
  public void onFilterChanged(MapFilter mapFilter) {
    presenter.changeFilter(mapFilter);
  }

  @Override
  public void onSubFilterClicked(MapFilter mapFilter) {

    // Without a tab container the tap does nothing.
    TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();

    if (tabFragmentContainer != null) {
      // The fragment's own arguments are handed on unchanged to the vehicle filter screen.
      tabFragmentContainer.openFragment(VehicleFilterFragment.class, getArguments());
    }

  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    BaseActivity activity = (BaseActivity) getActivity();
    // Injection must come before the renderer factories below, because MapFilterRenderer is given
    // imageLoader.
    activity.activityComponent()
        .viewComponent(new ViewModule(view))
        .inject(this);
    unbinder = ButterKnife.bind(this, view);
    filterFactory = adapter.addRenderer(() -> new MapFilterRenderer(imageLoader, this));
    subFilterFactory = adapter.addRenderer(() -> new MapSubFilterRenderer(this));

    TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();

    // The branding logo is hidden only when a container exists and this fragment is not its main
    // one.
    if (tabFragmentContainer != null && !tabFragmentContainer.isMainFragment()){
      toolbar.hideBrandingLogo();
    }

    toolbar.setBackButton(getOnBackClickListener());
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
    recyclerView.setAdapter(adapter);
    // Called last because setView subscribes to the filters at once, and the adapter and both
    // factories must already be set up.
    presenter.setView(this);
  }

  @Override
  public void showError(Throwable throwable) {
    // Shows the throwable's message as a short toast.
    Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showFilters(List<MapFilter> mapFilters) {
    adapter.setData(
            StreamSupport.stream(mapFilters)
                    .map(filter -> {
                      // A null hasSubFilter counts as false. Null or false gives a checkable
                      // filter row, and true gives a sub-filter row that leads to the detailed
                      // screen.
                      if (filter.hasSubFilter() == null || !filter.hasSubFilter()) {
                        return filterFactory.create(filter);
                      } else {
                        return subFilterFactory.create(filter);
                      }
                    })
                    .collect(Collectors.toList())
    );
  }
}
