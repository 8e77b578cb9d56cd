/*
 * Shows the stations attached to a mobility map object in a RecyclerView, followed by that
 * object's links, as one flat list. Positions below list.size() are station rows and the rest are
 * link rows, so item count, view type and binding all rely on the same offset. setList replaces
 * both lists and redraws everything, and each row forwards its tap to the Listener passed in.
 */
package de.belsanex.busguide.map.mapobjects;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.belsanex.busguide.R;

import java.util.ArrayList;
import java.util.List;

public class MobilStationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int TYPE_ITEM = 0;
  private static final int TYPE_LINK = 1;

  /**
   * Both start empty so the adapter reports zero rows before setList is called.
   */
  private List<MapObject> list = new ArrayList<>();
  private List<MapObjectLink> links = new ArrayList<>();

  private final MarkerImageLoader imageLoader;
  private final Listener listener;

  public interface Listener {

    void onMobilStationClicked(MapObject item);

    void onMobilStationLinkClicked(MapObjectLink item);
  }

  public MobilStationAdapter(Listener listener, MarkerImageLoader imageLoader) {
    this.listener = listener;
    this.imageLoader = imageLoader;
  }

  @Override
  public int getItemCount() {
    return list.size() + links.size();
  }

  @Override
  public int getItemViewType(int position) {
    // For example, with 3 stations and 2 links, positions 0 to 2 are TYPE_ITEM and 3 to 4 are
    // TYPE_LINK.
    if (position < list.size()) {
      return TYPE_ITEM;
    }
    return TYPE_LINK;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    if (holder.getItemViewType() == TYPE_ITEM) {
      ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;
      listItemViewHolder.bind(list.get(position));
    } else {
      LinkItemViewHolder linkItemViewHolder = (LinkItemViewHolder) holder;
      // Shifts the position past the station rows: position 4 with 3 stations binds links.get(1).
      linkItemViewHolder.bind(links.get(position - list.size()));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    if (viewType == TYPE_ITEM) {
      return new ListItemViewHolder(
          LayoutInflater.from(parent.getContext())
              .inflate(R.layout.list_item_mobil_station, parent, false));
    }

    return new LinkItemViewHolder(
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_item_mobil_station_link, parent, false));
  }

  /**
   * Stores the given lists as they are and rebinds every row; both must be non-null, or
   * getItemCount throws.
   */
  public void setList(List<MapObject> list, List<MapObjectLink> links) {
    this.list = list;
    this.links = links;
    notifyDataSetChanged();
  }

  class ListItemViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    TextView title;
    TextView availability;

    public ListItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(MapObject item) {
      // The click listener is set on each bind because recycled rows would otherwise still report
      // the previous item.
      itemView.setOnClickListener(view -> listener.onMobilStationClicked(item));
      imageLoader.loadImage(item.logoName()).into(imageView);

      // With no headline the title falls back to name and locality, e.g. name "Hbf" and locality
      // "Essen" give "Hbf, Essen".
      if (TextUtils.isEmpty(item.headline())) {
        title.setText(item.name() + ", " + item.locality());
      } else {
        title.setText(item.headline());
      }

      Integer mapObjectAvailable = item.available();
      // A null count means no availability data, so the line is hidden; it must be made visible
      // again below because rows are recycled.
      if (mapObjectAvailable == null) {
        availability.setVisibility(View.GONE);
        return;
      }

      availability.setVisibility(View.VISIBLE);

      // Bike types use the singular string for exactly one and the plural string, formatted with
      // the count, for any other number including zero.
      if ("metropolradruhr".equals(item.type()) || "bikeandride".equals(item.type())) {
        availability.setText(
            mapObjectAvailable == 1
                ? itemView.getResources().getString(R.string.availability_bike)
                : itemView.getResources().getString(R.string.availability_bikes, mapObjectAvailable));

      } else if ("stadtmobil".equals(item.type()) || "ruhrauto".equals(item.type())) {
        availability.setText(
            mapObjectAvailable == 1
                ? itemView.getResources().getString(R.string.availability_car)
                : itemView.getResources().getString(R.string.availability_cars, mapObjectAvailable));

      } else if ("sigobike".equals(item.type()) || "sigolast".equals(item.type())) {
        availability.setText(
            mapObjectAvailable == 1
                ? itemView.getResources().getString(R.string.availability_bike)
                : itemView.getResources().getString(R.string.availability_bikes, mapObjectAvailable));
      } else {
        // Types not listed above get no availability line even when a count exists.
        availability.setVisibility(View.GONE);
      }
    }
  }

  class LinkItemViewHolder extends RecyclerView.ViewHolder {
    TextView title;

    public LinkItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    /**
     * Link rows show only the link text and report the tapped link.
     */
    public void bind(MapObjectLink item) {
      title.setText(item.text());
      itemView.setOnClickListener(view -> listener.onMobilStationLinkClicked(item));
    }
  }
}
