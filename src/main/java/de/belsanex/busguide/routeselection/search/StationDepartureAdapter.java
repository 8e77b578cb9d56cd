/*
 * RecyclerView adapter that lists stations ordered by distance, each row showing an icon, the full
 * name, a formatted distance and, for stops, an info button. setList sorts and installs the data.
 * The optional Listener receives row taps and info taps, and until setListener is called, taps do
 * nothing.
 */
package de.belsanex.busguide.routeselection.search;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.StationImageView;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.StationType;
import de.belsanex.busguide.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import solid.optional.Optional;

public class StationDepartureAdapter extends RecyclerView.Adapter<StationDepartureAdapter.ViewHolder> {

  /**
   * Starts empty, so getItemCount is zero before setList is called.
   */
  private List<Station> list = new ArrayList<>();
  private boolean hideInfoIcon;
  private Optional<Listener> listener = Optional.empty();
  /**
   * Read on each bind; a change affects only rows bound later, since the setter does not notify
   * the adapter.
   */
  private boolean distanceVisibility = true;

  public void setDistanceVisibility(boolean visible) {
    distanceVisibility = visible;
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  public void setList(List<Station> list, boolean hideInfoIcon) {
    // Sorts the caller's list in place, nearest first: distances 300, 120, 450 end up as 120, 300,
    // 450. The list object itself is then kept, not copied.
    Collections.sort(list, (s1, s2) -> s1.getDistance() - s2.getDistance());
    this.list = list;
    this.hideInfoIcon = hideInfoIcon;
    notifyDataSetChanged();
  }

  public void setListener(Listener listener) {
    this.listener = Optional.of(listener);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    Station station = list.get(position);
    holder.bind(station);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_item_station_with_departure, parent, false));
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    StationImageView icon;
    TextView name;
    ImageView info;
    TextView distance;

    public ViewHolder(View itemView) {
      super(itemView);
      // ButterKnife fills the four fields through the matching ViewBinding class.
      ButterKnife.bind(this, itemView);
    }

    public void bind(Station station) {
      String contentDescription = station.getContentDescription(itemView.getResources());

      icon.setStation(station);
      name.setText(station.getFullName());
      // The info icon appears only for stops, and only while hideInfoIcon is false.
      if (StationType.Stop.getValue().equals(station.getType()) && !hideInfoIcon) {
        info.setVisibility(View.VISIBLE);
        info.setContentDescription(String.format(
            itemView.getContext().getString(R.string.content_description_more_station_info),
            contentDescription));
      } else {
        info.setVisibility(View.GONE);
      }
      distance.setVisibility(distanceVisibility ? View.VISIBLE : View.GONE);
      distance.setText(DistanceUtil.getFormat(station.getDistance()));
      // The distance is part of the row description even when the distance view is hidden.
      itemView.setContentDescription(
          contentDescription + " Entfernung:" + DistanceUtil.getFormat(station.getDistance()));

      // The listeners are set again on every bind so they capture the station now shown in a
      // recycled row.
      itemView.setOnClickListener(v -> {
        if (listener.isPresent()) {
          listener.get().onStationClicked(station);
        }
      });

      info.setOnClickListener(v -> {
        if (listener.isPresent()) {
          listener.get().onDepartureInfoClicked(station);
        }
      });
    }
  }

  public interface Listener {
    void onStationClicked(Station station);

    void onDepartureInfoClicked(Station station);
  }
}
