/*
 * Draws a row for a filter that has sub-filters. It shows only the name, with no icon or check
 * mark. A tap passes the filter to OnSubFilterClickListener, which the fragment uses to open the
 * detailed vehicle filter screen.
 */
package de.belsanex.busguide.map.vehiclefilter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.renderer.Renderer;

public class MapSubFilterRenderer extends Renderer<MapFilter> {

  OnSubFilterClickListener listener;

  TextView title;

  public MapSubFilterRenderer(OnSubFilterClickListener listener) {
    this.listener = listener;
  }

  @Override
  public View inflate(LayoutInflater layoutInflater, ViewGroup parent) {
    // The passed inflater is not used. A new one comes from the parent's context, and ButterKnife
    // then binds title.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_map_subfilter, parent, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void render(MapFilter mapFilter) {
    title.setText(mapFilter.name());
    // The listener is set again on each render, so a recycled row reports the filter it currently
    // shows.
    getView().setOnClickListener(v -> {
      listener.onSubFilterClicked(mapFilter);
    });
  }

  public interface OnSubFilterClickListener{
    void onSubFilterClicked(MapFilter mapFilter);
  }
}
