/*
 * Feeds an ExpandableListView with groups of stations. Each StationListHolder passed to setData
 * becomes a group row showing its name and, if the holder allows it, an add button; each of its
 * stations becomes a child row. Row views are recycled through view holders kept in each view's
 * tag. Click listeners are attached once, when a row is inflated, and read the current station
 * from the clicked view's tag. An edit-mode flag, toggled by changeEditMode, switches child rows
 * between info actions and edit/delete actions, and every change to the data or the mode calls
 * notifyDataSetChanged so visible rows rebind.
 */
package de.belsanex.busguide.routeselection.search;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.routeselection.StationImageView;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.StationType;
import de.belsanex.busguide.utils.DistanceUtil;

import java.util.List;

public class StationExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Callbacks for the edit actions; each call is skipped when the adapter was built with a null
     * delegate.
     */
    public interface EditStationDelegate {
        void onAddStationClicked();

        void onEditStationClicked(final Station station);

        void onDeleteStationClicked(final Station station);
    }

    private final Context context;
    private final StationAdapter.OnStationInfoClickListener onStationInfoClickListener;
    private final EditStationDelegate editStationDelegate;
    /**
     * Null until setData is called; the count methods treat null as no groups, but getGroup,
     * getChild and the view methods index into it directly.
     */
    private List<StationListHolder> holders;
    /**
     * Read both while binding rows and inside the info click listener, so a click acts on the mode
     * that is current when tapped.
     */
    private boolean editMode = false;

    public StationExpandableAdapter(final Context context,
                             final StationAdapter.OnStationInfoClickListener onStationInfoClickListener,
                             final EditStationDelegate editStationDelegate) {
        this.context = context;
        this.onStationInfoClickListener = onStationInfoClickListener;
        this.editStationDelegate = editStationDelegate;
    }

    /**
     * The view must be a Button, since it is cast to set a label matching the new mode;
     * notifyDataSetChanged then rebinds visible rows so their icons and delete buttons follow the
     * flag.
     */
    public void changeEditMode(final View view) {
        editMode = !editMode;
        ((Button) view).setText(editMode ? R.string.button_title_edit_favs_ready : R.string.button_title_edit_favs);

        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        final StationListHolder listHolder = holders.get(groupPosition);
        return listHolder.getStations().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child and group reports id 0, which matches hasStableIds returning false.
        return 0;
    }

    private LayoutInflater getInflater() {
        return LayoutInflater.from(context);
    }

    /**
     * Tagging the info and delete buttons with the station lets the listeners, created once per
     * recycled row, act on whichever station the row shows now.
     */
    private void setViewHolder(final ChildViewHolder viewHolder, final Station stationItem) {
        viewHolder.icon.setStation(stationItem);
        viewHolder.info.setTag(stationItem);
        viewHolder.stationDelete.setTag(stationItem);
        viewHolder.info.setVisibility(StationType.Poi.getValue().equals(stationItem.getType()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;
        // Only a newly inflated row gets its views looked up and listeners attached; a recycled
        // row reuses the holder stored in its tag.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.list_item_expandable_station_child, parent, false);
            viewHolder = new ChildViewHolder();
            viewHolder.icon = convertView.findViewById(android.support.v4.R.id.icon);
            viewHolder.name = convertView.findViewById(android.support.v4.R.id.title);
            viewHolder.distance = convertView.findViewById(de.ivanto.bogestra.R.id.distance);
            viewHolder.distance.setVisibility(View.GONE);
            viewHolder.info = convertView.findViewById(R.id.info);
            viewHolder.stationDelete = convertView.findViewById(R.id.station_delete);

            // The station is read from the tag at click time rather than captured, because the row
            // may later be rebound to another station.
            viewHolder.stationDelete.setOnClickListener(v -> {
                if (editStationDelegate != null) {
                    Station station = (Station) v.getTag();
                    editStationDelegate.onDeleteStationClicked(station);
                }
            });

            viewHolder.info.setOnClickListener(v -> {
                Station station = (Station) v.getTag();
                if (editMode) {
                    if (editStationDelegate != null) editStationDelegate.onEditStationClicked(station);
                } else {
                    // Outside edit mode the info listener is called without a null check, so it
                    // must be supplied to the constructor.
                    onStationInfoClickListener.onInfoClicked(station);
                }
            });
            ImageViewCompat.setImageTintList(viewHolder.info, ContextCompat.getColorStateList(convertView.getContext(), R.color.main_color_selector));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }

        final StationListHolder listHolder = holders.get(groupPosition);
        final Station stationItem = listHolder.getStations().get(childPosition);

        viewHolder.name.setText(stationItem.getFullName());
        setViewHolder(viewHolder, stationItem);

        String contentDescription = stationItem.getContentDescription(convertView.getResources());

        // The info icon starts visible here; the branch below decides whether it stays so.
        viewHolder.info.setVisibility(View.VISIBLE);
        viewHolder.info.setContentDescription(String.format(context.getString(R.string.content_description_more_station_info), contentDescription));

        if (viewHolder.distance.getVisibility() == View.VISIBLE) {
            contentDescription += " Entfernung:" + DistanceUtil.getFormat(stationItem.getDistance());
        }

        // Saved destinations keep the info icon and swap its image: the edit drawable in edit
        // mode, the query-builder drawable otherwise. Other stations lose the icon in edit mode,
        // so a plain history station then shows only its delete button.
        if (stationItem.isMyDestination()) {
            viewHolder.info.setImageDrawable(ContextCompat.getDrawable(context, editMode ? R.drawable.ic_mode_edit_white_24dp : R.drawable.ic_query_builder_white_24dp));
        } else {
            viewHolder.info.setVisibility(editMode ? View.GONE : View.VISIBLE);
        }
        viewHolder.stationDelete.setVisibility(editMode ? View.VISIBLE : View.GONE);

        convertView.setContentDescription(contentDescription);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 both before setData and for a group whose station list is null.
        if (holders == null || holders.get(groupPosition).getStations() == null) return 0;
        else return holders.get(groupPosition).getStations().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return holders.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        if (holders == null) return 0;
        return holders.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;

        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.list_item_expandable_station_group, parent, false);
            viewHolder = initGroupViewHolder(convertView);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }

        final StationListHolder listHolder = holders.get(groupPosition);
        viewHolder.name.setText(listHolder.getName());
        viewHolder.addButton.setVisibility(listHolder.isShowAddButton() ? View.VISIBLE : View.GONE);
        convertView.setContentDescription(listHolder.getName());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Builds a group holder, wires the add button to the delegate once, and stores the holder in
     * the view's tag for reuse.
     */
    private GroupViewHolder initGroupViewHolder(final View view) {
        GroupViewHolder groupViewHolder = new GroupViewHolder();
        groupViewHolder.name = view.findViewById(R.id.subTitle);
        groupViewHolder.addButton = view.findViewById(R.id.addStation);
        groupViewHolder.addButton.setOnClickListener(v -> {
            if (editStationDelegate != null) editStationDelegate.onAddStationClicked();
        });
        view.setTag(groupViewHolder);
        return groupViewHolder;
    }

    /**
     * Removes from the holder's own list, so that list must be mutable; out-of-range positions
     * make List.remove throw.
     */
    public void removeStationFavoriteData(final int groupPosition, final int childPosition) {
        holders.get(groupPosition).getStations().remove(childPosition);
        notifyDataSetChanged();
    }

    /**
     * ViewHolder for group items in list view
     */
    static class GroupViewHolder {
        TextView name;
        View addButton;
    }

    /**
     * ViewHolder for child items in list view
     */
    static class ChildViewHolder {
        StationImageView icon;
        TextView name;
        TextView distance;
        ImageView info;
        Button stationDelete;
    }

    /**
     * Keeps the given list reference, so later removals through this adapter also change the
     * caller's list.
     */
    public void setData(final List<StationListHolder> holders) {
        this.holders = holders;
        notifyDataSetChanged();
    }
}
