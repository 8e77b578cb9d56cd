/*
 * List adapter that renders Station rows with an icon, the full name, an optional info button and
 * an accessibility description. getView reuses rows through a ViewHolder kept in the view tag,
 * then fills the row through getStationName and setViewHolder. Those two methods, together with
 * getLayoutId and initViewHolder, are hooks that subclasses can override. Taps on the info button
 * go to OnStationInfoClickListener with the row's station.
 */
package de.belsanex.busguide.routeselection.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.baseclasses.AbstractBaseAdapter;
import de.belsanex.busguide.routeselection.StationImageView;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.StationType;
import de.belsanex.busguide.utils.DistanceUtil;

public class StationAdapter extends AbstractBaseAdapter<Station> {

  private final OnStationInfoClickListener onStationInfoClickListener;


  /**
   * Package-visible so subclasses can read it; change it through hideInfoIcon so the rows are
   * redrawn.
   */
  boolean hideInfoIcon;

  public StationAdapter(Context context, OnStationInfoClickListener onStationInfoClickListener) {
    super(context);
    this.onStationInfoClickListener = onStationInfoClickListener;
  }

  String getStationName(Station station) {
    return station.getFullName();
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    ViewHolder viewHolder;
    // A null view means a fresh row, which is inflated and given a ViewHolder; otherwise the tag
    // holds the ViewHolder built earlier.
    if (view == null) {
      view = getInflater().inflate(getLayoutId(), parent, false);
      viewHolder = initViewHolder(view);
    } else {
      viewHolder = (ViewHolder) view.getTag();
    }
    Station station = getItem(position);
    viewHolder.name.setText(getStationName(station));
    setViewHolder(viewHolder, station);
    String contentDescription = station.getContentDescription(view.getResources());

    // Overrides the visibility that setViewHolder just chose: the info icon stays only for stops
    // while hideInfoIcon is false, so POIs and other types lose it as well.
    if (StationType.Stop.getValue().equals(station.getType()) && !hideInfoIcon) {
      viewHolder.info.setVisibility(View.VISIBLE);
      viewHolder.info.setContentDescription(String.format(getContext().getString(R.string.content_description_more_station_info),contentDescription));
    } else {
      viewHolder.info.setVisibility(View.GONE);
    }

    //Append the distance only when it is shown
    if (viewHolder.distance.getVisibility()==View.VISIBLE) {
      // initViewHolder hides the distance view, so this suffix appears only if a subclass makes
      // the distance visible.
      contentDescription += " Entfernung:" + DistanceUtil.getFormat(station.getDistance());
    }

    view.setContentDescription(contentDescription);
    return view;
  }

  void hideInfoIcon(boolean hideInfoIcon) {
    this.hideInfoIcon = hideInfoIcon;
    notifyDataSetChanged();
  }

  ViewHolder initViewHolder(View view) {
    ViewHolder viewHolder = new ViewHolder();
    viewHolder.icon = view.findViewById(android.support.v4.R.id.icon);
    viewHolder.name = view.findViewById(android.support.v4.R.id.title);
    viewHolder.distance = view.findViewById(de.ivanto.bogestra.R.id.distance);
    viewHolder.distance.setVisibility(View.GONE);
    viewHolder.info = view.findViewById(R.id.info);
    // The listener reads the station from the button's tag, which setViewHolder refreshes on every
    // bind, so recycled rows report the station they currently show.
    viewHolder.info.setOnClickListener(v -> {
      Station station = (Station) v.getTag();
      if (onStationInfoClickListener != null) {
        onStationInfoClickListener.onInfoClicked(station);
      }
    });
    view.setTag(viewHolder);
    return viewHolder;
  }

  void setViewHolder(ViewHolder viewHolder, Station station) {
    viewHolder.icon.setStation(station);
    viewHolder.info.setTag(station);
    viewHolder.info.setVisibility(
        StationType.Poi.getValue().equals(station.getType()) ? View.GONE : View.VISIBLE);
  }

  protected int getLayoutId() {
    return R.layout.list_item_station_with_departure;
  }

  public interface OnStationInfoClickListener {
    void onInfoClicked(Station station);
  }

  static class ViewHolder {
    StationImageView icon;
    TextView name;
    TextView distance;
    ImageView info;
  }

}
