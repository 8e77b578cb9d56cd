/*
 * Flattens a list of FilterGroup objects into one row list for a RecyclerView and draws three
 * kinds of row: group titles, select-all rows and line rows. setData must run first; it rebuilds
 * rows from the groups. getItemViewType, onCreateViewHolder and onBindViewHolder all read that
 * same list by position. Taps change the checked flags on the FilterItem and group objects passed
 * in, so getData later returns the edited selection.
 */
package de.belsanex.busguide.map.vehiclefilter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.belsanex.busguide.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The line filter as one list: the select-all row of the whole list, then per group its title,
 * its select-all row and its lines. A tap on a line or a select-all row toggles it; the items keep
 * the select-all rows in step, and the list is drawn again.
 */
public class VehicleFilterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and mapped to layouts in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_SELECT_ALL = 1;
    private static final int TYPE_ITEM = 2;

    /** Null until the groups are loaded, so leaving the screen before then saves nothing. */
    private List<FilterGroup> data;
    /** The rows: a group (its title, or the list's select-all row) or an item. */
    private final List<Object> rows = new ArrayList<>();

    /**
     * data must not be null, since the loop below walks it.
     */
    public void setData(List<FilterGroup> data) {
        this.data = data;
        rows.clear();
        for (FilterGroup group : data) {
            rows.add(group);
            // The list-wide select-all group gets one row and no child rows. Every other group
            // adds a title row followed by its items. Example: [all, Tram with items all-trams, 4,
            // 8] becomes five rows: all, Tram, all-trams, 4, 8.
            if (!(group instanceof SelectAllGroupListItem)) {
                rows.addAll(group.getChildItemList());
            }
        }
        // A full refresh, because the whole row list has been replaced.
        notifyDataSetChanged();
    }

    public List<FilterGroup> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object row = rows.get(position);
        // SelectAllGroupListItem is itself a FilterGroup, so it must be tested before the
        // FilterGroup check below, or it would be drawn as a title.
        if (row instanceof SelectAllGroupListItem || row instanceof FilterItem && ((FilterItem) row).isSelectAllItem()) {
            return TYPE_SELECT_ALL;
        }
        return row instanceof FilterGroup ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new HeaderView(inflater.inflate(R.layout.list_item_filter_header, parent, false));
        } else if (viewType == TYPE_SELECT_ALL) {
            return new SelectAllButtonView(inflater.inflate(R.layout.list_item_filter_select_all, parent, false));
        }
        return new ItemView(inflater.inflate(R.layout.list_item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        // The holder class, chosen in onCreateViewHolder from the view type, decides which cast
        // applies to the row.
        if (holder instanceof HeaderView) {
            ((HeaderView) holder).title.setText(((FilterGroup) row).getTitle());
        } else if (holder instanceof SelectAllButtonView) {
            ((SelectAllButtonView) holder).bind(row);
        } else {
            ((ItemView) holder).bind((FilterItem) row);
        }
    }

    class HeaderView extends RecyclerView.ViewHolder {
        TextView title;

        HeaderView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ItemView extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        View checkImg;

        ItemView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(FilterItem item) {
            icon.setImageResource(item.getIcon());
            title.setText(item.getTitle());
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not the line
            // is checked.
            checkImg.setVisibility(item.isChecked() ? View.VISIBLE : View.INVISIBLE);
            itemView.setContentDescription(item.getVehicleType() + " " + item.getTitle());
            itemView.setOnClickListener(v -> {
                // setChecked on a line also recomputes its group's select-all row and, through
                // that row, the list-wide one. This is why every row is redrawn, not only this
                // one.
                item.setChecked(!item.isChecked());
                notifyDataSetChanged();
            });
        }
    }

    class SelectAllButtonView extends RecyclerView.ViewHolder {
        ImageView imageView;

        SelectAllButtonView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(Object row) {
            // checked is captured at bind time, and the click toggles from it. It stays current
            // because every click redraws all visible rows.
            boolean checked = row instanceof SelectAllGroupListItem
                    ? ((SelectAllGroupListItem) row).isChecked() : ((FilterItem) row).isChecked();
            imageView.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
            itemView.setOnClickListener(v -> {
                // The list-wide row sets every group and line through checkAll. A group row sets
                // its lines and then recomputes the list-wide row.
                if (row instanceof SelectAllGroupListItem) {
                    ((SelectAllGroupListItem) row).setChecked(!checked);
                } else {
                    ((FilterItem) row).setChecked(!checked);
                }
                notifyDataSetChanged();
            });
        }
    }
}
