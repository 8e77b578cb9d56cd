/*
 * Draws one checkable filter row. It loads the filter's marker image into the icon, shows the
 * filter's name, and shows the check mark only when the filter is checked. A tap reports the
 * filter to OnChangeListener, which the fragment forwards to the presenter to toggle it.
 */
package de.belsanex.busguide.map.vehiclefilter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.renderer.Renderer;
import de.belsanex.busguide.map.mapobjects.MarkerImageLoader;

public class MapFilterRenderer extends Renderer<MapFilter> {

  /**
   * These three view fields are bound by ButterKnife in inflate and stay null until then.
   */
  ImageView icon;

  TextView title;

  View check;

  private MarkerImageLoader imageLoader;
  private OnChangeListener listener;

  public MapFilterRenderer(MarkerImageLoader imageLoader, OnChangeListener listener) {
    this.imageLoader = imageLoader;
    this.listener = listener;
  }

  @Override
  public View inflate(LayoutInflater layoutInflater, ViewGroup parent) {
    // The passed inflater is not used. A new one is taken from the parent's context.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_map_filter, parent, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void render(MapFilter mapFilter) {
    imageLoader
        .loadImage(mapFilter.image())
        .into(icon);
    title.setText(mapFilter.name());
    // INVISIBLE rather than GONE keeps the check mark's space, so rows keep the same layout
    // whether checked or not.
    check.setVisibility(mapFilter != null && mapFilter.checked() ? View.VISIBLE : View.INVISIBLE);

    // The click listener is set again on each render, so a recycled row reports the filter it
    // currently shows.
    getView().setOnClickListener(v -> {
      listener.onFilterChanged(mapFilter);
    });
  }

  public interface OnChangeListener{
    void onFilterChanged(MapFilter mapFilter);
  }
}
